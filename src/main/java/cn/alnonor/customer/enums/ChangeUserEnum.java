/*
 * Maps integer codes 1 to 4 to user-profile change kinds, each with a display name.
 * getValue(Integer) searches the constants in declaration order and returns null for a null or
 * unknown code.
 */
package cn.alnonor.customer.enums;

/**
 * 修改用户信息类型
 */

public enum ChangeUserEnum {
    CHANGE_TYPE_1(1, "用户头像"),
    CHANGE_TYPE_2(2, "用户昵称"),
    CHANGE_TYPE_3(3, "用户性别"),
    CHANGE_TYPE_4(4, "邮箱地址");


    ChangeUserEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    private int value;
    private String name;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public static ChangeUserEnum getValue(Integer value) {
        if (value != null) {
            for (ChangeUserEnum czuser : ChangeUserEnum.values()) {
                // value is unboxed and compared numerically with the int code, not by reference.
                // For example, getValue(3) returns CHANGE_TYPE_3.
                if (czuser.getValue() == value) {
                    return czuser;
                }
            }
        }
        return null;
    }
}
