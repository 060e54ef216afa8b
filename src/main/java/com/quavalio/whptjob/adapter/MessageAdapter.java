/*
 * Shows each JobEntity as a message row: the company name, then a contact line built from the
 * first entry of contact_way and from contact_type.
 */
package com.quavalio.whptjob.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavalio.whptjob.R;
import com.quavalio.whptjob.bean.JobEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<JobEntity, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List<JobEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JobEntity itemEntity) {
        baseViewHolder.setText(R.id.item_message_name, itemEntity.getCompanyname());
        // Both default to empty, so a null or empty contact list or a null type never throws. For
        // example, type "QQ" with no entries gives "我的QQ号:添加时请备注...".
        String contact_way = "";
        String contact_type = "";
        if (itemEntity.getContact_way() != null && itemEntity.getContact_way().size() > 0){
            contact_way = itemEntity.getContact_way().get(0);
        }
        if (itemEntity.getContact_type() != null) {
            contact_type = itemEntity.getContact_type();
        }
        // Any other type clears the content text. "手机号" shares the WeChat wording.
        if (contact_type.equals("QQ")) {
            baseViewHolder.setText(R.id.item_message_content, "我的QQ号:" + contact_way + "添加时请备注...");
        }else if (contact_type.equals("微信") || contact_type.equals("手机号")) {
            baseViewHolder.setText(R.id.item_message_content, "我的微信号:" + contact_way + "添加时请备注...");
        } else {
            // The empty string is set explicitly rather than skipping the call, which clears text
            // left over from a recycled row.
            baseViewHolder.setText(R.id.item_message_content, "");
        }
    }
}
