/*
 * Builds FeedbackActivity with ads off and checks its top bar title. It then taps submit and
 * expects a success toast and the activity to be finishing.
 */
package com.galrovel.complete.nseven.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.AdConfig;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void submitThanksAndCloses() {
        AdConfig.adDisabled = true;
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("问题反馈", ((QMUITopBarLayout) feedback.findViewById(R.id.topbar)).getTitleView().getText().toString());

        // The toast and the finish are checked only after idling the main looper, in case the
        // click posts them.
        feedback.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
