/*
 * Robolectric tests that drive the account screens by clicking their real views against the stub
 * server from Host.stub(). They cover registering with an SMS code, logging in, changing the
 * password, editing the profile and logging out. When one screen starts another for a result, the
 * test builds the target from the captured intent and feeds its result back with receiveResult.
 * Replies arrive asynchronously, so the tests wait on conditions with Host.waitFor instead of
 * asserting straight after a click.
 */
package com.quavalio.whptjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavalio.whptjob.activity.LoginActivity;
import com.quavalio.whptjob.activity.ModifyPwdActivity;
import com.quavalio.whptjob.activity.PerfectInfoActivity;
import com.quavalio.whptjob.activity.RegistActivity;
import com.quavalio.whptjob.base.AppSetting;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stub.JobServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A fresh stub is made before each test by start. It records the SMS codes it issues and how
     * requests arrived.
     */
    JobServer stub;

    @Before
    public void start() throws Exception {
        stub = Host.stub();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithSmsCodeFillsTheLoginFields() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.click(login.findViewById(R.id.login_regist));
        // Register is opened for a result, so its intent comes from the started-for-result record,
        // and the same intent is used later in receiveResult.
        Intent toRegist = shadowOf(login).getNextStartedActivityForResult().intent;
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, toRegist).setup().get();

        Host.click(regist.findViewById(R.id.regist_btnsms));
        // An empty phone number is refused locally with a toast, before any request is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.regist_phone, "13800000000");
        Host.click(regist.findViewById(R.id.regist_btnsms));
        // 13800000000 is already registered on the stub. It is the same account the other tests
        // log in with, using the password 123456.
        Host.alerted("该手机号已注册");

        type(regist, R.id.regist_phone, "13911112222");
        Button sms = regist.findViewById(R.id.regist_btnsms);
        Host.click(sms);
        // The first countdown label is 59s后重试, and the button stays disabled while the countdown
        // runs.
        Host.waitFor(() -> "59s后重试".equals(sms.getText().toString()));
        assertFalse(sms.isEnabled());
        // The last second of the countdown, without waiting out the other 58.
        Field totalSecond = RegistActivity.class.getDeclaredField("totalSecond");
        totalSecond.setAccessible(true);
        // Setting the private counter to 0 by reflection makes the next tick end the countdown.
        // This relies on the field still being named totalSecond.
        totalSecond.setInt(regist, 0);
        Host.waitFor(() -> "重发验证码".equals(sms.getText().toString()));
        assertTrue(sms.isEnabled());

        type(regist, R.id.regist_pwd, "abc123");
        Host.click(regist.findViewById(R.id.regist_confirm));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // Chooses a code certain to be wrong: 111111 if the stub's real code happens to be 000000,
        // otherwise 000000.
        type(regist, R.id.regist_smscode, "000000".equals(stub.lastSmsCode("13911112222")) ? "111111" : "000000");
        Host.click(regist.findViewById(R.id.regist_confirm));
        Host.alerted("验证码错误");
        // The code the stub recorded for this phone.
        type(regist, R.id.regist_smscode, stub.lastSmsCode("13911112222"));
        Host.click(regist.findViewById(R.id.regist_confirm));
        Host.waitFor(regist::isFinishing);
        // RESULT_OK carries the phone and password back; login's fields are checked after
        // receiveResult.
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());

        shadowOf(login).receiveResult(toRegist, Activity.RESULT_OK, shadowOf(regist).getResultIntent());
        assertEquals("13911112222", ((EditText) login.findViewById(R.id.login_phone)).getText().toString());
        assertEquals("abc123", ((EditText) login.findViewById(R.id.login_pwd)).getText().toString());
        Host.click(login.findViewById(R.id.login_confirm));
        Host.waitFor(login::isFinishing);
        // Once login succeeds, the stub must report that neither request 1001 nor 1002 came in
        // clear.
        assertFalse("credentials sent in clear", stub.cameInClear(1001) || stub.cameInClear(1002));
    }

    @Test
    public void loginStoresTheUserAndTheMineTabShowsThePhone() throws Exception {
        MainActivity main = Host.tab(3, R.id.mine_phone);
        Host.click(main.findViewById(R.id.mine_info));
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();

        Host.click(login.findViewById(R.id.login_confirm));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13800000000");
        type(login, R.id.login_pwd, "wrong");
        Host.click(login.findViewById(R.id.login_confirm));
        Host.alerted("手机号或密码错误");
        // A wrong password shows the alert and leaves the login screen open.
        assertFalse(login.isFinishing());

        type(login, R.id.login_pwd, "123456");
        Host.click(login.findViewById(R.id.login_confirm));
        Host.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserInfo user = AppSetting.getUserInfo();
        assertEquals("13800000000", user.getPhone());
        // The stored token is the one a newly built RequestParams carries, whatever its request
        // code.
        assertEquals(user.getToken(), new RequestParams(2005).getToken());

        // The result intent is null, so the Mine tab has to refresh the phone from the stored user
        // rather than from the intent.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
        assertEquals("13800000000", ((TextView) main.findViewById(R.id.mine_phone)).getText().toString());
    }

    @Test
    public void changePasswordChecksLocallyThenOnTheServer() throws Exception {
        // Host.login leaves the stub's user logged in with the old password 123456.
        Host.login();
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        Host.click(modify.findViewById(R.id.modify_pwd_confirm));
        // The checks come in a fixed order: an empty old password first, then whether the two new
        // passwords match, and only then does the server judge the old password.
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.modify_pwd_oldpwd, "bad");
        type(modify, R.id.modify_pwd_newpwd, "654321");
        type(modify, R.id.modify_pwd_repwd, "654320");
        Host.click(modify.findViewById(R.id.modify_pwd_confirm));
        assertEquals("两次新密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.modify_pwd_repwd, "654321");
        Host.click(modify.findViewById(R.id.modify_pwd_confirm));
        Host.alerted("旧密码错误");
        type(modify, R.id.modify_pwd_oldpwd, "123456");
        Host.click(modify.findViewById(R.id.modify_pwd_confirm));
        Host.waitFor(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Logging in with 654321 shows that the server kept the new password.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800000000");
        type(login, R.id.login_pwd, "654321");
        Host.click(login.findViewById(R.id.login_confirm));
        Host.waitFor(login::isFinishing);
    }

    @Test
    public void profileShowsAndSavesTheStoredUser() throws Exception {
        // With no logged-in user, the profile screen finishes immediately.
        assertTrue(Robolectric.buildActivity(PerfectInfoActivity.class).setup().get().isFinishing());

        Host.login();
        PerfectInfoActivity info = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        assertEquals("13800000000", ((TextView) info.findViewById(R.id.perfect_info_phone)).getText().toString());
        type(info, R.id.perfect_info_name, "王小明");
        ((Spinner) info.findViewById(R.id.perfect_info_sex)).setSelection(1);
        ((Spinner) info.findViewById(R.id.perfect_info_age)).setSelection(9);
        type(info, R.id.perfect_info_inyear, "2024");
        type(info, R.id.perfect_info_school, "城市学院");
        type(info, R.id.perfect_info_jingli, "奶茶店店员");
        type(info, R.id.perfect_info_pingjia, "认真负责");
        Host.click(info.findViewById(R.id.perfect_info_confirm));
        // Saving finishes the screen within the click itself, with no wait.
        assertTrue(info.isFinishing());

        // A second instance must read every field back from the stored user.
        PerfectInfoActivity again = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        assertEquals("王小明", ((EditText) again.findViewById(R.id.perfect_info_name)).getText().toString());
        assertEquals("女", ((Spinner) again.findViewById(R.id.perfect_info_sex)).getSelectedItem());
        assertEquals("25", ((Spinner) again.findViewById(R.id.perfect_info_age)).getSelectedItem());
        assertEquals("2024", ((EditText) again.findViewById(R.id.perfect_info_inyear)).getText().toString());
        assertEquals("城市学院", ((EditText) again.findViewById(R.id.perfect_info_school)).getText().toString());
        assertEquals("奶茶店店员", ((EditText) again.findViewById(R.id.perfect_info_jingli)).getText().toString());
        assertEquals("认真负责", ((EditText) again.findViewById(R.id.perfect_info_pingjia)).getText().toString());
    }

    @Test
    public void logoutAfterConfirmRemovesTheUser() throws Exception {
        Host.login();
        MainActivity main = Host.tab(3, R.id.mine_phone);
        TextView phone = main.findViewById(R.id.mine_phone);
        assertEquals("13800000000", phone.getText().toString());
        Host.click(main.findViewById(R.id.mine_logout));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Logout asks first, and nothing is removed until the positive button is clicked.
        assertEquals("是否确定退出登录?", shadowOf(confirm).getMessage().toString());
        Host.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // Waits for AppSetting to drop the user; the same TextView then shows the login prompt
        // again.
        Host.waitFor(() -> AppSetting.getUserInfo() == null);
        assertEquals("请先登录!", phone.getText().toString());
    }
}
