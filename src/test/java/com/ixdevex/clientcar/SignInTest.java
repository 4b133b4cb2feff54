/*
 * Exercises sign-in, registration with a chosen 4S shop, password reset by SMS code, and the way
 * HttpManager hands replies back, all against the server's store. Registration runs through
 * UserActivity's fragments: first the shop list, then RegisterFragment, with an optional detour
 * through Car4sFragment to pick another shop. The chosen shop lives in static fields of
 * Select4sShopFragment and RegisterFragment, and resetShop clears these before each test. An SMS
 * code is read from the store's codes map once the app has asked for it.
 */
package com.ixdevex.clientcar;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.LoginBean;
import com.ixdevex.clientcar.bean.MyOrderInfoBean;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.stub.Store;
import com.ixdevex.clientcar.ui.activity.BootPageActivity;
import com.ixdevex.clientcar.ui.activity.MainActivity;
import com.ixdevex.clientcar.ui.activity.UserActivity;
import com.ixdevex.clientcar.ui.activity.WjPasswordActivity;
import com.ixdevex.clientcar.ui.fragment.Car4sFragment;
import com.ixdevex.clientcar.ui.fragment.RegisterFragment;
import com.ixdevex.clientcar.ui.fragment.Select4sShopFragment;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SignInTest extends TestSupport {

    @Before
    public void resetShop() {
        // These fields are static and outlive each test, so a shop chosen in one test would
        // otherwise still be set in the next.
        Select4sShopFragment.bean = null;
        Select4sShopFragment.shopCode = null;
        RegisterFragment.shopCode = "-1";
    }

    /** Picks the shop of that row once the shown list has loaded, and waits for the page that follows. */
    private static void pick(UserActivity user, int row, Class<? extends Fragment> then) {
        idleUntil(() -> ((ListView) user.findViewById(R.id.lv_shop)).getAdapter() != null);
        ((ListView) user.findViewById(R.id.lv_shop)).performItemClick(null, row, row);
        // The page swap is not immediate, so the fragment in fl_content is polled until it has the
        // expected type.
        idleUntil(() -> then.isInstance(user.getSupportFragmentManager().findFragmentById(R.id.fl_content)));
    }

    /** Opens registration, chooses the second shop and fills in the form for the phone. */
    private UserActivity register(String phone, String code) {
        UserActivity user = start(UserActivity.class);
        click(user, R.id.tv_register);
        // Opening registration hides the login form; aShopPickedFromTheFormReplacesTheChosenOne
        // checks that it comes back.
        assertEquals(View.GONE, user.findViewById(R.id.ll_login).getVisibility());
        pick(user, 1, RegisterFragment.class);
        type(user, R.id.et_number, phone);
        click(user, R.id.tv_get_code);
        idleUntil(() -> server.store.codes.containsKey(phone));
        // With a null code the code the server issued is typed; any other value, such as "x", is
        // typed as given to test refusal.
        type(user, R.id.et_code, code != null ? code : server.store.codes.get(phone));
        type(user, R.id.et_in_paw, "abcdefgh");
        type(user, R.id.et_postion_paw, "abcdefgh");
        // Returns without waiting, so each caller awaits its own outcome: a next screen or a
        // toast.
        click(user, R.id.bu_register_);
        return user;
    }

    @Test
    public void signInWithTheRightPassword() throws Exception {
        UserActivity user = start(UserActivity.class);
        type(user, R.id.et_number, "13800000001");
        type(user, R.id.et_paw, "12345678");
        click(user, R.id.bu_login_);
        next(user, BootPageActivity.class);
        assertTrue(user.isFinishing());
        assertEquals("张三", App.instance.user.resultData.realName);
        // Besides App.instance, the signed-in user is saved to the local user database.
        assertEquals("13800000001", new UserDBHelper(new UserDB(user)).getUser().resultData.loginName);
    }

    @Test
    public void aShortPhoneIsRefusedBeforeAnyCallAndAWrongPasswordShowsTheServersMessage() {
        UserActivity user = start(UserActivity.class);
        // Counting served requests proves that the empty and 10-digit phones are refused locally
        // and that only the wrong password reaches the server, once.
        int served = server.served;
        for (String phone : new String[]{"", "1380000000"}) {
            type(user, R.id.et_number, phone);
            click(user, R.id.bu_login_);
            assertEquals("请输入正确的手机号", toast());
        }
        type(user, R.id.et_number, "13800000001");
        type(user, R.id.et_paw, "87654321");
        click(user, R.id.bu_login_);
        idleUntil(() -> "手机号或密码错误".equals(toast()));
        assertEquals(served + 1, server.served);
        assertNull(App.instance.user);
        // A failed sign-in keeps the login screen open and leaves no user.
        assertFalse(user.isFinishing());
    }

    @Test
    public void registerWithTheChosenShopThenGoOnSignedIn() throws Exception {
        UserActivity user = register("13800000009", null);
        next(user, BootPageActivity.class);
        assertEquals("13800000009", App.instance.user.resultData.loginName);
        // The second row of the shop list holds shop 2, which registration stores as the new
        // user's shopId.
        assertEquals("2", Store.str(server.store.where("users", "loginName", "13800000009").get(0), "shopId"));
    }

    @Test
    public void aWrongCodeOrATakenPhoneIsRefused() {
        register("13800000009", "x");
        idleUntil(() -> "验证码错误".equals(toast()));
        // The real code is typed this time, so the refusal comes only from 13800000002 already
        // being registered.
        register("13800000002", null);
        idleUntil(() -> "该手机号已注册".equals(toast()));
        assertNull(App.instance.user);
    }

    @Test
    public void aShopPickedFromTheFormReplacesTheChosenOne() {
        UserActivity user = start(UserActivity.class);
        click(user, R.id.tv_register);
        pick(user, 1, RegisterFragment.class);
        // From the filled form, the shop link opens Car4sFragment; picking its first row returns
        // to the form with shop 1 shown and stored.
        click(user, R.id.tv_get_shop_code);
        idleUntil(() -> user.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof Car4sFragment);
        pick(user, 0, RegisterFragment.class);
        assertEquals("城东汽车4S店(大众)", text(user, R.id.tv_4s_name));
        assertEquals("1", RegisterFragment.shopCode);
        // Two back presses leave the shop pages and registration and show the login form again.
        user.onBackPressed();
        user.onBackPressed();
        assertEquals(View.VISIBLE, user.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsThenSignsIn() throws Exception {
        UserActivity user = start(UserActivity.class);
        click(user, R.id.tv_wj_paw);
        WjPasswordActivity reset = next(user, WjPasswordActivity.class);
        type(reset, R.id.et_number, "13800000001");
        click(reset, R.id.tv_get_code);
        idleUntil(() -> server.store.codes.containsKey("13800000001"));
        type(reset, R.id.et_code, server.store.codes.get("13800000001"));
        type(reset, R.id.et_new_pws, "abcdefgh");
        type(reset, R.id.et_postion_paw, "abcdefgh");
        click(reset, R.id.bu_ref_);
        idleUntil(reset::isFinishing);
        // The toast for a successful reset is checked only after the reset screen has finished.
        assertEquals("密码重置成功", toast());
        type(user, R.id.et_number, "13800000001");
        type(user, R.id.et_paw, "abcdefgh");
        click(user, R.id.bu_login_);
        // Signing in on the screen that stayed open below proves that the reset password works.
        next(user, MainActivity.class);
    }

    /** The signed-in user's call by GET carries its parameters; a reply that is no JSON reaches the caller as a failure. */
    @Test
    public void aGetCarriesItsParametersAndAReplyThatIsNoJsonFails() {
        signIn();
        BaseBean[] reply = new BaseBean[1];
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.MY_ORDER_INFO);
        map.put("orderId", "1002");
        HttpManager.get(map, MyOrderInfoBean.class, in -> reply[0] = in);
        idleUntil(() -> reply[0] != null);
        assertTrue(HttpManager.isSuccee(reply[0]));
        // The returned order id matches the one sent, showing that the GET carried its parameters.
        assertEquals("1002", ((MyOrderInfoBean) reply[0]).resultData.id);

        server.store.files.put("files/empty", new byte[0]);
        server.store.files.put("files/page.html", "<html><body>Bad Gateway</body></html>".getBytes());
        for (String path : new String[]{"files/empty", "files/page.html"}) {
            // The reply is cleared each round so that the wait sees this path's reply and not the
            // previous one.
            reply[0] = null;
            map.put("url", ServerConstants.SERVER_IP + path);
            HttpManager.post(map, LoginBean.class, in -> reply[0] = in);
            idleUntil(() -> reply[0] != null);
            // Both the empty body and the HTML page still reach the callback, as a bean that is
            // not a success.
            assertFalse(path, reply[0].isSuccee);
        }
    }
}
