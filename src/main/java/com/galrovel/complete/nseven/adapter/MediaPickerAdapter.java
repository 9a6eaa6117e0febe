/*
 * Shows a grid of MediaModel entries and tracks which ones the user has picked. convert draws each
 * cell from the item and from selectedItems, so every change to that list is followed by
 * notifyItemChanged on the affected positions. The constructor registers the adapter as its own
 * click listener. With maxCount of 1 a new tap replaces the previous pick; with any other limit,
 * taps past it are refused and reported through OnMaxReachedListener.
 */
package com.galrovel.complete.nseven.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.entity.MediaModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Media grid that allows up to maxCount selected items; row taps are handled in onItemClick().
 */
public class MediaPickerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * Picked items in tap order; contains and remove compare entries with MediaModel.equals.
     */
    private final ArrayList<MediaModel> selectedItems = new ArrayList<>();
    private final int maxCount;

    public MediaPickerAdapter(List<MediaModel> data, int maxCount) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.maxCount = maxCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        QMUIRadiusImageView2 view = helper.getView(R.id.qiv2_item);
        // Flag 1 entries show a fixed audio icon instead of loading their path.
        if(item.getFlag() == 1){
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.setImageResource(R.drawable.icon_audio);
        }else {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(item.getPath()).into(view);
        }

        CheckBox cb = helper.getView(R.id.cb_item);
        cb.clearFocus();
        // The checked state is recomputed from selectedItems on every bind, so a recycled cell
        // never keeps the previous item's tick.
        cb.setChecked(selectedItems.contains(item));

        TextView tv = helper.getView(R.id.tv_item);
        // Flag 0 hides the duration label; any other flag shows the getDuration text.
        if(item.getFlag() == 0){
            tv.setVisibility(View.GONE);
        }else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getDuration());
        }
    }

    /**
     * Returns the internal list itself, not a copy, so a caller's changes alter what later binds
     * show as checked.
     */
    public ArrayList<MediaModel> getSelectedItems() {
        return selectedItems;
    }

    private OnMaxReachedListener maxListener;

    public interface OnMaxReachedListener {
        void onMaxReached();
    }

    public void setMaxListener(OnMaxReachedListener maxListener) {
        this.maxListener = maxListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaModel data = getItem(position);
        if (selectedItems.contains(data)) {
            selectedItems.remove(data);
        } else {
            // With maxCount 1, say A is picked and B is tapped: A's position is looked up, the
            // list is cleared, A's cell is redrawn unchecked, then B is added and its cell
            // redrawn.
            if (maxCount == 1) {
                if (selectedItems.size() == maxCount) {
                    final MediaModel preData = selectedItems.get(0);
                    final int preChoose = getItemPosition(preData);
                    selectedItems.clear();
                    notifyItemChanged(preChoose);
                }
            } else {
                // For other limits, say 9 with 9 already picked, a tenth tap notifies the listener
                // and returns before adding or redrawing anything.
                if (selectedItems.size() == maxCount) {
                    if (maxListener != null) {
                        maxListener.onMaxReached();
                    }
                    return;
                }
            }
            selectedItems.add(data);
        }
        // Redraws the tapped cell after both a deselection and a selection.
        notifyItemChanged(position);
    }
}
