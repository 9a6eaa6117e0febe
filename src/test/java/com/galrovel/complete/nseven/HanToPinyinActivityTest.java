/*
 * Drives the Chinese-to-pinyin screen under Robolectric by clicking its buttons and reading the
 * two text fields, the clipboard and the latest dialog. Before each test, ads are turned off and
 * any pending close target is cleared, so a click acts at once instead of waiting for an ad. The
 * tests check that conversion gives toned syllables joined by commas and that copy fills the
 * clipboard and shows a tip. They also check the tips for empty fields, and that converting
 * unchanged input again leaves an edited result alone.
 */
package com.galrovel.complete.nseven;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovel.complete.nseven.activity.HanToPinyinActivity;
import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.b.BaseAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HanToPinyinActivityTest {

    private HanToPinyinActivity activity;
    private EditText han, pinyin;

    @Before
    public void setUp() {
        // Set before the activity is built, so its setup already sees ads off.
        AdConfig.adDisabled = true;
        BaseAdActivity.pendingCloseClassName = null;
        activity = Robolectric.buildActivity(HanToPinyinActivity.class).setup().get();
        han = activity.findViewById(R.id.etHan);
        pinyin = activity.findViewById(R.id.etPinyin);
    }

    private void tap(int button) {
        activity.findViewById(button).performClick();
        // A click may post work to the main looper; idling runs that work before the assertions
        // read its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The word of the tip dialog now showing. */
    private static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first TextView found depth-first in the dialog's decor view, so the tip text
        // must be the first TextView in that tree.
        return MainActivityTest.find(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>()).get(0).getText().toString();
    }

    @Test
    public void convertGivesCommaSeparatedTonedPinyinAndCopyPutsItOnTheClipboard() {
        han.setText("你好中国");
        tap(R.id.btnConvert);
        assertEquals("nǐ,hǎo,zhōng,guó", pinyin.getText().toString());

        tap(R.id.btnCopy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("nǐ,hǎo,zhōng,guó", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", tip());
    }

    @Test
    public void emptyFieldsShowTipsAndTheSameTextIsNotConvertedAgain() {
        tap(R.id.btnConvert);
        assertEquals("请输入或者粘贴中文！", tip());
        assertEquals("", pinyin.getText().toString());
        tap(R.id.btnCopy);
        assertEquals("没有可复制内容！", tip());

        han.setText("春");
        tap(R.id.btnConvert);
        assertEquals("chūn", pinyin.getText().toString());
        pinyin.setText("edited");
        // The hand edit survives this second convert, which shows the screen skips conversion when
        // the input has not changed since the last one.
        tap(R.id.btnConvert);
        assertEquals("edited", pinyin.getText().toString());
    }
}
