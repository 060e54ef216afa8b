/*
 * A modal popup that only its buttons can close, since outside taps and back are turned off. The
 * two link views open their documents without dismissing, so the user comes back to the popup.
 * Agreeing stores the flag and dismisses. Refusing dismisses and finishes the activity passed to
 * the constructor.
 */
package com.quavalio.whptjob.view;

import android.app.Activity;
import android.view.View;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.utils.IntentHelper;
import com.quavalio.whptjob.utils.SharePreferenceHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * The user agreement, shown until it is accepted: the two links open the agreement and the policy,
 * 同意 stores USER_XIEYI=true, 不同意 leaves the app.
 */
public class UserXieYiPopup extends BasePopupWindow {

    public UserXieYiPopup(final Activity activity) {
        super(activity);
        setContentView(R.layout.popup_user_xieyi);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        findViewById(R.id.xieyi_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startXieYiActivity();
            }
        });
        findViewById(R.id.xieyi_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startZhengCeActivity();
            }
        });
        findViewById(R.id.xieyi_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before dismissing, so it is already stored by the time the
                // popup closes.
                SharePreferenceHelper.putBoolean(SharePreferenceHelper.USER_XIEYI, true);
                dismiss();
            }
        });
        findViewById(R.id.xieyi_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the activity finishes, so it is not left on a
                // finishing activity's window.
                dismiss();
                activity.finish();
            }
        });
    }
}
