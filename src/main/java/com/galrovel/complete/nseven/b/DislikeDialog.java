/*
 * Feedback dialog for a banner ad built on the SDK's dislike dialog base. The constructor flattens
 * the ad's nested feedback options into one list, which an inner adapter renders as plain text
 * rows in the SDK list view. Tapping a row dismisses the dialog and passes the chosen option to
 * the registered listener; AdManager uses that to remove the banner.
 */
package com.galrovel.complete.nseven.b;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.galrovel.complete.nseven.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告反馈弹窗
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Kept alongside the flattened words; only filterWords feeds the list.
     */
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    private FilterSelectListener filterSelectListener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // Flattened once at construction, so the list reflects the options at that moment.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * 将二次选项铺平成一维集合
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> words) {
        // Depth-first recursion: a word with second-level options is replaced by its leaves. For
        // example, [A, B(with B1, B2), C] becomes [A, B1, B2, C]; a null list gives an empty one.
        List<FilterWord> result = new ArrayList<>();
        if (words == null) return result;
        for (FilterWord word : words) {
            if (word.hasSecondOptions()) {
                result.addAll(flattenFilterWords(word.getOptions()));
            } else {
                result.add(word);
            }
        }
        return result;
    }

    public void setFilterSelectListener(FilterSelectListener listener) {
        filterSelectListener = listener;
    }

    public void setDislikeCallback(DislikeCallback callback) {
    }

    class FilterWordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Treats a null list as empty, so the list view shows zero rows.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord word = (FilterWord) getItem(position);
            // A new TextView is built for every row instead of reusing convertView; padding is 40
            // pixels on each side.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(word.getName());
            return textView;
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(FilterWord filterWord);
    }

    public interface DislikeCallback {
    }

    // 配置dislike对话框的样式
    @Override
    public int getLayoutId() {
        // The layout and list id returned below must match, since onCreate looks up that list view
        // by id.
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Returning null leaves layout parameters to the base class.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView ld = findViewById(R.id.lv_dislike_custom);
        ld.setAdapter(new FilterWordAdapter());
        ld.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before notifying, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (filterSelectListener != null) {
                    FilterWord filterWord = null;
                    // If the item can't be read the listener still fires, with null, so the caller
                    // must accept a null word.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable throwable) {
                        // 取不到选项时回调 null
                    }
                    filterSelectListener.onFilterSelected(filterWord);
                }
            }
        });
    }

}
