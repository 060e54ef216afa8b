/*
 * Static helpers with no shared state: hiding the keyboard on outside touches, a divider
 * decoration for lists, copying text, and launching outside chat apps. Each launch shows a toast
 * when no app handles the intent.
 */
package com.quavalio.whptjob.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

public class CommonUtils {

    /**
     * Hides the soft keyboard when a touch lands outside the focused EditText.
     */
    public static void hideKeyboard(MotionEvent ev, View focused, Activity activity) {
        // Only an EditText counts; a null or any other view leaves the keyboard as it is.
        if (!(focused instanceof EditText)) {
            return;
        }
        int[] location = new int[2];
        focused.getLocationInWindow(location);
        // getLocationInWindow gives window coordinates, which match ev's getX and getY when ev is
        // the activity-level touch. For example, a 300×80 field at (20, 400) keeps the keyboard
        // for a touch at (100, 450) and hides it for one at (100, 500).
        Rect bounds = new Rect(location[0], location[1],
                location[0] + focused.getWidth(), location[1] + focused.getHeight());
        if (!bounds.contains((int) ev.getX(), (int) ev.getY())) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * A 1px grey line under every row but the last.
     */
    public static RecyclerView.ItemDecoration getNoLastCommonDividerItemDecoration(Context context) {
        final Paint paint = new Paint();
        paint.setColor(0xffe5e5e5);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The last adapter position gets no bottom offset, and every other row reserves
                // 1px below itself. With 5 items, positions 0 to 3 get 1 and position 4 gets 0.
                boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
                outRect.set(0, 0, 0, last ? 0 : 1);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Only attached children are drawn. Each 1px rect spans the parent's width inside
                // its horizontal padding, directly under the child in the gap that getItemOffsets
                // reserved.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (parent.getChildAdapterPosition(child) != state.getItemCount() - 1) {
                        c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                                parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
                    }
                }
            }
        };
    }

    /**
     * Opens QQ's chat with the number, where it can be added as a friend.
     */
    public static void redirectQQAddFriend(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
        start(context, intent, "请先安装QQ");
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "contact", and each call replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText("contact", text));
    }

    public static void redirectWeChat(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Targets a fixed package and activity by name. If they are absent, start shows the
        // not-installed toast.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        start(context, intent, "请先安装微信");
    }

    private static void start(Context context, Intent intent, String notInstalled) {
        // FLAG_ACTIVITY_NEW_TASK lets these helpers start an activity from any Context, not only
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.MakeText(notInstalled);
        }
    }
}
