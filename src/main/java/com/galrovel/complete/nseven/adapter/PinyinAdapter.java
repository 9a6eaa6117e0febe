/*
 * Shows each PinyinModel's icon in a row. The second image is revealed only on the row whose
 * position equals the inherited selectedPosition, which selectPosition changes.
 */
package com.galrovel.complete.nseven.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.entity.PinyinModel;

import java.util.List;

public class PinyinAdapter extends SingleSelectAdapter<PinyinModel, BaseViewHolder> {

    public PinyinAdapter(List<PinyinModel> data) {
        super(R.layout.item_pinyin, data);
        // Starting at -1 means no row is marked until the first selection.
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, PinyinModel item) {
        helper.setImageResource(R.id.iv_item1, item.getIcon());
        helper.setGone(R.id.iv_item2, getItemPosition(item) != selectedPosition);
    }
}
