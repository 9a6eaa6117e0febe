/*
 * Robolectric tests for the typing practice screen, which shows a text from HomeModel and times
 * and scores what is typed against it. The helpers read TextViews and advance the main looper
 * clock to move the timer. They also drive the result dialog: commit() taps 提交 and reads the
 * correct count, and confirm() presses the dialog's button. The tests check when the clock runs,
 * stops or resets, and how characters are counted by position.
 */
package com.galrovel.complete.nseven.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.entity.HomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WriteTypeActivityTest {

    private WriteTypeActivity screen;
    private TextView ok;

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Advancing the main looper clock is what makes the on-screen timer tick.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * A depth-first walk that collects TextViews in layout order, so a dialog's title, message and
     * button come out in that order.
     */
    private static List<TextView> texts(View root, List<TextView> found) {
        if (root instanceof TextView) found.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    /** Taps 提交 and returns the message of the 正确字数 dialog (its texts: title, message, 确定). */
    private String commit() {
        screen.findViewById(R.id.commit).performClick();
        // Relies on the result dialog holding exactly these TextViews in order: the title, the
        // message with the count, then the 确定 button.
        List<TextView> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.get(0).getText().toString().startsWith("正确字数"));
        // Kept so that confirm() can press the button of the dialog that the latest commit()
        // opened.
        ok = shown.get(2);
        return shown.get(1).getText().toString();
    }

    /**
     * Must follow commit(). It taps the stored button, then idles the looper so the dismissal runs
     * before the check.
     */
    private void confirm() {
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void typingIsTimedAndCountedByPosition() {
        AdConfig.adDisabled = true;
        screen = Robolectric.buildActivity(WriteTypeActivity.class).setup().get();
        String content = text(R.id.content);
        assertTrue(HomeModel.getDatas().stream().anyMatch(m -> m.title2.equals(content)));
        assertEquals("共" + content.length() + "字", text(R.id.count_word));
        wait(2);
        // The clock does not start before any input: two seconds pass and it still reads 00:00.
        assertEquals("00:00", text(R.id.time));

        EditText edit = screen.findViewById(R.id.edittext);
        // Six characters with the fourth replaced. 已完成 counts every typed character, giving 6,
        // while commit counts only the characters equal to content at the same index, giving 5.
        edit.setText(content.substring(0, 3) + "错" + content.substring(4, 6));
        assertEquals("已完成6字", text(R.id.count_finish));
        wait(3);
        assertEquals("00:03", text(R.id.time));

        assertEquals("5", commit());
        // While the result dialog is up the clock is stopped, so it still reads 00:03 two seconds
        // later.
        wait(2);
        assertEquals("00:03", text(R.id.time));
        confirm();
        // Confirming resets the clock, but the typed text stays, so a second commit gives 5 again.
        assertEquals("00:00", text(R.id.time));
        assertEquals("5", commit());
        confirm();

        // Characters past the end of content have no position to match, so the count is
        // content.length(). The clock starts again on this input and reaches 00:01.
        edit.setText(content + "多余");
        wait(1);
        assertEquals("00:01", text(R.id.time));
        assertEquals(String.valueOf(content.length()), commit());
    }

    @Test
    public void aResultDismissedWithoutConfirmingKeepsTheCountAndTheClock() {
        AdConfig.adDisabled = true;
        screen = Robolectric.buildActivity(WriteTypeActivity.class).setup().get();
        String content = text(R.id.content);
        EditText edit = screen.findViewById(R.id.edittext);
        edit.setText(content.substring(0, 2));
        wait(2);
        assertEquals("2", commit());
        // cancel() closes the dialog without its button, which keeps both the count and the
        // elapsed time.
        ShadowDialog.getLatestDialog().cancel();
        assertEquals("2", commit());
        ShadowDialog.getLatestDialog().cancel();

        edit.setText(content.substring(0, 3));
        wait(3);
        // The two earlier seconds plus three more give 2 + 3 = 5, so cancelling did not reset the
        // clock.
        assertEquals("00:05", text(R.id.time));
        assertEquals("3", commit());
    }
}
