/*
 * Converts typed or pasted Chinese text to tone-marked pinyin and copies the result to the
 * clipboard. Views are fetched through findCachedView, which keeps them in a map keyed by id.
 * onBtnClick works out which button was pressed by comparing the clicked view with the cached
 * ones. It skips conversion when the input matches lastInput, the last converted text.
 */
package com.galrovel.complete.nseven.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galrovel.complete.nseven.App;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.HashMap;

public final class HanToPinyinActivity extends BaseAdActivity {
    /**
     * Maps view id to view, filled on demand by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Starts empty; empty input is rejected before this comparison is ever made.
     */
    private String lastInput = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_han_to_pinyin;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)findCachedView(R.id.topbar)).setTitle("汉字转拼音");
        ((QMUITopBarLayout)findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HanToPinyinActivity.this.finish();
            }
        });
        FrameLayout bannerView = (FrameLayout)this.findCachedView(R.id.bannerView);
        this.showAds(bannerView);
    }

    // Looks up a view by id and caches it for later calls
    public View findCachedView(int id) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The raw map is keyed by the boxed Integer id.
        View view = (View)this.viewCache.get(id);
        // A missing view caches null, so the next call for that id searches the layout again.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void onBtnClick(View v) throws PinyinException {
        String input;
        String src;
        // View does not override equals, so this is an identity check against the cached button.
        if (v.equals(this.findCachedView(R.id.btnConvert))) {
            QMUIKeyboardHelper.hideKeyboard((EditText)this.findCachedView(R.id.etHan));
            input = ((EditText)this.findCachedView(R.id.etHan)).getText().toString();
            if (input.length() == 0) {
                this.showTipDialog(this.findCachedView(R.id.topbar), "请输入或者粘贴中文！");
            } else {
                // Repeating the last converted text returns early and leaves etPinyin untouched,
                // even if it was edited since.
                if (input.equals(this.lastInput)) {
                    return;
                }

                System.out.println("change");
                // Updated before converting, so if convertToPinyinString throws, the same input is
                // skipped on the next click.
                this.lastInput = input;
                // Syllables are joined with commas and carry tone marks, so "你好" becomes "nǐ,hǎo".
                src = PinyinHelper.convertToPinyinString(input, ",", PinyinFormat.WITH_TONE_MARK);
                ((EditText)this.findCachedView(R.id.etPinyin)).setText(src);
            }
        } else {
            // Clicks from any view other than the two buttons are ignored.
            if (!v.equals(this.findCachedView(R.id.btnCopy))) {
                return;
            }

            QMUIKeyboardHelper.hideKeyboard((EditText)this.findCachedView(R.id.etPinyin));
            src = ((EditText)this.findCachedView(R.id.etPinyin)).getText().toString();
            if (src.length() == 0) {
                this.showTipDialog(this.findCachedView(R.id.topbar), "没有可复制内容！");
            } else {
                // Goes through the application instance, which getContext() returns once
                // App.onCreate has run.
                App.getContext().copyToClipboard(src);
                this.showTipDialog(this.findCachedView(R.id.topbar), "复制成功~");
            }
        }
    }
}
