/*
 * Receives a request's outcome as success, failure, or login failure; the last may throw
 * JSONException.
 */
package cn.alnonor.customer.okhttp.listener;

import org.json.JSONException;

/**
 * @Desc 响应监听
 */
public interface DisposeDataListener {

    void onSuccess(Object responseObj);

    void onFailure(Object responseObj);

    void onLoginFailure(Object reasonObj) throws JSONException;
}
