/*
 * Callback with one method for confirming and one for cancelling a dialog.
 */
package com.quavalio.whptjob.callback;

public interface DialogCallBack {
    void ConfirmCallback();
    void CancelCallBack();
}
