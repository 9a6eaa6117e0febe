package com.galrovel.complete.nseven.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galrovel.complete.nseven.App;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.HashMap;

public final class HanToPinyinActivity extends BaseAdActivity {
    /**
     * Maps view id to view, filled on demand by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * The last converted input. Empty input never reaches the comparison with it.
     */
    private String lastInput = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_han_to_pinyin;
    }

    @Override
    protected void initViews() {
        View topbar = _$_findCachedViewById(R.id.topbar);
        ((QMUITopBarLayout)topbar).setTitle("汉字转拼音");
        ((QMUITopBarLayout)_$_findCachedViewById(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HanToPinyinActivity.this.finish();
            }
        });
        FrameLayout bannerView = (FrameLayout)this._$_findCachedViewById(R.id.bannerView);
        this.showAds(bannerView);
    }

    // Looks up a view by id and caches it for later calls
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // The result is stored even when it is null. A stored null is looked up again on the
            // next call.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Handles the convert and copy buttons; any other view is ignored.
     */
    public final void onBtnClick(View v) throws PinyinException {
        String input;
        String src;
        if (v.equals((QMUIAlphaImageButton)this._$_findCachedViewById(R.id.btnConvert))) {
            QMUIKeyboardHelper.hideKeyboard((EditText)this._$_findCachedViewById(R.id.etHan));
            input = ((EditText)this._$_findCachedViewById(R.id.etHan)).getText().toString();
            boolean inputEmpty = input.length() == 0;
            EditText pinyinText;
            if (inputEmpty) {
                QMUITopBarLayout topBar = (QMUITopBarLayout)this._$_findCachedViewById(R.id.topbar);
                this.showTipDialog(topBar, "请输入或者粘贴中文！");
            } else {
                // Same text as the last conversion, so the pinyin is not recomputed.
                if (input.equals(this.lastInput)) {
                    return;
                }

                System.out.println("change");
                this.lastInput = input;
                // Converts with "," as the separator and the WITH_TONE_MARK option.
                src = PinyinHelper.convertToPinyinString(input, ",", PinyinFormat.WITH_TONE_MARK);
                pinyinText = (EditText)this._$_findCachedViewById(R.id.etPinyin);
                pinyinText.setText(src);
            }
        } else {
            if (!v.equals((QMUIAlphaImageButton)this._$_findCachedViewById(R.id.btnCopy))) {
                return;
            }

            QMUIKeyboardHelper.hideKeyboard((EditText)this._$_findCachedViewById(R.id.etPinyin));
            src = ((EditText)this._$_findCachedViewById(R.id.etPinyin)).getText().toString();
            boolean srcEmpty = src.length() == 0;
            if (srcEmpty) {
                QMUITopBarLayout topBar = (QMUITopBarLayout)this._$_findCachedViewById(R.id.topbar);
                this.showTipDialog(topBar, "没有可复制内容！");
            } else {
                // Goes through the App instance, which is set in App.onCreate.
                App.getContext().copyToClipboard(src);
                QMUITopBarLayout topBar = (QMUITopBarLayout)this._$_findCachedViewById(R.id.topbar);
                this.showTipDialog(topBar, "复制成功~");
            }
        }
    }
}
