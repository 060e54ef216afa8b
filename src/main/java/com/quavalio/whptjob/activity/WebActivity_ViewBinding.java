/*
 * Binds the view with id web_contains inside a WebActivity to its layoutContain field, and clears
 * that field on unbind. The one-argument constructor searches the activity's decor view, so the
 * activity's content must already be set.
 */
package com.quavalio.whptjob.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavalio.whptjob.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View view) {
        this.target = target;
        target.layoutContain = Utils.findRequiredViewAsType(view, R.id.web_contains, "field 'layoutContain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.layoutContain = null;
    }
}
