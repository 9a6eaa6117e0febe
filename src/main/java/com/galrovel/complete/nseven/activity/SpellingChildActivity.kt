/*
 * Shows a spelling screen with a horizontal row of titles taken from the launching intent and a
 * four-column grid of entries for the selected title, where tapping an entry plays its MP3 from
 * the app assets. Data loads on a background thread in WordListLoader, then ShowWordsTask builds
 * both adapters on the UI thread, and HideLoadingTask closes the loading dialog 500 ms later and
 * reveals the grid. The single mediaPlayer field is shared by all playback and is released on
 * pause, on a title change and before each new sound.
 */
package com.galrovel.complete.nseven.activity

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galrovel.complete.nseven.R
import com.galrovel.complete.nseven.b.BaseAdActivity
import com.galrovel.complete.nseven.adapter.SpellingChildAdapter
import com.galrovel.complete.nseven.adapter.SpellingTitleAdapter
import com.galrovel.complete.nseven.f.ArticleFileReader
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.internals.AnkoInternals

class SpellingChildActivity : BaseAdActivity() {
    //标题
    private lateinit var titleAdapter: SpellingTitleAdapter

    //拼音列表
    private var spellingAdapter: SpellingChildAdapter? = null

    /**
     * Holds at most one player at a time and is null whenever nothing is loaded.
     */
    private var mediaPlayer: MediaPlayer? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_spelling_child
    }

    override fun initViews() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topBar.setTitle("拼读")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        val paramsStrings = intent.getStringArrayListExtra("paramsStrings")
        // The loader reads element 0 to pick a group, so a missing or empty list closes the screen
        // instead of loading.
        if (paramsStrings == null || paramsStrings.isEmpty()) {
            finish()
        } else {
            showUncancelableLoadingDialog("加载中...")
            Thread(WordListLoader(this, paramsStrings)).start()

            showAds(findViewById<FrameLayout>(R.id.adContainer))
        }

    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    /**
     * Does nothing when no player exists, so callers can invoke it unconditionally; nulling the
     * field afterwards stops a released player from being reused.
     */
    private fun releasePlayer() {
        mediaPlayer?.run {
            stop()
            reset()
            release()
            mediaPlayer = null
        }
    }

    private class WordListLoader(
        private val mActivity: SpellingChildActivity,
        private val mWordList: ArrayList<String>
    ) : Runnable {
        override fun run() {
            // 按第一个参数选择对应的拼读分组
            val dataList = when (mWordList[0]) {
                "b" -> {
                    ArticleFileReader.loadBGroup()
                }

                "d" -> {
                    ArticleFileReader.loadDGroup()
                }

                "g" -> {
                    ArticleFileReader.loadGGroup()
                }

                "j" -> {
                    ArticleFileReader.loadJGroup()
                }

                "r" -> {
                    ArticleFileReader.loadRGroup()
                }

                "z" -> {
                    ArticleFileReader.loadZGroup()
                }

                else -> {
                    ArticleFileReader.loadDefaultGroup()
                }
            }

            // Views may only be touched on the main thread, so the loaded lists are handed back
            // there before the adapters are built.
            mActivity.runOnUiThread(ShowWordsTask(this, dataList))
        }

        private class ShowWordsTask(
            private val mWordListLoader: WordListLoader,
            private val mDynamicData: ArrayList<ArrayList<String>>
        ) : Runnable {
            override fun run() {
                mWordListLoader.mActivity.setupAdapters(
                    mWordListLoader.mWordList,
                    mDynamicData
                )

                // The grid stays hidden and the dialog stays up for a further 500 ms after the
                // adapters are attached.
                mWordListLoader.mActivity.findViewById<RecyclerView>(R.id.recyclerSpellingChild)
                    .postDelayed(HideLoadingTask(this), 500)
            }

            private class HideLoadingTask(private val task: ShowWordsTask) : Runnable {
                override fun run() {
                    task.mWordListLoader.mActivity.run {
                        dismissLoadingDialog()

                        findViewById<RecyclerView>(R.id.recyclerSpellingChild).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The lists are parallel: items[i] is the grid content for titles[i], and the grid starts with
     * items[0], so items must not be empty.
     */
    private fun setupAdapters(
        titles: ArrayList<String>,
        items: ArrayList<ArrayList<String>>
    ) {
        titleAdapter = SpellingTitleAdapter(titles)
        titleAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The grid changes only when selectPosition returns true; then playback stops, the
                // grid highlight is cleared with -1 and the grid is given that title's entries.
                if (titleAdapter.selectPosition(position)) {
                    releasePlayer()

                    spellingAdapter?.run {
                        selectPosition(-1)
                        setList(items[position])
                    }
                }
            }
        })

        findViewById<RecyclerView>(R.id.recyclerSpellingChildTitle).run {
            layoutManager = LinearLayoutManager(
                this@SpellingChildActivity, LinearLayoutManager.HORIZONTAL, false
            )
            adapter = titleAdapter
            (itemAnimator as SimpleItemAnimator).run {
                setSupportsChangeAnimations(false)
            }
        }

        spellingAdapter = SpellingChildAdapter(items[0]).apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    try {
                        releasePlayer()

                        mediaPlayer = MediaPlayer()
                        // The asset name comes from the selected title's list and the tapped
                        // index; an entry "ba" resolves to "pinyin/ba.MP3".
                        val musicFile = "pinyin/${items[titleAdapter.getSelectedPosition()][position]}.MP3"
                        println("play: $musicFile")

                        // The descriptor, offset and declared length together select this asset's
                        // bytes, which is why all three are passed to setDataSource.
                        val afd = assets.openFd(musicFile)
                        mediaPlayer?.run {
                            setDataSource(
                                afd.fileDescriptor,
                                afd.startOffset,
                                afd.declaredLength
                            )
                            afd.close()
                            // The tapped entry is highlighted once the sound is prepared, and the
                            // highlight is cleared when playback finishes.
                            setOnPreparedListener {
                                spellingAdapter?.selectPosition(position)
                            }
                            setOnCompletionListener {
                                spellingAdapter?.selectPosition(-1)
                            }
                            isLooping = false
                            prepare()
                            start()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

        findViewById<RecyclerView>(R.id.recyclerSpellingChild).run {
            // Entries are laid out four per row.
            layoutManager = GridLayoutManager(this@SpellingChildActivity, 4)
            adapter = spellingAdapter
            (itemAnimator as SimpleItemAnimator).run {
                setSupportsChangeAnimations(false)
            }
        }
    }

    companion object {
        /**
         * A null context starts nothing; the list is passed under the "paramsStrings" key that
         * initViews reads, with its first element choosing the group.
         */
        fun start(context: Context?, strings: ArrayList<String>) {
            context?.run {
                AnkoInternals.internalStartActivity(
                    this,
                    SpellingChildActivity::class.java,
                    arrayOf("paramsStrings" to strings)
                )
            }
        }
    }
}
