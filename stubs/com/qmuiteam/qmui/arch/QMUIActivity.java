// Stand-in for QMUI's arch QMUIActivity: an AppCompatActivity whose back press goes through doOnBackPressed().
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /** Subclasses override to intercept back; the default finishes as usual. */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
