/*
 * Shared numeric settings: a list page size and a success code.
 */
package cn.alnonor.customer.constant;

public class NumberConstant {

    public static final int PAGE_SIZE=20;
    public static final int SUCCESS_CODE=200;

 }
