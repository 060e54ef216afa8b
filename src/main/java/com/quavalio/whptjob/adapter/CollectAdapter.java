/*
 * Fills one row per JobEntity with its title, pay type, price (with "￥" put in front) and company
 * name. It also registers the item_jingxuan_cancel view, so taps on it go to the adapter's
 * child-click listener and not only to the row click.
 */
package com.quavalio.whptjob.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.bean.JobEntity;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<JobEntity, BaseViewHolder> {
    public CollectAdapter(int layoutResId) {
        // Starts from an empty ArrayList, so the adapter never holds a null data list.
        super(layoutResId, new ArrayList<JobEntity>());
    }

    public CollectAdapter(int layoutResId, List<JobEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JobEntity jobEntity) {
        baseViewHolder.setText(R.id.item_jingxuan_title, jobEntity.getTitle());
        baseViewHolder.setText(R.id.item_jingxuan_paytype, jobEntity.getPaytype());
        baseViewHolder.setText(R.id.item_jingxuan_price, "￥" + jobEntity.getPrice());
        baseViewHolder.setText(R.id.item_jingxuan_companyname, jobEntity.getCompanyname());
        baseViewHolder.addOnClickListener(R.id.item_jingxuan_cancel);
    }
}
