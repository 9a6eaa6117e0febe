// The view accessors of the layout activity_nursery_rhyme, as NurseryRhymeActivity imports them.
package kotlinx.android.synthetic.main.activity_nursery_rhyme

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.galrovel.complete.nseven.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each accessor is an extension property on any Activity. It looks the view up again through
 * findViewById on every read, so nothing is cached and each read searches the view tree. The view
 * type comes from the declared property type.
 */
val Activity.topBarLayout: QMUITopBarLayout get() = findViewById(R.id.topBarLayout)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.qfl_video: QMUIFrameLayout get() = findViewById(R.id.qfl_video)
val Activity.video_view: VideoView get() = findViewById(R.id.video_view)
val Activity.pb_video: ProgressBar get() = findViewById(R.id.pb_video)
val Activity.sb_video: SeekBar get() = findViewById(R.id.sb_video)
/**
 * These are two separate TextViews. Which one holds elapsed time and which holds total time is set
 * by the caller.
 */
val Activity.tv_time1: TextView get() = findViewById(R.id.tv_time1)
val Activity.tv_time2: TextView get() = findViewById(R.id.tv_time2)
val Activity.btn_previous: ImageView get() = findViewById(R.id.btn_previous)
val Activity.btn_play: ImageView get() = findViewById(R.id.btn_play)
val Activity.btn_next: ImageView get() = findViewById(R.id.btn_next)
/**
 * A plain FrameLayout used as a container that any view can be added to.
 */
val Activity.fl_display_ads: FrameLayout get() = findViewById(R.id.fl_display_ads)
