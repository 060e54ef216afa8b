/*
 * Binds message_list to recyclerMessage and routes clicks on the four entry views to onViewClicked
 * through debouncing listeners. MessageFragment creates the binder in onCreateView and calls
 * unbind in onDestroyView. unbind nulls the field and removes the listeners, and a second call
 * throws IllegalStateException.
 */
package com.quavalio.whptjob.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * view2 to view5 keep the entry views so that unbind can remove their click listeners.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'recyclerMessage'", RecyclerView.class);
    // Each entry is required in the layout; findRequiredView throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.message_yaoyue, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.message_tongzhi, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.message_kefu, "method 'onViewClicked'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view5 = Utils.findRequiredView(source, R.id.message_tieshi, "method 'onViewClicked'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown, so a repeated unbind fails at the guard.
    this.target = null;

    // Nulling the field releases the destroyed view; MessageFragment binds again on its next
    // onCreateView.
    target.recyclerMessage = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
