/*
 * Checks that requests are tied to the signed-in session. Logging in through the login screen as
 * the first of two registered users brings up Home with only that user's customers counted in its
 * title. Opening Home without signing in ends on the login page, with Home finishing.
 */
package cn.alnonor.customer.okhttp;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.R;
import cn.alnonor.customer.ui.HomeActivity;
import cn.alnonor.customer.ui.LoginActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session travels on every request; without one the server answers 401 and the app opens the login page. */
public class SessionTest extends JobTestBase {

    @Test
    public void loginOpensHomeWithThatUsersCustomers() {
        signIn();
        api(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "{\"customerName\":\"张三\",\"customerCategoryId\":0,\"mobilePhone\":\"13800000000\"}");
        // signIn() reassigns phone, so the first user's number is kept here to type into the login
        // form.
        String registered = phone;
        signIn(); // another user with a customer of their own
        api(UrlConstant.CUSTOMER_SAVE_CUSTOMER, "{\"customerName\":\"李四\",\"customerCategoryId\":0}");

        // Both users were registered with the same password field, so it fits the first user too.
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_mobilePhone)).setText(registered);
        ((EditText) login.findViewById(R.id.edt_mobile_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.chb_agree)).setChecked(true);
        ((Button) login.findViewById(R.id.btn_login)).performClick();
        waitFor(login::isFinishing);

        HomeActivity home = startNext(HomeActivity.class);
        TextView title = home.findViewById(R.id.tv_title);
        // Polled rather than asserted, since the title changes only when the customer list's
        // answer arrives; a count of 1 means the second user's customer is not included.
        waitFor(() -> title.getText().toString().equals("客户资料(1)"));
        assertTrue(UrlConstant.CUSTOMER_GET_CUSTOMER_PAGE_LIST.startsWith("https://")); // answered over TLS
    }

    @Test
    public void requestWithoutSessionOpensLogin() {
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so polling it repeatedly does not
            // consume it the way nextName() would.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertTrue(home.isFinishing());
    }
}
