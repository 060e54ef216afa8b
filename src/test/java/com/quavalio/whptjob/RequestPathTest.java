/*
 * Follows requests from the screens to the JobServer and back through their edge cases: a server
 * that is down, a token it does not hold, posts and an upload with no callback, a success with no
 * list, and a multipart upload. Two tests use FeedBackActivity only as a host for doPost and
 * doUploadFile, and read the results from the JobServer's counters or from the reply their
 * callback receives.
 */
package com.quavalio.whptjob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.quavalio.whptjob.activity.FeedBackActivity;
import com.quavalio.whptjob.activity.JobDetailActivity;
import com.quavalio.whptjob.activity.LoginActivity;
import com.google.gson.reflect.TypeToken;
import com.quavalio.whptjob.base.AppSetting;
import com.quavalio.whptjob.base.BaseFragment;
import com.quavalio.whptjob.bean.JobEntity;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;
import com.quavalio.whptjob.bean.UserInfo;
import com.quavalio.whptjob.okhttp.OkCommonCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stub.JobServer;

@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void serverDownEndsInTheFailureAlert() throws Exception {
        Host.stub();
        // stop closes the HTTP, TLS and tunnel listeners and clears running, so the detail load
        // cannot connect; a later startOnce builds a new JobServer from the seed.
        JobServer.stop();
        Robolectric.buildActivity(JobDetailActivity.class, new Intent().putExtra("id", 101)).setup();
        Host.alerted("网络连接失败,请稍后重试");
    }

    @Test
    public void aTokenTheServerNoLongerKnowsOpensLogin() throws Exception {
        Host.stub();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        UserInfo expired = new UserInfo();
        // JobServer maps only the tokens it issued at login, so "expired" finds no user; feedback
        // is among the codes it answers only for a user, so it replies with state 100, and the app
        // must answer that by starting LoginActivity for a result.
        expired.setToken("expired");
        expired.setPhone("13800000000");
        AppSetting.SaveUserInfo(expired);
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("hello");
        Host.click(feedback.findViewById(R.id.feedback_confirm));
        // The login screen is started for a result, so that list is read with peek and get instead
        // of getNextStartedActivity.
        Host.waitFor(() -> shadowOf(feedback).peekNextStartedActivityForResult() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(feedback).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void requestsWithoutACallbackAreStillSent() throws Exception {
        JobServer stub = Host.stub();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Code 2007 is JobServer's copy counter, which needs no token; one post from the activity
        // and one from a BaseFragment that is never attached must both arrive, so copyCount(101)
        // reaches 2.
        screen.doPost(new RequestParams.Builder(2007).AddRequestData("id", "101").build(), null);
        new BaseFragment().doPost(new RequestParams.Builder(2007).AddRequestData("id", "101").build(), null);
        // An upload with nulls everywhere must not throw.
        screen.doUploadFile(null, null, "uploadhead", null);
        Host.waitFor(() -> stub.copyCount(101) == 2);
    }

    @Test
    public void aSuccessWithoutAListReadsAsAnEmptyList() {
        // A success whose data has no "list" key must read as an empty list, not null.
        ResponseParams reply = new ResponseParams(1, "");
        reply.setData(new HashMap<>());
        assertEquals(Collections.emptyList(), reply.getArray("list", new TypeToken<List<JobEntity>>() {
        }.getType()));
    }

    @Test
    public void uploadPostsFieldsFileAndActionAsOneRequest() throws Exception {
        Host.stub();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        File photo = folder.newFile("photo.jpg");
        // Five bytes, so the size echoed below is 5.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        AtomicReference<ResponseParams> reply = new AtomicReference<>();
        screen.doUploadFile(Collections.singletonMap("name", "小王"), Collections.singletonMap("head", photo), "uploadhead",
                new OkCommonCallBack() {
                    @Override
                    public void onSuccess(ResponseParams entity) {
                        // super.onSuccess is kept, so the base callback's own handling still runs
                        // before the reply is captured.
                        super.onSuccess(entity);
                        reply.set(entity);
                    }
                });
        Host.waitFor(() -> reply.get() != null);
        assertEquals("uploadhead", reply.get().GetString("action"));
        assertEquals(Collections.singletonMap("name", "小王"), reply.get().getItemData("fields"));
        // The reply echoes the action, the text fields and one entry per file, with its part name,
        // file name and size.
        Map<?, ?> file = (Map<?, ?>) ((List<?>) reply.get().getItemData("files")).get(0);
        assertEquals("head", file.get("name"));
        assertEquals("photo.jpg", file.get("filename"));
        // The size is compared as the Double 5.0, the form Gson gives numbers read into an untyped
        // map.
        assertEquals(5.0, file.get("size"));
    }
}
