/*
 * Renders JobEntity rows with title, pay type, a "￥"-prefixed price and company name. When built
 * with page type 1, it also sets the item_jingxuan_bg background by layout position, giving the
 * first three rows their own images.
 */
package com.quavalio.whptjob.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.bean.JobEntity;

import java.util.ArrayList;
import java.util.List;

public class JingXuanAdapter extends BaseQuickAdapter<JobEntity, BaseViewHolder> {
    /**
     * Stays 0 when either of the two shorter constructors is used, which skips the background
     * switch entirely.
     */
    private int pagetype;

    public JingXuanAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<JobEntity>());
    }

    public JingXuanAdapter(int layoutResId, List<JobEntity> data) {
        super(layoutResId, data);
    }

    public JingXuanAdapter(int layoutResId, List<JobEntity> data, int pageType) {
        super(layoutResId, data);
        pagetype = pageType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JobEntity jobEntity) {
        if (pagetype == 1) {
            // The first three items get their own backgrounds
            int position = baseViewHolder.getLayoutPosition();
            // Rows from position 3 on get no background, as the layout has none.
            switch (position) {
                case 0:
                    baseViewHolder.setBackgroundRes(R.id.item_jingxuan_bg, R.mipmap.message_9);
                    break;
                case 1:
                    baseViewHolder.setBackgroundRes(R.id.item_jingxuan_bg, R.mipmap.message_10);
                    break;
                case 2:
                    baseViewHolder.setBackgroundRes(R.id.item_jingxuan_bg, R.mipmap.message_11);
                    break;
                // Resource 0 clears the background. Holders are recycled, so without this a row
                // reused from positions 0 to 2 would keep showing that row's image further down
                // the list.
                default:
                    baseViewHolder.setBackgroundRes(R.id.item_jingxuan_bg, 0);
            }
        }
        // The text fields are bound for every page type, after any background change.
        baseViewHolder.setText(R.id.item_jingxuan_title, jobEntity.getTitle());
        baseViewHolder.setText(R.id.item_jingxuan_paytype, jobEntity.getPaytype());
        baseViewHolder.setText(R.id.item_jingxuan_price, "￥" + jobEntity.getPrice());
        baseViewHolder.setText(R.id.item_jingxuan_companyname, jobEntity.getCompanyname());
    }
}
