/*
 * Pairs a response listener with the class to parse into; mClass stays null unless it is set
 * directly.
 */
package cn.alnonor.customer.okhttp.listener;

/**
 * @Desc 响应处理：监听器和解析类型
 */
public class DisposeDataHandle {
    public DisposeDataListener mListener;
    public Class<?> mClass;

    public DisposeDataHandle(DisposeDataListener listener) {
        this.mListener = listener;
    }
}
