/*
 * Binds RegistActivity's phone, password and SMS-code inputs and its two buttons from a view tree,
 * and releases them in unbind. The code button is both a bound field and a click target. Both
 * buttons forward clicks to onViewClick, which picks the action from the view id.
 */
package com.quavalio.whptjob.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View view7f090099;

  private View view7f090098;

  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'editPhone'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.regist_pwd, "field 'editPwd'", EditText.class);
    // The code button is found once and then cast to Button, so the same view serves as btnSms and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.regist_btnsms, "field 'btnSms' and method 'onViewClick'");
    target.btnSms = Utils.castView(view, R.id.regist_btnsms, "field 'btnSms'", Button.class);
    // Stored so unbind can detach this listener; the local variable view is then reused for the
    // confirm button below.
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.regist_smscode, "field 'editSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_confirm, "method 'onViewClick'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editPwd = null;
    target.btnSms = null;
    target.editSmsCode = null;

    // Both listeners are cleared so that neither button keeps a reference to the released
    // activity.
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
