/*
 * Builds OkHttp requests in two forms. One is a form-encoded POST from a string map. The other is
 * a JSON POST whose Authorization header carries the saved user's session data, device details and
 * app build details, serialized with Gson. The requests are only built here, not sent.
 */
package cn.alnonor.customer.okhttp;

import android.os.Build;

import cn.alnonor.customer.BuildConfig;
import cn.alnonor.customer.constant.AppContext;
import cn.alnonor.customer.dto.AuthorizationDTO;
import cn.alnonor.customer.entity.UserEntity;
import cn.alnonor.customer.util.UserUtil;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 创建请求：所有请求都经过这里
 */
public class CommonRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 表单Post请求
     */
    public static Request postParams(String url, Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // A null map gives a POST with an empty form body.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    /**
     * Json Post请求，请求头Authorization带上当前用户的会话信息
     */
    public static Request postJson(String url, String json) {
        RequestBody body = RequestBody.create(json, JSON);
        return new Request.Builder()
                .url(url)
                .header("Authorization", getAuthorization())
                .post(body)
                .build();
    }

    /**
     * 本地保存的用户和设备信息（AuthorizationDTO的Json）
     */
    private static String getAuthorization() {
        // Read each time a JSON request is built, so the header follows whatever user data is
        // saved at that moment.
        UserEntity user = UserUtil.getUser(AppContext.getAppContext());
        AuthorizationDTO dto = new AuthorizationDTO();
        dto.userId = user.id;
        dto.token = user.sessionId;
        dto.tenantId = user.tenantId;
        dto.serverTime = user.serverTime;
        // The device fields come from android.os.Build and the app version from the generated
        // BuildConfig; for example, phoneSdk is "33" on SDK level 33.
        dto.phoneModel = Build.MODEL;
        dto.phoneVersion = Build.VERSION.RELEASE;
        dto.phoneSdk = String.valueOf(Build.VERSION.SDK_INT);
        dto.versionCode = BuildConfig.VERSION_CODE;
        dto.versionName = BuildConfig.VERSION_NAME;
        return new Gson().toJson(dto);
    }
}
