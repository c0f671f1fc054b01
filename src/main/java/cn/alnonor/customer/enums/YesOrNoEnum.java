/*
 * Pairs a yes/no choice with an int code, 1 for YES and 0 for NO, and a display label.
 */
package cn.alnonor.customer.enums;

/**
 * 是否
 */

public enum YesOrNoEnum {
    YES(1, "是"),
    NO(0, "否");


    YesOrNoEnum(int value, String name) {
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
}
