/*
 * Binds PerfectInfoActivity's eight profile views and its confirm button from a view tree, and
 * releases them in unbind. Each field lookup is typed, so construction fails if a view is missing
 * from the layout or has a different class. The confirm button's listener forwards to onViewClick,
 * which acts only on the perfect_info_confirm id.
 */
package com.quavalio.whptjob.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  private View view7f0900b1;

  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    // The decor view holds the content layout, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.perfect_info_phone, "field 'txtPhone'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.perfect_info_name, "field 'editName'", EditText.class);
    target.spinnerSex = Utils.findRequiredViewAsType(source, R.id.perfect_info_sex, "field 'spinnerSex'", Spinner.class);
    target.spinnerAge = Utils.findRequiredViewAsType(source, R.id.perfect_info_age, "field 'spinnerAge'", Spinner.class);
    target.editInYear = Utils.findRequiredViewAsType(source, R.id.perfect_info_inyear, "field 'editInYear'", EditText.class);
    target.editSchoolName = Utils.findRequiredViewAsType(source, R.id.perfect_info_school, "field 'editSchoolName'", EditText.class);
    target.editJingLi = Utils.findRequiredViewAsType(source, R.id.perfect_info_jingli, "field 'editJingLi'", EditText.class);
    target.editPingJia = Utils.findRequiredViewAsType(source, R.id.perfect_info_pingjia, "field 'editPingJia'", EditText.class);
    view = Utils.findRequiredView(source, R.id.perfect_info_confirm, "method 'onViewClick'");
    view7f0900b1 = view;
    // The debouncing listener drops a tap that arrives while the previous tap is still being
    // dispatched, so a quick double tap saves the profile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInfoActivity target = this.target;
    // unbind is single-use: the target is cleared first, so a repeat call throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhone = null;
    target.editName = null;
    target.spinnerSex = null;
    target.spinnerAge = null;
    target.editInYear = null;
    target.editSchoolName = null;
    target.editJingLi = null;
    target.editPingJia = null;

    // Removing the listener drops the button's hold on the anonymous class, which captures the
    // activity.
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
