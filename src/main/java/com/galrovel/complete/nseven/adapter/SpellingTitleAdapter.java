/*
 * Single-select strip of title strings. The selected entry gets the bg_table_pin_item background
 * and every other entry a transparent one.
 */
package com.galrovel.complete.nseven.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrovel.complete.nseven.R;

import java.util.List;

public class SpellingTitleAdapter extends SingleSelectAdapter<String, BaseViewHolder> {

    public SpellingTitleAdapter(List<String> data) {
        super(R.layout.item_spelling_child_title, data);
        // The first title is selected from the start, unlike the lists that start at -1.
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_item);
        tv.setText(item);
        // Both branches set a background, so a recycled view never keeps a stale highlight.
        if(getItemPosition(item) == selectedPosition){
            tv.setBackgroundResource(R.drawable.bg_table_pin_item);
        }else {
            tv.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
