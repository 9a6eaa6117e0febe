/*
 * Plays the clips of one category in a player with a seek bar, previous/next controls and a title
 * menu. initViews reads the "position" extra, loads the clip list and registers every listener,
 * then loadCurrentVideo sets the path for currentPlayPosition. When the clip is prepared, the
 * prepared listener sizes the frame, starts playback and begins the PlaybackHandler loop, which
 * polls the position every 50 ms until playback stops. Tapping the frame toggles orientation, and
 * onConfigurationChanged then resizes the frame. The listeners, the handler and the resize code
 * share currentPlayPosition, isSeeking and the last fitted frame size.
 */
package com.galrovel.complete.nseven.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.galrovel.complete.nseven.App
import com.galrovel.complete.nseven.R
import com.galrovel.complete.nseven.b.BaseAdActivity
import com.galrovel.complete.nseven.entity.NurseryRhymeModel
import com.galrovel.complete.nseven.f.MediaScanner
import com.galrovel.complete.nseven.util.ThisUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView
import kotlinx.android.synthetic.main.activity_nursery_rhyme.*

class NurseryRhymeActivity : BaseAdActivity() {

    private lateinit var videos: ArrayList<NurseryRhymeModel>

    // Index into videos of the clip being shown. Previous and next wrap it at both ends, and the
    // menu sets it directly.
    private var currentPlayPosition: Int = 0

    private val playbackHandler: PlaybackHandler = PlaybackHandler()
    private lateinit var menuDialog: VideoMenuBuilder
    // Stays true while the user drags the seek bar, so the polling loop does not move the thumb
    // under their finger.
    private var isSeeking = false

    // Holds the frame size last computed by resizeVideoFrame, reused when the screen returns to
    // portrait. It stays 500x500 until a clip has been prepared.
    private var videoLayoutWidth: Int = 500
    private var videoLayoutHeight: Int = 500

    // Takes the same int that selects the clip list, so the title matches the list. Values outside
    // 0..5 give an empty title.
    private fun getCategoryName(type: Int): String {
        return when (type) {
            0 -> "睡前音乐"
            1 -> "语言启蒙"
            2 -> "生活认知"
            3 -> "三字经"
            4 -> "安全教育"
            5 -> "轻松社交"
            else -> ""
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nursery_rhyme
    }

    override fun initViews() {
        // If the extra is missing, the category defaults to 0.
        val dataPosition = intent.getIntExtra("position", 0)
        videos = ThisUtils.getVideos(dataPosition)
        topBarLayout.setTitle(getCategoryName(dataPosition))
                .apply {
                    setTextSize(QMUIDisplayHelper.dpToPx(24))
                    setTypeface(App.getContext().titleFont)
                }
        topBarLayout.addLeftBackImageButton().setOnClickListener { finish() }

        tv_title.typeface = App.getContext().titleFont
        qfl_video.run {
            setRadius(QMUIDisplayHelper.dpToPx(10))
            setBorderColor(Color.WHITE)
            setBorderWidth(QMUIDisplayHelper.dpToPx(10))
        }
        // Listeners must be in place before loadCurrentVideo starts preparing a clip, since
        // playback is only started from the prepared callback.
        bindListeners()
        loadCurrentVideo()
        showAds(fl_display_ads)
    }

    private fun bindListeners() {
        // Items are added in list order, so the dialog's `which` index is also the index into
        // videos.
        menuDialog = VideoMenuBuilder()
                .addAllItems(videos)
                { dialog, which ->
                    dialog.dismiss()
                    currentPlayPosition = which
                    loadCurrentVideo()
                }
        tv_title.setOnClickListener { menuDialog.show() }
        qfl_video.setOnClickListener {
            // Any orientation other than landscape, including the initial unspecified one,
            // switches to landscape.
            requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        video_view.setOnPreparedListener {
            pb_video.visibility = View.GONE
            btn_play.setImageResource(R.mipmap.ic_video_pause)
            // Sets the seek bar range to the duration in milliseconds, so its progress is the
            // playback position in milliseconds.
            sb_video.max = it.duration
            tv_time2.text = MediaScanner.formatDuration(it.duration.toLong())
            resizeVideoFrame(it.videoWidth, it.videoHeight)
            video_view.seekTo(0)
            video_view.start()
            playbackHandler.requestProgressUpdate()
        }
        // When a clip ends, playback moves to the next one and wraps to the first after the last,
        // so the whole list plays in a loop.
        video_view.setOnCompletionListener { btn_next.performClick() }
        sb_video.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_time1.text = MediaScanner.formatDuration(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
                // The player seeks once, on release, to wherever the thumb was left.
                video_view.seekTo(sb_video.progress)
            }
        })
        btn_previous.setOnClickListener {
            currentPlayPosition--
            if (currentPlayPosition < 0) {
                // Wraps backwards, for example with 5 clips, 0 becomes -1 and then 4.
                currentPlayPosition = videos.size - 1
            }
            loadCurrentVideo()
        }
        btn_play.setOnClickListener {
            if (video_view.isPlaying) {
                btn_play.setImageResource(R.mipmap.ic_video_play)
                video_view.pause()
            } else {
                btn_play.setImageResource(R.mipmap.ic_video_pause)
                // Resumes from the seek bar, which the user may have moved while paused. The
                // polling loop is restarted because it ended when playback paused.
                video_view.seekTo(sb_video.progress)
                video_view.start()
                playbackHandler.requestProgressUpdate()
            }
        }
        btn_next.setOnClickListener {
            currentPlayPosition++
            if (currentPlayPosition == videos.size) {
                // With 5 clips, 4 becomes 5, which equals size, so it wraps to 0.
                currentPlayPosition = 0
            }
            loadCurrentVideo()
        }
    }

