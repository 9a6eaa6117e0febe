/*
 * Lists the strings returned by ArticleFileReader.getSpellingList, which is called once in the
 * constructor, each as the text of an item_spelling row.
 */
package com.galrovel.complete.nseven.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.f.ArticleFileReader;

public class SpellingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SpellingAdapter() {
        super(R.layout.item_spelling, ArticleFileReader.getSpellingList());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
    }
}
