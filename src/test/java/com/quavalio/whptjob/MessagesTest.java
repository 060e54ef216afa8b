/*
 * Tests the messages tab, which is page 2 of MainActivity, together with the screens it leads to:
 * chats, login-gated invitations and notices, tips, the service contact, and WebActivity with its
 * page-script share. Robolectric only records started activities, so each chat or page is built by
 * hand from the intent that was started. The contact type decides what copy does: a WeChat id goes
 * to the clipboard and opens WeChat, while a QQ number opens a QQ chat URI. Without the server,
 * the service button can only toast.
 */
package com.quavalio.whptjob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.whptjob.activity.EmtpyActivity;
import com.quavalio.whptjob.activity.JobDetailActivity;
import com.quavalio.whptjob.activity.LoginActivity;
import com.quavalio.whptjob.activity.MessageDetailActivity;
import com.quavalio.whptjob.activity.WebActivity;
import com.quavalio.whptjob.callback.WebViewInterface;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.JobServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Before
    public void start() throws Exception {
        Host.stub();
    }

    /**
     * Opens MainActivity on the messages page once message_list exists.
     */
    private static MainActivity messagesTab() throws Exception {
        return Host.tab(2, R.id.message_list);
    }

    /**
     * Takes any activity, because both MainActivity and the chat screens are read through it.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void messageListOpensAChatWithContactCopyExchangesAndTheJob() throws Exception {
        MainActivity main = messagesTab();
        RecyclerView list = main.findViewById(R.id.message_list);
        // Waits for 4 rows and for row 2 to be laid out before reading it.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(2) != null);
        TextView row = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_message_content);
        // The list shows a shortened preview ending in "..."; the chat for the same row shows the
        // full text.
        assertEquals("我的QQ号:2140336添加时请备注...", row.getText().toString());
        Host.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent toChat = shadowOf(main).getNextStartedActivity();
        MessageDetailActivity chat = Robolectric.buildActivity(MessageDetailActivity.class, toChat).setup().get();
        assertEquals("我的微信号:wx_job142,请及时添加备注找工作", text(chat, R.id.message_detail_content));

        Host.click(chat.findViewById(R.id.message_detail_copy));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts only the WeChat id on the clipboard, not the whole message.
        assertEquals("wx_job142", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("com.tencent.mm", shadowOf(chat).getNextStartedActivity().getComponent().getPackageName());
        Host.click(chat.findViewById(R.id.message_detail_tel));
        // The phone and WeChat exchange buttons only toast, so each toast is checked right after
        // its tap.
        assertEquals("交换电话成功!快去联系他吧!", ShadowToast.getTextOfLatestToast());
        Host.click(chat.findViewById(R.id.message_detail_wx));
        assertEquals("交换微信成功!快去联系他吧!", ShadowToast.getTextOfLatestToast());
        Intent job = Host.opened(chat, R.id.message_detail_zw);
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        // The job link opens job 142's detail.
        assertEquals(142, job.getIntExtra("id", 0));

        Host.click(list.findViewHolderForAdapterPosition(2).itemView);
        MessageDetailActivity qq = Robolectric.buildActivity(MessageDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("我的QQ号:2140336,请及时添加备注找工作", text(qq, R.id.message_detail_content));
        Host.click(qq.findViewById(R.id.message_detail_copy));
        // For a QQ contact, copy starts a QQ chat URI with that number instead of using the
        // clipboard.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=2140336&version=1", shadowOf(qq).getNextStartedActivity().getDataString());
    }

    @Test
    public void invitationsAndNoticesNeedLoginServiceOpensQqAndTipsOpenTheirPage() throws Exception {
        MainActivity main = messagesTab();
        // While logged out, invitations and notices both lead to LoginActivity.
        assertEquals(LoginActivity.class.getName(), Host.opened(main, R.id.message_yaoyue).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), Host.opened(main, R.id.message_tongzhi).getComponent().getClassName());
        Intent tips = Host.opened(main, R.id.message_tieshi);
        assertEquals(WebActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("http://jobsite.example/mobile/article.aspx?id=100024", tips.getStringExtra("url"));
        // The service number arrives asynchronously, and until then a tap gives no QQ intent. The
        // tap is therefore repeated inside waitFor until the intent carries uin 800012345.
        Host.waitFor(() -> {
            Host.click(main.findViewById(R.id.message_kefu));
            Intent qq = shadowOf(main).getNextStartedActivity();
            return qq != null && "mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1".equals(qq.getDataString());
        });

        Host.login();
        MainActivity loggedIn = messagesTab();
        // Once logged in, type 1 is invitations and type 2 is notices; each opens EmtpyActivity
        // with the matching "type" extra and title.
        for (int type = 1; type <= 2; type++) {
            Intent empty = Host.opened(loggedIn, type == 1 ? R.id.message_yaoyue : R.id.message_tongzhi);
            assertEquals(type, empty.getIntExtra("type", 0));
            EmtpyActivity page = Robolectric.buildActivity(EmtpyActivity.class, empty).setup().get();
            assertEquals(type == 1 ? "邀约" : "通知",
                    ((CommonTitleBar) page.findViewById(R.id.top_toolbar)).getCenterTextView().getText());
        }
    }

    @Test
    public void serviceWithoutAKnownNumberOnlyToasts() throws Exception {
        // With the server stopped, no service number ever arrives.
        JobServer.stop();
        MainActivity main = messagesTab();
        // Lets the failed requests settle before the tap.
        shadowOf(main.getMainLooper()).idle();
        Host.click(main.findViewById(R.id.message_kefu));
        assertEquals("未设置联系方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageLoadsItsUrlUnderItsTitleAndSharesForPageScript() throws Exception {
        Intent open = new Intent().putExtra("title", "用户协议").putExtra("url", "http://jobsite.example/mobile/article.aspx?id=100016");
        // The title goes on the title bar, and the URL is loaded into the WebView that is the
        // first child of web_contains.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals("用户协议", ((CommonTitleBar) web.findViewById(R.id.top_toolbar)).getCenterTextView().getText());
        WebView view = (WebView) ((LinearLayout) web.findViewById(R.id.web_contains)).getChildAt(0);
        assertEquals("http://jobsite.example/mobile/article.aspx?id=100016", shadowOf(view).getLastLoadedUrl());
        ((WebViewInterface) shadowOf(view).getJavascriptInterface("android")).clientShare(7, "快来一起兼职");
        // The page script's clientShare call, reached through the "android" JavaScript interface,
        // starts a chooser that wraps an ACTION_SEND intent carrying the given text.
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("快来一起兼职", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
