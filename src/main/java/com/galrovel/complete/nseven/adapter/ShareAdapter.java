/*
 * Renders DataModel rows in item_share. The title is shown as it is, and the HTML content is
 * reduced to the plain text of its div.contson elements. Jsoup parses that HTML again on every
 * bind, and content with no such div yields an empty string.
 */
package com.galrovel.complete.nseven.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.entity.DataModel;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ShareAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ShareAdapter(List<DataModel> data) {
        super(R.layout.item_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        String content;
        try {
            Document doc = Jsoup.parse(item.getContent());
            content = doc.select("div.contson").text();
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure the content view is given null, so a recycled row does not keep
            // the previous row's text.
            content = null;
        }
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.content,content);
    }
}
