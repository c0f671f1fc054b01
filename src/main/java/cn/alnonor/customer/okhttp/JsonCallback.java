/*
 * Turns OkHttp's background-thread callbacks into main-thread calls on a DisposeDataListener taken
 * from a DisposeDataHandle. A network failure is wrapped and posted to the listener as onFailure.
 * A response has its body read on the callback thread and is then posted to the main looper. There
 * it is parsed as JSON and sent to onLoginFailure when its status is 401, to onSuccess otherwise,
 * and to onFailure on empty text or a parse error.
 */
package cn.alnonor.customer.okhttp;

import android.os.Handler;
import android.os.Looper;

import cn.alnonor.customer.okhttp.listener.DisposeDataHandle;
import cn.alnonor.customer.okhttp.listener.DisposeDataListener;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class JsonCallback implements Callback {
    protected final String RESULT_CODE = "ecode";
    protected final int RESULT_CODE_VALUE = 0;
    protected final String ERROR_MSG = "emsg";
    protected final String EMPTY_MSG = "";

    protected final String COOKIE_STORE = "Set-Cookie";

    protected final int NETWORK_ERROR = -1;
    protected final int JSON_ERROR = -2; //解析json失败
    protected final int OTHER_ERROR = -3;

    private DisposeDataListener mListener;
    private Class<?> mClass;
    private Handler mDeliveryHandler;

    public JsonCallback(DisposeDataHandle handle) {
        this.mListener = handle.mListener;
        this.mClass = handle.mClass;
        // Because this handler is bound to the main looper, every listener call runs on the UI
        // thread, whatever thread OkHttp calls back on.
        this.mDeliveryHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, final IOException ioException) {
        mDeliveryHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onFailure(new Exception(ioException));
            }
        });

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the main thread, because the posted runnable runs later on
        // the UI thread; only the resulting string crosses over.
        final String result = response.body().string();
        mDeliveryHandler.post(new Runnable() {
            @Override
            public void run() {
                handleResponse(result);
            }
        });
    }

    private void handleResponse(Object o) {
        if (o == null || o.toString().trim().equals("")) {
            mListener.onFailure(new Exception(EMPTY_MSG));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(o.toString());
            // A missing status key makes get throw a JSONException, which the catch turns into
            // onFailure rather than onSuccess.
            if (Objects.equals(jsonObject.get("status"), 401)) {
                mListener.onLoginFailure(jsonObject);
                return;
            }
            mListener.onSuccess(jsonObject);
        } catch (Exception e) {
            mListener.onFailure(new Exception(e.getMessage()));
            e.printStackTrace();
        }
    }
}
