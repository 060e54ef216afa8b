/*
 * Connects MineFragment to its inflated layout: the constructor looks up the phone label and
 * twelve clickable rows in source, and unbind undoes all of it. Each row gets a ButterKnife
 * DebouncingOnClickListener that forwards the clicked view to target.onViewClicked, so the
 * fragment tells rows apart by view id. The row views are kept in fields only so that unbind can
 * remove their listeners. Unbind may run once per binding, and the fragment must not touch
 * txtPhone between unbind and the next bind.
 */
package com.quavalio.whptjob.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MineFragment target;

  private View mineInfoView;
  private View mineWanshanView;
  private View mineYbmView;
  private View mineYlqView;
  private View mineYdgView;
  private View mineYwcView;
  private View mineCollectView;
  private View minePwdView;
  private View mineFeedbackView;
  private View mineHezuoView;
  private View mineAboutView;
  private View mineLogoutView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming "field 'txtPhone'" if the layout
    // lacks R.id.mine_phone or that view is not a TextView, so a layout change fails at bind time
    // rather than later.
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'txtPhone'", TextView.class);
    // The description string names the bound method and appears in the exception if this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.mine_info, "method 'onViewClicked'");
    mineInfoView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row itself, so view.getId() in onViewClicked matches one of the R.id
        // values bound here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wanshan, "method 'onViewClicked'");
    mineWanshanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ybm, "method 'onViewClicked'");
    mineYbmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ylq, "method 'onViewClicked'");
    mineYlqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ydg, "method 'onViewClicked'");
    mineYdgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ywc, "method 'onViewClicked'");
    mineYwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect, "method 'onViewClicked'");
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_pwd, "method 'onViewClicked'");
    minePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onViewClicked'");
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hezuo, "method 'onViewClicked'");
    mineHezuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'onViewClicked'");
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_logout, "method 'onViewClicked'");
    mineLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a repeated
    // call hits the check below instead of clearing the views twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's field keeps it from holding a view of the destroyed layout.
    target.txtPhone = null;

    // Removing each listener drops the anonymous listener, which holds the fragment as target,
    // from the view.
    mineInfoView.setOnClickListener(null);
    mineInfoView = null;
    mineWanshanView.setOnClickListener(null);
    mineWanshanView = null;
    mineYbmView.setOnClickListener(null);
    mineYbmView = null;
    mineYlqView.setOnClickListener(null);
    mineYlqView = null;
    mineYdgView.setOnClickListener(null);
    mineYdgView = null;
    mineYwcView.setOnClickListener(null);
    mineYwcView = null;
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    minePwdView.setOnClickListener(null);
    minePwdView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineHezuoView.setOnClickListener(null);
    mineHezuoView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineLogoutView.setOnClickListener(null);
    mineLogoutView = null;
  }
}
