/*
 * Base for lists where a single row is highlighted. Subclasses compare each row's position with
 * selectedPosition in convert, and selectPosition moves that index and redraws the old and the new
 * row.
 */
package com.galrovel.complete.nseven.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 单选适配器
 */
public abstract class SingleSelectAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Index of the marked row; each subclass sets its starting value in its constructor, with -1
     * meaning none.
     */
    protected int selectedPosition;

    public SingleSelectAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean selectPosition(int position) {
        if (selectedPosition == position) {
            return false;
        }
        // Positions past the last item are refused with false, as is the already selected
        // position; with three items, selecting 3 returns false.
        if (position > getItemCount() - 1) {
            return false;
        }

        final int prePosition = selectedPosition;
        selectedPosition = position;
        // The old row is redrawn so its mark clears, and the new row so it gains the mark.
        notifyItemChanged(prePosition);
        notifyItemChanged(selectedPosition);
        return true;
    }
}
