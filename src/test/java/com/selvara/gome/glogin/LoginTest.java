/*
 * Runs the login flows end to end on Robolectric against the shared gateway: SMS login, password
 * login, forgotten password, register, one-key login, agreement links and a pending page after
 * login. Helpers chain the screens: each taps a button, waits for the started intent through
 * `Host.awaitStarted`, and creates the next activity with `Host.start`. The test instance
 * subscribes to `EventBus` and records the codes of posted `EventMessage`s in `events` for the
 * assertions. `@After` unregisters the subscriber, resets the gateway and clears the stored user.
 * Password changes made by one test therefore do not carry over to the next, and the login state
 * starts clear.
 */
package com.selvara.gome.glogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.EventMessage;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.entity.response.UserProfileBean;
import com.selvara.gome.glogin.ui.activity.InputCodeActivity;
import com.selvara.gome.glogin.ui.activity.OneKeyLoginActivity;
import com.selvara.gome.glogin.ui.activity.RegisterStepOneActivity;
import com.selvara.gome.glogin.ui.activity.SetPassActivity;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gome.glogin.ui.activity.UserPwLoginActivity;
import com.selvara.gome.glogin.util.LoginUtils;
import com.selvara.gzsz.start.Host;
import com.selvara.gzsz.ui.activity.GZSZBaseHomeActivity;
import com.selvara.gzsz.activity.CarBinMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.GatewayStandIn;
import standin.LoginEndpoints;

