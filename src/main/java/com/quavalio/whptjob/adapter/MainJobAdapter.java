/*
 * Binds each JobEntity's title, price and pay type to a main-list row. The pay type goes into the
 * item_mainjob_mark view, and the price is shown without a currency prefix.
 */
package com.quavalio.whptjob.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.bean.JobEntity;

import java.util.List;

public class MainJobAdapter extends BaseQuickAdapter<JobEntity, BaseViewHolder> {
    public MainJobAdapter(int layoutResId, List<JobEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JobEntity itemEntity) {
        baseViewHolder.setText(R.id.item_mainjob_title, itemEntity.getTitle());
        baseViewHolder.setText(R.id.item_mainjob_price, itemEntity.getPrice());
        baseViewHolder.setText(R.id.item_mainjob_mark, itemEntity.getPaytype());
    }
}
