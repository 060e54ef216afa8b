/*
 * Connects JobDetailActivity's annotated fields to the views in its layout and routes clicks on
 * the three buttons to its onViewClick. The constructor looks up each required view by id under
 * the source view and assigns it to the matching field. The three button views are also kept in
 * this object so that unbind can detach their listeners. unbind nulls every field it set and can
 * run only once.
 */
package com.quavalio.whptjob.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;

public class JobDetailActivity_ViewBinding implements Unbinder {
  private JobDetailActivity target;

  private View viewf2a;

  private View viewf1d;

  private View view1b4;

  /**
   * This form searches the activity's whole window decor view, so it must run after the content
   * view has been set.
   */
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.job_detail_title, "field 'txtTitle'", TextView.class);
    target.txtPayType = Utils.findRequiredViewAsType(source, R.id.job_detail_paytype, "field 'txtPayType'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.job_detail_price, "field 'txtPrice'", TextView.class);
    target.txtRecruitNum = Utils.findRequiredViewAsType(source, R.id.job_detail_recruit_num, "field 'txtRecruitNum'", TextView.class);
    target.txtRecruitTime = Utils.findRequiredViewAsType(source, R.id.job_detail_recruit_time, "field 'txtRecruitTime'", TextView.class);
    target.txtRecruitAddress = Utils.findRequiredViewAsType(source, R.id.job_detail_recruit_address, "field 'txtRecruitAddress'", TextView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.job_detail_companyname, "field 'txtCompanyName'", TextView.class);
    target.txtContactType = Utils.findRequiredViewAsType(source, R.id.job_detail_contacttype, "field 'txtContactType'", TextView.class);
    target.txtContact = Utils.findRequiredViewAsType(source, R.id.job_detail_contact, "field 'txtContact'", TextView.class);
    // For buttons, lookup and cast are separate steps so that the raw view can be kept and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.job_detail_copy, "field 'btnCopy' and method 'onViewClick'");
    target.btnCopy = Utils.castView(view, R.id.job_detail_copy, "field 'btnCopy'", Button.class);
    viewf2a = view;
    // All three listeners call the same onViewClick, which dispatches on the view id; the
    // debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.job_detail_contents, "field 'txtContent'", TextView.class);
    target.recyclerRecommends = Utils.findRequiredViewAsType(source, R.id.job_detail_recommends, "field 'recyclerRecommends'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.job_detail_collect, "field 'btnCollect' and method 'onViewClick'");
    target.btnCollect = Utils.castView(view, R.id.job_detail_collect, "field 'btnCollect'", Button.class);
    viewf1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_detial_sign, "field 'btnSign' and method 'onViewClick'");
    target.btnSign = Utils.castView(view, R.id.job_detial_sign, "field 'btnSign'", Button.class);
    view1b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.imgYouXuan = Utils.findRequiredViewAsType(source, R.id.job_detail_yximg, "field 'imgYouXuan'", ImageView.class);
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtPayType = null;
    target.txtPrice = null;
    target.txtRecruitNum = null;
    target.txtRecruitTime = null;
    target.txtRecruitAddress = null;
    target.txtCompanyName = null;
    target.txtContactType = null;
    target.txtContact = null;
    target.btnCopy = null;
    target.txtContent = null;
    target.recyclerRecommends = null;
    target.btnCollect = null;
    target.btnSign = null;
    target.imgYouXuan = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewf2a.setOnClickListener(null);
    viewf2a = null;
    viewf1d.setOnClickListener(null);
    viewf1d = null;
    view1b4.setOnClickListener(null);
    view1b4 = null;
  }
}
