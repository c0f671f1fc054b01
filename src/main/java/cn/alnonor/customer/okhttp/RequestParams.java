/*
 * Groups two public maps of request parameters, each empty at first and keyed by name.
 */
package cn.alnonor.customer.okhttp;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public Map<String, String> urlParams = new HashMap<>();
    public Map<String, Object> fileParams = new HashMap<>();
}
