/*
 * Click listener that captures a position when it is built and passes that position to
 * onClickWithPosition on every click.
 */
package com.quavalio.whptjob.callback;

import android.view.View;

public abstract class PositionClickListener implements View.OnClickListener {

    private int position;

    public PositionClickListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        onClickWithPosition(position);
    }

    public abstract void onClickWithPosition(int position);
}
