/*
 * Binds MessageDetailActivity's content text and four buttons, forwarding each button's click to
 * onViewClick and detaching everything in unbind.
 */
package com.quavalio.whptjob.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;
    /**
     * The button views are remembered only so unbind can clear their click listeners.
     */
    private View telView, wxView, zwView, copyView;

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        // The single-argument form searches the activity's decor view, so the content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;
        // Throws if message_detail_content is missing or is not a TextView.
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.message_detail_content, "field 'txtContent'", TextView.class);
        View view0 = Utils.findRequiredView(source, R.id.message_detail_tel, "method 'onViewClick'");
        telView = view0;
        // Debounced so that a double tap within one frame reaches onViewClick once. The tapped
        // view is passed on so the activity can switch on its id.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.message_detail_wx, "method 'onViewClick'");
        wxView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.message_detail_zw, "method 'onViewClick'");
        zwView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.message_detail_copy, "method 'onViewClick'");
        copyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing, and the target is nulled first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtContent = null;
        // Listeners are removed so the views no longer reach back into the activity after
        // unbinding.
        telView.setOnClickListener(null);
        telView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        zwView.setOnClickListener(null);
        zwView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
