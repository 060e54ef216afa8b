/*
 * Binds a JobEntity's title, pay type, price and company name to a recommendation row. Unlike the
 * "￥"-prefixed adapters, it shows the price exactly as the entity gives it.
 */
package com.quavalio.whptjob.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.bean.JobEntity;

import java.util.List;

public class JobDetailRecommendAdapter extends BaseQuickAdapter<JobEntity, BaseViewHolder> {
    public JobDetailRecommendAdapter(int layoutResId, List<JobEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JobEntity itemEntity) {
        baseViewHolder.setText(R.id.item_jobdetail_title, itemEntity.getTitle());
        baseViewHolder.setText(R.id.item_jobdetail_paytype, itemEntity.getPaytype());
        // No currency sign is added here.
        baseViewHolder.setText(R.id.item_jobdetail_price, itemEntity.getPrice());
        baseViewHolder.setText(R.id.item_jobdetail_companyname, itemEntity.getCompanyname());
    }
}
