/*
 * Describes one function entry with a HomeFunctionFragment.functionType, a display name and an int
 * icon resource. The constructor sets everything except Id, which stays null until assigned.
 */
package cn.alnonor.customer.entity;

import cn.alnonor.customer.ui.fragment.HomeFunctionFragment;

public class FunctionEntity {
    public FunctionEntity(HomeFunctionFragment.functionType functionType, String name, int icon) {
        this.functionType = functionType;
        Name = name;
        Resource = icon;
    }

    public HomeFunctionFragment.functionType functionType;
    public String Id;
    public String Name;
    public int Resource;
}
