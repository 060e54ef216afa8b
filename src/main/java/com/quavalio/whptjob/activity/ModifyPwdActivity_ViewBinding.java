/*
 * Binds ModifyPwdActivity's three password inputs and its confirm button from a view tree, and
 * undoes that binding in unbind. The constructor fills the activity's fields and routes confirm
 * clicks to onViewClick. unbind may run only once; after it the fields are null and the button no
 * longer calls back.
 */
package com.quavalio.whptjob.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View view7f090045;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set when
   * this runs.
   */
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_oldpwd, "field 'editOldPwd'", EditText.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_newpwd, "field 'editNewPwd'", EditText.class);
    target.editRePwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_repwd, "field 'editRePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd_confirm, "method 'onViewClick'");
    view7f090045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPwd = null;
    target.editNewPwd = null;
    target.editRePwd = null;

    view7f090045.setOnClickListener(null);
    view7f090045 = null;
  }
}
