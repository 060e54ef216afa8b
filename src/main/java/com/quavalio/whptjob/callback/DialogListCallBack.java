/*
 * Callback that receives a chosen list item's position and its text.
 */
package com.quavalio.whptjob.callback;

public interface DialogListCallBack {
    void ItemsCallBack(int position,CharSequence msg);
}
