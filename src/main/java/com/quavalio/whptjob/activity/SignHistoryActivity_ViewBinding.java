/*
 * Binds SignHistoryActivity's refresh layout and recycler list from a view tree and nulls them in
 * unbind. It registers no click listeners, so unbind only clears the two fields. A second unbind
 * throws because the target is already cleared.
 */
package com.quavalio.whptjob.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SignHistoryActivity_ViewBinding implements Unbinder {
  private SignHistoryActivity target;

  public SignHistoryActivity_ViewBinding(SignHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignHistoryActivity_ViewBinding(SignHistoryActivity target, View source) {
    this.target = target;

    // The refresh layout is looked up as RefreshLayout, so the view with this id must implement
    // that interface.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.signhistory_list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerList = null;
  }
}
