/*
 * Looks up MainFragment's views in the given root, assigns them to its fields, and routes clicks
 * on five views to onViewClicked through debouncing listeners. MainFragment creates the binder in
 * onCreateView and calls unbind in onDestroyView. unbind nulls the fields and removes the
 * listeners, and calling it a second time throws IllegalStateException.
 */
package com.quavalio.whptjob.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private MainFragment target;

  /**
   * view2 to view6 keep the clicked views so that unbind can remove their listeners.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'topBanner'", Banner.class);
    // main_tab_4 is both the imgTab field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.main_tab_4, "field 'imgTab' and method 'onViewClicked'");
    target.imgTab = Utils.castView(view, R.id.main_tab_4, "field 'imgTab'", ImageView.class);
    view2 = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks before forwarding the click
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.main_recommends, "field 'recyclerRecommend'", RecyclerView.class);
    target.recyclerBottoms = Utils.findRequiredViewAsType(source, R.id.main_bottoms, "field 'recyclerBottoms'", RecyclerView.class);
    view3 = Utils.findRequiredView(source, R.id.main_tab_1, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.main_tab_2, "method 'onViewClicked'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view5 = Utils.findRequiredView(source, R.id.main_tab_3, "method 'onViewClicked'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view6 = Utils.findRequiredView(source, R.id.main_recommend_more, "method 'onViewClicked'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the guard above.
    this.target = null;

    // After this, callbacks that arrive late find these fields null, which is why MainFragment
    // checks refreshLayout and topBanner for null.
    target.refreshLayout = null;
    target.topBanner = null;
    target.imgTab = null;
    target.recyclerRecommend = null;
    target.recyclerBottoms = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
