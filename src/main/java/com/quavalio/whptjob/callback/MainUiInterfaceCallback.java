/*
 * Base callback with a no-op clientShare; subclasses override it to act on share calls.
 */
package com.quavalio.whptjob.callback;

public abstract class MainUiInterfaceCallback {
    public void clientShare(int pageid, String msg){

    }
}