    private fun resizeVideoFrame(width: Int, height: Int) {
        // Fits the video inside the frame and keeps its aspect ratio. For example, a 1920x1080
        // video (ratio 1.78) in a 1000x1000 frame is wider, so the frame becomes 1000 wide and
        // 1000/1.78 = 561 high.
        val videoRatio = width / height.toFloat()
        val layoutRatio = qfl_video.width / qfl_video.height.toFloat()
        if (videoRatio > layoutRatio) {
            videoLayoutWidth = qfl_video.width
            videoLayoutHeight = (qfl_video.width / videoRatio).toInt()
        } else {
            videoLayoutWidth = (qfl_video.height * videoRatio).toInt()
            videoLayoutHeight = qfl_video.height
        }
        val layoutParams = qfl_video.layoutParams
        layoutParams.width = videoLayoutWidth
        layoutParams.height = videoLayoutHeight
        qfl_video.layoutParams = layoutParams
    }

    // Only swaps the source and resets the progress. The spinner shown here is hidden, and
    // playback started, in the prepared listener.
    private fun loadCurrentVideo() {
        pb_video.visibility = View.VISIBLE
        if (video_view.isPlaying) {
            video_view.pause()
        }
        val video = videos[currentPlayPosition]
        tv_title.text = video.title
        video_view.setVideoPath(video.url)
        sb_video.progress = 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The frame's parent must supply margin layout params, or this cast throws.
        val params = qfl_video.layoutParams as ViewGroup.MarginLayoutParams
        when (newConfig.orientation) {
            // Portrait restores the last fitted size and fixed dp margins. Landscape goes
            // fullscreen and fills the screen. Any other orientation leaves the layout unchanged.
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                params.width = videoLayoutWidth
                params.height = videoLayoutHeight
                params.setMargins(QMUIDisplayHelper.dpToPx(20), QMUIDisplayHelper.dpToPx(190), QMUIDisplayHelper.dpToPx(20), 0)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                params.width = QMUIDisplayHelper.getScreenWidth(this)
                params.height = QMUIDisplayHelper.getScreenHeight(this)
                params.setMargins(0, 0, 0, 0)
            }
            else -> return
        }
        qfl_video.layoutParams = params
    }

    override fun onPause() {
        super.onPause()
        if (video_view.isPlaying) {
            video_view.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Seeks to the saved seek bar position without starting playback, so the user resumes with
        // the play button.
        if (!video_view.isPlaying) {
            video_view.seekTo(sb_video.progress)
        }
    }

    override fun doOnBackPressed() {
        // In landscape, back returns to portrait instead of leaving the screen.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.doOnBackPressed()
        }
    }


    @SuppressLint("HandlerLeak")
    private inner class PlaybackHandler : Handler(Looper.getMainLooper()) {

        /**
         * Each tick handles message 0, and while playing, handleMessage posts this runnable 50 ms
         * later. The chain ends once playback stops, and the button then shows the play icon.
         */
        val progressRunnable = Runnable { requestProgressUpdate() }

        fun requestProgressUpdate() {
            sendEmptyMessage(0)
        }

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (video_view.isPlaying) {
                if (!isSeeking) {
                    sb_video.progress = video_view.currentPosition
                    tv_time1.text = MediaScanner.formatDuration(sb_video.progress.toLong())
                }
                postDelayed(progressRunnable, 50)
            } else {
                btn_play.setImageResource(R.mipmap.ic_video_play)
            }
        }
    }


    // Builds a menu with one text row per model, labelled with its title, all sharing one click
    // listener.
    inner class VideoMenuBuilder : QMUIDialog.MenuBaseDialogBuilder<VideoMenuBuilder>(this@NurseryRhymeActivity) {

        fun addAllItems(items: ArrayList<NurseryRhymeModel>, listener: DialogInterface.OnClickListener): VideoMenuBuilder {
            for (item in items) {
                addModelItem(item, listener)
            }
            return this
        }

        private fun addModelItem(model: NurseryRhymeModel, listener: DialogInterface.OnClickListener): VideoMenuBuilder {
            addItem(MenuItemFactory(model), listener)
            return this
        }

        private inner class MenuItemFactory(private val model: NurseryRhymeModel) : QMUIDialog.MenuBaseDialogBuilder.ItemViewFactory {
            override fun createItemView(context: Context): QMUIDialogMenuItemView {
                return QMUIDialogMenuItemView.TextItemView(context, model.title)
            }
        }
    }
}