/** The login jobs, from the login_host deep link and the screens' own intents. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Every flow types this number; the code screen shows it as "+86 138 0013 8000".
     */
    private static final String PHONE = "13800138000";
    /**
     * Shared across tests; `afterLoginThePendingPageOpens` builds a URL from it.
     */
    private static GatewayStandIn gateway;
    /**
     * EventBus calls subscribers on the posting thread, which need not be the test thread; the
     * copy-on-write list lets adds and reads overlap.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void gateway() throws Exception {
        // Created before any activity starts, so the app's requests reach it.
        gateway = GatewayStandIn.shared();
    }

    @Before
    public void listen() {
        // Registered per test, so only the running instance records events.
        EventBus.getDefault().register(this);
    }

    @After
    public void reset() {
        // The default bus is a process-wide singleton; without this, old test instances would keep
        // receiving events.
        EventBus.getDefault().unregister(this);
        gateway.reset();
        // Clears the stored user, so `GlobalConfig.isLogin` starts false in the next test.
        GlobalConfig.getInstance().clearUserInfo();
    }

    @Subscribe
    public void on(EventMessage message) {
        // Keeps only the code; the tests look for specific codes without decoding them.
        events.add(message.getCode());
    }

    private static UserLoginActivity openLogin(boolean isOpen) {
        // Opens the login screen through the `login_host` deep link. With `is_open` false, as in
        // `backPostsLoginCancelled`, the back press does not finish it.
        return Host.start(JumpIntentBridgeUtil.jumpIntent(Host.app(), R.string.login_host).putExtra("is_open", isOpen));
    }

    /** On the SMS login screen: the phone, the agreement ticked, 下一步; the code screen opens. */
    private static InputCodeActivity enterPhone(UserLoginActivity login) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // With the number and the agreement set, 下一步 sends the code request and starts the code
        // screen.
        login.findViewById(R.id.go_next).performClick();
        // `awaitStarted` only yields the intent; `Host.start` is what creates the activity.
        InputCodeActivity input = Host.start(Host.awaitStarted(InputCodeActivity.class));
        TextView countDown = input.findViewById(R.id.tv_count_down);
        // The countdown text appears once the code request has gone through, so the code from
        // `LoginEndpoints` is current.
        Host.until(() -> countDown.getText().toString().endsWith("s后重新获取验证码"));
        return input;
    }

    /** The text of the app's last toast (its own toast view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown, so a `toast()` comparison with an expected string
        // then fails instead of throwing.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void smsLoginFromTheLoginLinkSavesTheUserAndOpensHome() {
        InputCodeActivity input = enterPhone(openLogin(true));
        // The number is split into 3-4-4 groups after the country code.
        assertTrue(((TextView) input.findViewById(R.id.tv_tag_phone)).getText().toString().endsWith("+86 138 0013 8000"));

        ((EditText) input.findViewById(R.id.edi_code)).setText(LoginEndpoints.smsCode(PHONE));
        // Typing the code is enough; no button is pressed before home opens.
        Host.awaitStarted(GZSZBaseHomeActivity.class);
        assertTrue(GlobalConfig.isLogin);
        assertEquals("折友小王", ((UserProfileBean) PreferenceUtil.get("user_info")).nick_name);
        // The login success posts this event code.
        assertTrue(events.contains(1118481));
    }

    @Test
    public void wrongPhoneIsRefused() {
        UserLoginActivity login = openLogin(true);
        ((EditText) login.findViewById(R.id.et_phone)).setText("23800138000");
        login.findViewById(R.id.go_next).performClick();
        // Lets the click's toast be posted before it is read.
        Host.idle(100);
        assertEquals("请输入正确手机号", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndTheCodeCanBeSentAgain() {
        InputCodeActivity input = enterPhone(openLogin(true));
        // Picks a code that surely differs from the issued one: if the issued one is "0000" it
        // types "1111", otherwise "0000".
        String wrong = LoginEndpoints.smsCode(PHONE).equals("0000") ? "1111" : "0000";
        ((EditText) input.findViewById(R.id.edi_code)).setText(wrong);
        Host.until(() -> "验证码错误，请重新输入".equals(toast()));
        assertFalse(GlobalConfig.isLogin);
        assertFalse(input.isFinishing());

        // After 60 s a new code can be asked for.
        TextView countDown = input.findViewById(R.id.tv_count_down);
        // Advances 60 s of looper time so the countdown finishes and the resend link is enabled.
        Host.idle(60000);
        assertTrue(countDown.isEnabled());
        assertEquals("重新获取验证码", countDown.getText().toString());
        String first = LoginEndpoints.smsCode(PHONE);
        countDown.performClick();
        Host.until(() -> countDown.getText().toString().endsWith("s后重新获取验证码"));
        // Asking again issues a new code in `LoginEndpoints`.
        assertNotSame(first, LoginEndpoints.smsCode(PHONE)); // a new code was issued
    }

    /** The password screen, opened from the SMS screen's right title. */
    private static UserPwLoginActivity passwordLogin(String password) {
        UserLoginActivity login = openLogin(true);
        // In SMS mode the right title opens the password screen.
        login.findViewById(R.id.title_bar_right_layout).performClick();
        UserPwLoginActivity pw = Host.start(Host.awaitStarted(UserPwLoginActivity.class));
        ((EditText) pw.findViewById(R.id.et_phone)).setText(PHONE);
        EditText field = pw.findViewById(R.id.input_login_pwd);
        assertTrue(field.getShowSoftInputOnFocus()); // the system keyboard types the password here
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod); // shown as dots
        field.setText(password);
        ((CheckBox) pw.findViewById(R.id.checkbox)).setChecked(true);
        // Returns without waiting, so each caller waits for its own outcome, home or the error
        // toast.
        pw.findViewById(R.id.go_next).performClick();
        return pw;
    }

    @Test
    public void passwordLoginOpensHome() {
        UserPwLoginActivity pw = passwordLogin("abc123");
        Host.awaitStarted(GZSZBaseHomeActivity.class);
        // A successful password login finishes its screen.
        assertTrue(pw.isFinishing());
        assertTrue(GlobalConfig.isLogin);
        assertTrue(events.contains(1118481));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        UserPwLoginActivity pw = passwordLogin("abc124");
        Host.until(() -> "账号或密码错误".equals(toast()));
        assertFalse(pw.isFinishing());
        assertFalse(GlobalConfig.isLogin);
    }

    @Test
    public void backPostsLoginCancelled() {
        UserLoginActivity login = openLogin(false);
        login.onBackPressed();
        // A single back press leaves the screen open; the title bar's left button posts the cancel
        // event and closes it.
        assertFalse(login.isFinishing());
        login.findViewById(R.id.title_bar_left_layout).performClick();
        assertTrue(events.contains(8947848));
        assertTrue(login.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        UserLoginActivity login = openLogin(false);
        login.findViewById(R.id.tv_left).performClick();
        // Each agreement label opens the web screen with its page from `GCommonApi`.
        assertEquals(GCommonApi.h5_user, Host.awaitStarted(CarBinMainActivity.class).getStringExtra("url"));
        login.findViewById(R.id.tv_right).performClick();
        assertEquals(GCommonApi.h5_secret, Host.awaitStarted(CarBinMainActivity.class).getStringExtra("url"));
    }

    @Test
    public void privacyDialogsLinkOpensTheContract() {
        FragmentActivity launcher = (FragmentActivity) Host.launch();
        // Advances 2.1 s so the launcher's privacy dialog exists before it is looked up by tag.
        Host.idle(2100);
        DialogFragment dialog = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("privacy_dialog");
        TextView content = dialog.getDialog().findViewById(R.id.tv_conent);
        Spanned text = (Spanned) content.getText();
        // Clicks the first clickable span of the dialog's text, the contract link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        Intent last = null;
        // Drains the queue of started intents and keeps the last one; the loop ends when
        // `nextStarted` returns null.
        for (Intent next = Host.nextStarted(); next != null; next = Host.nextStarted()) {
            last = next;
        }
        assertEquals("gzsz://setting_contract", last.getDataString());
    }

    @Test
    public void afterLoginThePendingPageOpens() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", gateway.url() + "static/h5/sjyys.html");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Asks for login with a pending target, `car_bin_web`, and its URL, which should open once
        // login succeeds.
        LoginUtils.startLoginAcrivity(caller, "car_bin_web", params);
        Intent login = Host.awaitStarted(UserLoginActivity.class);
        InputCodeActivity input = enterPhone(Host.start(login));

        ((EditText) input.findViewById(R.id.edi_code)).setText(LoginEndpoints.smsCode(PHONE));
        Intent page = Host.awaitStarted(CarBinMainActivity.class);
        // The page opened after login gets the same URL that was passed in.
        assertEquals(params.get("url"), page.getStringExtra("url"));
        assertTrue(input.isFinishing());
    }

    /** 账号登录 > 忘记密码: the phone, 下一步 sends the code, the code (or a wrong one) typed opens the new password screen. */
    private static RegisterStepOneActivity findPass(boolean rightCode) {
        // Starts in password mode, where the 忘记密码 link is shown.
        UserLoginActivity login = Host.start(new Intent(Host.app(), UserLoginActivity.class)
                .putExtra("business_type_key", "mobilePassLogin"));
        login.findViewById(R.id.tv_forget_pass).performClick();
        RegisterStepOneActivity step = Host.start(Host.awaitStarted(RegisterStepOneActivity.class));
        // The step screen's text confirms it opened in forgot-password mode.
        assertTrue(Host.texts(step.getWindow().getDecorView()).contains("忘记密码？"));

        ((EditText) step.findViewById(R.id.et_phone)).setText(PHONE);
        TextView getCode = step.findViewById(R.id.tv_get_code);
        getCode.performClick();
        Host.until(() -> getCode.getText().toString().endsWith("s后重新获取验证码"));
        ((EditText) step.findViewById(R.id.et_verify_code)).setText(LoginEndpoints.smsCode(PHONE) + (rightCode ? "" : "0"));
        // This request is not checked by the server yet; the code is checked only when the new
        // password is sent.
        step.findViewById(R.id.go_next).performClick();
        return step;
    }

    /** Types the new password and its repeat on the reset screen's keyboard keys and taps 下一步. */
    private static void setPass(SetPassActivity set, String password, String again) {
        // Both fields share the `input_login_pwd` id, so they are looked up inside their own
        // containers.
        TextView[] fields = {set.findViewById(R.id.ll_container_pass_01).findViewById(R.id.input_login_pwd),
                set.findViewById(R.id.ll_container_pass_02).findViewById(R.id.input_login_pwd)};
        // These fields type on the app's secure keyboard, not the system one.
        assertFalse(fields[0].getShowSoftInputOnFocus());
        // Touching the repeat field empties it. A second call, as in the mismatch test, would
        // otherwise start with the old repeat filled in, and the disabled-button check below would
        // fail.
        type(fields[1], "");
        type(fields[0], password);
        // The field masks each character, so six characters show as six stars.
        assertEquals("******", fields[0].getText().toString());
        // 下一步 stays disabled until both fields are filled.
        assertFalse(set.findViewById(R.id.go_next).isEnabled());
        type(fields[1], again);
        assertTrue(set.findViewById(R.id.go_next).isEnabled());
        set.findViewById(R.id.go_next).performClick();
    }

    /** A touch opens the field's keyboard and empties it; password is typed on its keys (changing pads), 完成 closes it. */
    private static void type(TextView field, String password) {
        View keys = Host.touchKeys(field);
        for (char c : password.toCharArray()) {
            // A digit maps to its numpad key tag, for example '7' becomes "numpad7"; a letter is
            // its own tag.
            String tag = Character.isDigit(c) ? "numpad" + c : String.valueOf(c);
            if (!keys.findViewWithTag(tag).isShown()) {
                // If the key is not on the current pad, switches to the number or the letter pad
                // first.
                Host.tapKey(keys, Character.isDigit(c) ? "changenumber" : "changeletter");
            }
            Host.tapKey(keys, tag);
        }
        // 完成 closes the keyboard, so the next field's touch opens its own.
        Host.tapKey(keys, "done");
    }

    @Test
    public void forgotPasswordSetsTheNewPasswordOfTheAccountLogin() {
        RegisterStepOneActivity step = findPass(true);
        Intent next = Host.awaitStarted(SetPassActivity.class);
        // The phone number is passed on as `login_name`.
        assertEquals(PHONE, next.getStringExtra("login_name"));
        SetPassActivity set = Host.start(next);
        assertTrue(Host.texts(set.getWindow().getDecorView()).contains("忘记密码"));
        setPass(set, "xyz789", "xyz789");
        Host.until(set::isFinishing);
        // Robolectric does not return results by itself; this delivers the reset screen's result
        // code to the step screen, which then finishes.
        shadowOf(step).receiveResult(next, shadowOf(set).getResultCode(), null);
        assertTrue(step.isFinishing());

        // The old password is now refused and the new one is accepted, proving the reset reached
        // the account.
        passwordLogin("abc123");
        Host.until(() -> "账号或密码错误".equals(toast()));
        passwordLogin("xyz789");
        Host.awaitStarted(GZSZBaseHomeActivity.class);
        assertTrue(GlobalConfig.isLogin);
    }

    @Test
    public void forgotPasswordRefusesPasswordsThatDifferAndAWrongCode() {
        findPass(false);
        SetPassActivity set = Host.start(Host.awaitStarted(SetPassActivity.class));
        setPass(set, "xyz789", "qwe456");
        // Differing passwords are refused first.
        Host.until(() -> "两次输入的密码不一致".equals(toast()));
        setPass(set, "xyz789", "xyz789");
        // With matching passwords the request goes out, and the wrong code from `findPass(false)`
        // is rejected.
        Host.until(() -> "验证码错误，请重新输入".equals(toast()));
        assertFalse(set.isFinishing());
    }

    @Test
    public void nextOnTheRegisterScreenWantsTheAgreementAPhoneAndACode() {
        RegisterStepOneActivity step = Host.start(new Intent(Host.app(), RegisterStepOneActivity.class)
                .putExtra("business_type_key", "user_register"));
        EditText phone = step.findViewById(R.id.et_phone);
        EditText code = step.findViewById(R.id.et_verify_code);
        phone.setText(PHONE);
        code.setText("1234");
        // The checks run in order: the agreement, then an empty code, then the number format.
        step.findViewById(R.id.go_next).performClick();
        assertEquals("请阅读并勾选用户协议与隐私政策", toast());
        ((CheckBox) step.findViewById(R.id.checkbox)).setChecked(true);
        code.setText("");
        step.findViewById(R.id.go_next).performClick();
        assertEquals("输入验证码", toast());
        phone.setText("23800138000");
        code.setText("1234");
        step.findViewById(R.id.go_next).performClick();
        assertEquals("请输入正确手机号", toast());
        // None of the refused presses started a screen.
        assertNull(shadowOf(step).getNextStartedActivity());
    }

    @Test
    public void registerFromThePasswordModeReturnsToSmsLogin() {
        UserLoginActivity login = Host.start(new Intent(Host.app(), UserLoginActivity.class)
                .putExtra("business_type_key", "mobilePassLogin"));
        // In password mode the right title offers 注册.
        assertEquals("注册", ((TextView) login.findViewById(R.id.title_bar_right_title)).getText().toString());
        login.findViewById(R.id.title_bar_right_layout).performClick();
        Intent register = Host.awaitStarted(RegisterStepOneActivity.class);
        assertEquals("user_register", register.getStringExtra("business_type_key"));
        RegisterStepOneActivity step = Host.start(register);
        // On the register screen the right title closes it and returns to the login screen.
        step.findViewById(R.id.title_bar_right_layout).performClick();
        assertTrue(step.isFinishing());

        // Back in SMS mode, the right title is the account login again.
        shadowOf(login).receiveResult(register, shadowOf(step).getResultCode(), null);
        assertEquals("账号登录", ((TextView) login.findViewById(R.id.title_bar_right_title)).getText().toString());
        login.findViewById(R.id.title_bar_right_layout).performClick();
        // In SMS mode the right title opens password login again.
        assertEquals(UserPwLoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void oneKeyLoginButtonsOpenTheOtherLogins() {
        OneKeyLoginActivity oneKey = Host.start(new Intent(Host.app(), OneKeyLoginActivity.class));
        // Lets the one-key screen finish its start-up work before the buttons are tapped.
        Host.idle(100);
        oneKey.findViewById(R.id.login_account).performClick();
        // The account button asks for password mode and the right title for SMS mode.
        assertEquals("mobilePassLogin", Host.awaitStarted(UserLoginActivity.class).getStringExtra("business_type_key"));
        oneKey.findViewById(R.id.title_bar_right_layout).performClick();
        assertEquals("smsLogin", Host.awaitStarted(UserLoginActivity.class).getStringExtra("business_type_key"));
        oneKey.onBackPressed();
        // Back from one-key login goes home and finishes the screen.
        Host.awaitStarted(GZSZBaseHomeActivity.class);
        assertTrue(oneKey.isFinishing());
    }
}
