package cn.alnonor.customer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import cn.alnonor.customer.entity.UserEntity;
import cn.alnonor.customer.okhttp.UrlConstant;
import cn.alnonor.customer.util.AESUtils;
import cn.alnonor.customer.util.UserUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the stand-in server, a signed-in user of their own, requests straight to the server for
 * a test's setup, and the main looper run until the app's answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100000000L);
    private static final OkHttpClient HTTP = new OkHttpClient();
    protected StubServer server;
    protected Application app;
    /** The signed-in user's phone and password, after signIn(). */
    protected String phone;
    protected String password = "abc12345";
    private String token = "";

    @Before
    public void startServer() {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /** Registers a new user at the server and stores its session as LoginActivity does. */
    protected UserEntity signIn() {
        phone = newPhone();
        api(UrlConstant.VERITY_CODE_REGISTER, "{\"mobilePhone\":\"" + phone + "\"}");
        api(UrlConstant.AUTH_REGISTER_MOBILE_PHONE, "{\"mobilePhone\":\"" + phone + "\",\"verificationCode\":\""
                + server.lastCode(phone) + "\",\"password\":\"" + AESUtils.encryptForPwd(password) + "\"}");
        JsonObject login = api(UrlConstant.AUTH_LOGIN_MOBILE_PHONE, "{\"mobilePhone\":\"" + phone + "\",\"password\":\""
                + AESUtils.encryptForPwd(password) + "\"}");
        UserEntity user = new Gson().fromJson(login.get("data"), UserEntity.class);
        token = user.sessionId;
        UserUtil.insertUser(app, user);
        return user;
    }

    /** Posts to the server as the signed-in user (for a test's setup and checks); fails unless the status is 200. */
    protected JsonObject api(String url, String json) {
        Request request = new Request.Builder().url(url).header("Authorization", "{\"token\":\"" + token + "\"}")
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (Response response = HTTP.newCall(request).execute()) {
            JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(result.toString(), 200, result.get("status").getAsInt());
            return result;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves a row through the API and returns the id of the newest row of that list. */
    protected long create(String saveUrl, String json, String listUrl) {
        api(saveUrl, json);
        return api(listUrl, "{\"pageIndex\":1,\"pageSize\":1,\"searchContent\":\"\"}").getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsLong();
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on OkHttp's threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for requests whose answer changes nothing that can be waited for. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts an activity as Android would, through onResume. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app asked Android to start last, started in turn. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }
}
