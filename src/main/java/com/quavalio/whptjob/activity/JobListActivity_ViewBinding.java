/*
 * Binds the refresh layout and job list views of JobListActivity into its fields and clears them
 * again on unbind.
 */
package com.quavalio.whptjob.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class JobListActivity_ViewBinding implements Unbinder {
    private JobListActivity target;

    public JobListActivity_ViewBinding(JobListActivity target) {
        // Without a source view the activity's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public JobListActivity_ViewBinding(JobListActivity target, View source) {
        this.target = target;
        // Fails with an exception when the id is missing or the view is not of the named type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.joblist_list, "field 'recyclerList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JobListActivity target = this.target;
        // A second unbind call throws, and the target is dropped first so the binding no longer
        // holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.refreshLayout = null;
        target.recyclerList = null;
    }
}
