/*
 * Shows a four-column grid of pinyin entries for the section named by the "paramsTitle" extra and
 * plays the sounds of an entry when it is tapped. A tap splits the entry's comma-separated pinyins
 * into pinyinList, and those are played in order from MP3 assets. Each clip is started from the
 * completion of the one before it, while the adapter highlights the tapped cell until the sequence
 * ends. player, pinyinList and currentIndex are shared by the click handler and this playback
 * chain, and releasing the player on pause breaks the chain.
 */
package com.galrovel.complete.nseven.activity

import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galrovel.complete.nseven.R
import com.galrovel.complete.nseven.b.BaseAdActivity
import com.galrovel.complete.nseven.adapter.PinyinAdapter
import com.galrovel.complete.nseven.entity.PinyinModel
import com.galrovel.complete.nseven.f.ArticleFileReader
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Description : 汉语拼音学习
 */
class PinyinActivity : BaseAdActivity() {
    private var adapter: PinyinAdapter? = null
    private var player: MediaPlayer? = null
    /**
     * Syllables of the tapped entry; currentIndex marks the one now playing, and both are reset on
     * each tap.
     */
    private val pinyinList = ArrayList<String>()
    private var currentIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_pinyin
    }

    override fun initViews() {
        val title = intent.getStringExtra("paramsTitle")
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(title)
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton()
            .setOnClickListener {
                finish()
            }
        adapter = PinyinAdapter(loadPinyinData(title))
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                // Resetting before refilling makes a tap during playback restart from the first
                // syllable of the new entry; playPinyin releases the old player first.
                currentIndex = 0
                pinyinList.clear()
                val data = adapter!!.getItem(position)
                pinyinList.addAll(data.pinyins.split(","))
                playPinyin(position)
            }
        })
        findViewById<RecyclerView>(R.id.recyclerPinyin).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.recyclerPinyin).adapter = adapter
        (findViewById<RecyclerView>(R.id.recyclerPinyin).itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        showAds(findViewById(R.id.adContainer))
    }

    private fun loadPinyinData(title: String?): ArrayList<PinyinModel> {
        return when (title) {
            "韵　母" -> {
                ArticleFileReader.getFinals()
            }
            "整体认读" -> {
                ArticleFileReader.getWholeSyllables()
            }
            else -> {
                ArticleFileReader.getInitials()
            }
        }
    }

    /**
     * Builds the asset path from the current syllable, so an entry "a,o" at index 1 plays
     * "pinyin/o.MP3". Preparing is synchronous, and the prepared callback highlights the tapped
     * position. On completion the index advances and the next syllable plays, or after the last
     * one the highlight is cleared with -1. Any exception is printed and the chain stops there.
     */
    private fun playPinyin(position: Int) {
        try {
            releasePlayer()
            player = MediaPlayer()
            val filePath = "pinyin/" + "${pinyinList[currentIndex]}.MP3"
            println("play: $filePath")
            val fd = assets.openFd(filePath)
            player?.setDataSource(fd.fileDescriptor, fd.startOffset, fd.declaredLength)
            // The descriptor can be closed once setDataSource has returned, because MediaPlayer
            // keeps its own reference to the data.
            fd.close()
            player?.setOnPreparedListener {
                adapter?.selectPosition(position)
            }
            player?.setOnCompletionListener {
                ++currentIndex
                // 判断当前下标是否越界
                if (currentIndex < pinyinList.size) {
                    playPinyin(position)
                } else {
                    adapter?.selectPosition(-1)
                }
            }
            player?.isLooping = false
            player?.prepare()
            player?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every call is null-safe, so this works before the first playback; clearing the field lets
     * the next playPinyin start with a fresh player.
     */
    private fun releasePlayer() {
        player?.stop()
        player?.reset()
        player?.release()
        player = null
    }

    /**
     * With the player released, no completion callback fires, so the syllable chain does not keep
     * playing in the background.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }
}
