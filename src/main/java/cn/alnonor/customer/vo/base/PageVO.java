/*
 * Generic page wrapper: total, size, current index, page count and records.
 */
package cn.alnonor.customer.vo.base;

public class PageVO<T> {

    public int total;

    public int size;

    public int current;

    public int pages;

    public T records;
}
