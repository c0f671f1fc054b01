/*
 * Holds one title string, set by the constructor and left publicly mutable.
 */
package cn.alnonor.customer.entity;

public class FunctionTitleEntity {

    public FunctionTitleEntity(String title) {
        this.title = title;
    }

    public String title;
}
