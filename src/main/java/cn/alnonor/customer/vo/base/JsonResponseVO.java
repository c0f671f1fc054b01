/*
 * Generic response envelope: integer status, message text and a typed payload.
 */
package cn.alnonor.customer.vo.base;

public class JsonResponseVO<T> {

    public int status;

    public String msg;

    public T data;
}
