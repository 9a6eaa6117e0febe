/*
 * Typing practice: a random HomeModel entry's title2 becomes the text to copy, and the screen
 * shows its length, how many characters have been typed and a running clock. The first edit starts
 * timerRunnable, which ticks once a second on handler. Commit stops it, counts the characters that
 * match the text position by position, and shows that count in a dialog whose confirmation resets
 * the clock and the count.
 */
package com.galrovel.complete.nseven.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.galrovel.complete.nseven.entity.HomeModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;
import java.util.Random;

public class WriteTypeActivity extends BaseAdActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.time)
    TextView tv_time;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.content)
    TextView tv_content;
    @BindView(R.id.count_word)
    TextView count_word;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.count_finish)
    TextView count_finish;
    @BindView(R.id.commit)
    TextView commit;

    private int elapsedSeconds = 0;
    private boolean isTiming = false;
    private int correctCount = 0;
    private String[] words;
    /**
     * Created along with the activity, so it posts to the main thread and timerRunnable may update
     * tv_time directly.
     */
    private Handler handler = new Handler();


    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // For example, 3725 seconds gives 3725 % 3600 = 125, which is 2 minutes and 5 seconds,
            // shown as 02:05; whole hours are dropped.
            int minutes = elapsedSeconds % 3600 / 60;
            int seconds = elapsedSeconds % 60;

            String timeString = String.format("%02d:%02d", minutes, seconds);
            tv_time.setText(timeString);

            // The value is shown before it is advanced, so the first tick of a fresh run shows
            // 00:00.
            if (isTiming) {
                elapsedSeconds++;
            }
            // The runnable reposts itself whether or not isTiming is set, so only removeCallbacks
            // stops the chain.
            handler.postDelayed(this, 1000);
        }
    };

    private void countCorrect(String[] s) {
        // Both loops stop at the shorter array, so extra or missing typed characters are never
        // read out of range. For example, text a,b,c,d,e typed as a,x,c compares three positions
        // and adds 2. The result adds to correctCount, which the caller zeroes first.
        if (s.length > words.length) {
            for (int i = 0; i < words.length; i++) {
                if (s[i].equals(words[i])) {
                    correctCount++;
                }
            }
        } else {
            for (int i = 0; i < s.length; i++) {
                if (s[i].equals(words[i])) {
                    correctCount++;
                }
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_writing_type;
    }

    @Override
    protected void initViews() {
        List<HomeModel> datas = HomeModel.getDatas();
        Random random = new Random();
        // Random.nextInt throws if the list is empty.
        int randomNumber = random.nextInt(datas.size());
        String practiceText = datas.get(randomNumber).title2;
        count_word.setText("共" + practiceText.length() + "字");
        // Split the same way as the typed text is at commit, so positions line up in countCorrect.
        words = practiceText.split("");

        back.setOnClickListener(v -> onBackClick(v));
        tv_content.setText(practiceText);
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = edittext.getText().toString();
                count_finish.setText("已完成" + text.length() + "字");
                // Posting only when the clock is not already running keeps a single chain alive; a
                // second chain would advance the clock twice a second.
                if (!isTiming) {
                    isTiming = true;
                    handler.post(timerRunnable);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the clock; the next edit starts it again. elapsedSeconds keeps its value until
                // the dialog is confirmed, and the count is made afresh on every commit.
                handler.removeCallbacks(timerRunnable);
                isTiming = false;
                String text = edittext.getText().toString();
                String[] split = text.split("");
                correctCount = 0;
                countCorrect(split);
                new QMUIDialog.MessageDialogBuilder(activity).setTitle("正确字数").setMessage(String.valueOf(correctCount)).addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        isTiming = false;
                        elapsedSeconds = 0;
                        correctCount = 0;
                        tv_time.setText("00:00");
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        showAds(bannerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timerRunnable);
    }
}
