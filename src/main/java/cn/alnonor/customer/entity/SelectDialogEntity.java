/*
 * One selectable row: label text, a boolean isRed flag and an int operation type, all set by the
 * constructor.
 */
package cn.alnonor.customer.entity;

public class SelectDialogEntity {
    public String txtName;
    public boolean isRed;
    public int operateType;

    public SelectDialogEntity(String txtName, boolean isRed, int operateType) {
        this.txtName = txtName;
        this.isRed = isRed;
        this.operateType = operateType;
    }
}
