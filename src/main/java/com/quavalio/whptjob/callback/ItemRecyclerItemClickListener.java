package com.quavalio.whptjob.callback;

/**
 * Item click that also reports which view inside the item was tapped.
 */
public interface ItemRecyclerItemClickListener {
    /**
     * 监听事件
     *
     * @param postion 监听listview的item位置
     * @param viewId  监听item里面的view的id
     */
    void onItemClick(int postion, int viewId);
}
