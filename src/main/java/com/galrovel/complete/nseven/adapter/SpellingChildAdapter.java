/*
 * Single-select list of strings that shows each text and reveals a marker image only on the
 * selected row; nothing is selected at the start.
 */
package com.galrovel.complete.nseven.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrovel.complete.nseven.R;

import java.util.List;

public class SpellingChildAdapter extends SingleSelectAdapter<String, BaseViewHolder> {

    public SpellingChildAdapter(List<String> data) {
        super(R.layout.item_spelling_child, data);
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.qfftv_item, item);
        // getItemPosition looks up the row by equality, so with duplicate texts the first copy's
        // position is what gets compared.
        helper.setGone(R.id.iv_item, getItemPosition(item) != selectedPosition);
    }
}
