/*
 * Base toolbar callback whose left-click handler does nothing unless overridden.
 */
package com.quavalio.whptjob.callback;

public abstract class ToolBarListenerCallBack {
    public void onLeftClick(){

    }

}
