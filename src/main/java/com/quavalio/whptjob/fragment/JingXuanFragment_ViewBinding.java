/*
 * Connects JingXuanFragment's annotated fields and its onViewClicked handler to views in the
 * inflated layout, and undoes the links on unbind. The constructor looks up each required view by
 * id, which throws if the view is missing or has the wrong type. It stores three views in the
 * fragment's fields and gives five views a debouncing click listener that forwards to
 * onViewClicked. unbind may run only once: it nulls the fragment's view fields and removes every
 * listener, and a second call throws.
 */
package com.quavalio.whptjob.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;

public class JingXuanFragment_ViewBinding implements Unbinder {
  private JingXuanFragment target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f0800d7;

  private View view7f0800d4;

  private View view7f0800d2;

  private View view7f0800d5;

  private View view7f0800d6;

  public JingXuanFragment_ViewBinding(final JingXuanFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.jingxuan_recommend_list, "field 'recyclerRecommend'", RecyclerView.class);
    target.recyclerJingXuan = Utils.findRequiredViewAsType(source, R.id.jingxuan_jingxuan_list, "field 'recyclerJingXuan'", RecyclerView.class);
    // The banner is both a bound field and a click target, so one lookup serves both uses and the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.jingxuan_topimg, "field 'imgTopBanner' and method 'onViewClicked'");
    target.imgTopBanner = Utils.castView(view, R.id.jingxuan_topimg, "field 'imgTopBanner'", ImageView.class);
    view7f0800d7 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingxuan_recommend_more, "method 'onViewClicked'");
    view7f0800d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingxuan_jingxuan_more, "method 'onViewClicked'");
    view7f0800d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingxuan_tab_1, "method 'onViewClicked'");
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingxuan_tab_2, "method 'onViewClicked'");
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JingXuanFragment target = this.target;
    // Because target is cleared first, a second unbind fails here with this exception and does not
    // touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRecommend = null;
    target.recyclerJingXuan = null;
    target.imgTopBanner = null;

    // Removing each listener drops its reference to the fragment, so the released views no longer
    // hold the fragment.
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
  }
}
