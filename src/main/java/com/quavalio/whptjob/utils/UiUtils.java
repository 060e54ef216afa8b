/*
 * Converts dp to pixels and exposes the display metrics, both taken from the given context's
 * resources.
 */
package com.quavalio.whptjob.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class UiUtils {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
