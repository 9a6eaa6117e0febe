package com.galrovel.complete.nseven.e;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int topSpacing;//上下间距
    private int spacing;//左右间距

    /**
     * @param spanCount    多少列布局
     * @param topSpacing 上下间距
     * @param spacing 左右间距
     */
    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }


    /**
     * 获取Item是否offset以及offset距离
     * @param outRect 设置item偏移量
     * @param view item对应View
     * @param parent RecyclerView
     * @param state RecyclerView状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        /**
         * **得到每一个条目图标位置
         */
        int position = parent.getChildAdapterPosition(view);

        // 按列把左右间距均分到每个条目
        int column = position % spanCount; // item 所在的列
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if (position >= spanCount) {
            //盖子的条目上下之间的距离
            outRect.top = topSpacing;
        }
    }
}
