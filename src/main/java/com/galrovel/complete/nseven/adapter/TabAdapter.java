/*
 * Row of tab buttons whose selected index is kept in the adapter. convert paints the selected tab
 * white on ic_check and every other tab black on ic_check_f. It also attaches a click handler that
 * moves the selection, redraws the affected tabs and reports the choice through
 * OnTabSelectListener.
 */
package com.galrovel.complete.nseven.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrovel.complete.nseven.R;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The first tab starts selected, and no callback fires for this initial choice.
     */
    private int selectedIndex =0;

    public OnTabSelectListener tabListener;

    public interface OnTabSelectListener {
        void onTabSelected(String tag);
    }

    public void setTabListener(OnTabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    public TabAdapter(List<String> data) {
        super(R.layout.item_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.btn, item);
        TextView tv = helper.getView(R.id.btn);
        // The position found at bind time is captured by the click handler; a duplicated title
        // resolves to its first occurrence.
        final int position = getItemPosition(item);
        if(selectedIndex == position){
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setBackgroundResource(R.mipmap.ic_check);
        }else {
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setBackgroundResource(R.mipmap.ic_check_f);
        }

        tv.setOnClickListener(v -> {
            // Tapping the tab that is already selected reports null rather than its text; for
            // example, tapping tab 0 at the start calls onTabSelected(null).
            if (selectedIndex == position) {
                if (tabListener != null) {
                    tabListener.onTabSelected(null);
                }
            } else {
                // The old and new tabs are redrawn before the listener receives the new tab's
                // text.
                final int preIndex = selectedIndex;
                selectedIndex = position;
                notifyItemChanged(preIndex);
                notifyItemChanged(selectedIndex);

				if (tabListener != null) {
                    tabListener.onTabSelected(item);
                }
			}
        });

    }
}
