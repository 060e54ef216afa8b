/*
 * Renders JobEntity rows with title, pay type, a "￥"-prefixed price and company name into the same
 * item_jingxuan view ids as CollectAdapter. It registers no cancel click and makes no background
 * changes.
 */
package com.quavalio.whptjob.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.bean.JobEntity;

import java.util.ArrayList;
import java.util.List;

public class SignHistoryAdapter extends BaseQuickAdapter<JobEntity, BaseViewHolder> {

    public SignHistoryAdapter(int layoutResId) {
        // Starts from an empty ArrayList rather than null.
        super(layoutResId, new ArrayList<JobEntity>());
    }

    public SignHistoryAdapter(int layoutResId, List<JobEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JobEntity jobEntity) {
        baseViewHolder.setText(R.id.item_jingxuan_title, jobEntity.getTitle());
        baseViewHolder.setText(R.id.item_jingxuan_paytype, jobEntity.getPaytype());
        baseViewHolder.setText(R.id.item_jingxuan_price, "￥" + jobEntity.getPrice());
        baseViewHolder.setText(R.id.item_jingxuan_companyname, jobEntity.getCompanyname());
    }
}
