/*
 * Keeps one shared okhttp3 client, built once in a static block with 30-second connect, read and
 * write timeouts, redirect following and an SSL setup from HttpsUtils. Each send method builds a
 * POST request through CommonRequest, enqueues it with the given callback and returns the Call, so
 * the caller can cancel it.
 */
package cn.alnonor.customer.okhttp;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public class OkHttpClient {


    private static final int TIME_OUT = 30;
    private static okhttp3.OkHttpClient mOkHttpClient;

    // 在静态代码块中进行初始化
    static {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);

        // 支持重定向
        builder.followRedirects(true);
        builder.sslSocketFactory(HttpsUtils.initSSLSocketFactory(), HttpsUtils.initTrustManager());
        mOkHttpClient = builder.build();
    }

    // 发送Post请求，封装form
    public static Call sendPost(String url, Map<String, String> map, Callback callback) {
        Request request = CommonRequest.postParams(url, map);
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once, and the callback fires later on an OkHttp worker thread.
        call.enqueue(callback);
        return call;
    }

    // 发送Post请求，封装json
    public static Call sendPostJson(String url, String json, Callback callback) {
        Request request = CommonRequest.postJson(url, json);
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);
        return call;
    }
}
