/*
 * Base callback whose time and option handlers do nothing, so a subclass overrides only the one it
 * needs.
 */
package com.quavalio.whptjob.callback;

import android.view.View;

import java.util.Date;

public abstract class PickerViewSelectCallBack {

    public void OnTimeSelect(Date date, View v) {

    }


    public void OnOptionSelect(int options1, int options2, int options3, View v) {

    }
}
