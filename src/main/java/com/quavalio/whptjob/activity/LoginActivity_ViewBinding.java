/*
 * Connects LoginActivity's two input fields and four buttons to the layout and routes every button
 * click to onViewClick. unbind undoes all of it. Each button view is kept in a field only so its
 * listener can be removed later.
 */
package com.quavalio.whptjob.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Held only so unbind can detach the listeners; they are not read otherwise.
     */
    private View confirmView;
    private View registView;
    private View xieyiView;
    private View zhengceView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'editPhone'", EditText.class);
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'editPwd'", EditText.class);
        // The string names the bound method for the exception thrown when login_confirm is absent
        // from the layout.
        View view0 = Utils.findRequiredView(source, R.id.login_confirm, "method 'onViewClick'");
        confirmView = view0;
        // The debouncing listener ignores a second tap landing in the same main-thread frame as
        // the first, so a quick double tap calls onViewClick once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.login_regist, "method 'onViewClick'");
        registView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.login_xieyi, "method 'onViewClick'");
        xieyiView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.login_zhengce, "method 'onViewClick'");
        zhengceView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws. The target reference is cleared first so the activity can
        // be released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.editPhone = null;
        target.editPwd = null;
        // Removing the listeners stops views that outlive this binding from calling back into the
        // activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
        registView.setOnClickListener(null);
        registView = null;
        xieyiView.setOnClickListener(null);
        xieyiView= null;
        zhengceView.setOnClickListener(null);
        zhengceView = null;
    }
}
