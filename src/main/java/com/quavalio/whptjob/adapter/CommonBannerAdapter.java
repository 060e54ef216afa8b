/*
 * Feeds BannerEntity items to a banner. Each page is a full-size, center-cropped ImageView made in
 * code. Binding loads the entity's pic into that view through GlideHelper, using the context given
 * at construction. The holder only keeps a typed reference to the view.
 */
package com.quavalio.whptjob.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.whptjob.bean.BannerEntity;
import com.quavalio.whptjob.utils.GlideHelper;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CommonBannerAdapter extends BannerAdapter<BannerEntity, CommonBannerAdapter.BannerImageHolder> {
    Context curContext = null;

    public CommonBannerAdapter(Context curCont, List<BannerEntity> mDatas) {
        super(mDatas);
        curContext = curCont;
    }

    @Override
    public CommonBannerAdapter.BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated. BannerImageHolder casts its root view to ImageView, so the view
        // created here must stay an ImageView.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
        // Uses the context stored by the constructor, not parent.getContext(). The image request
        // is tied to whatever context the caller passed in.
        GlideHelper.DisplayHalfImage(curContext, data.getPic(), holder.imageView);
    }

    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageHolder(View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }
}
