/*
 * Lets the user pick local images, videos or audio files and returns the chosen items to the
 * caller. The caller's "type", "max" and "min" extras decide which kind is scanned, the title text
 * and the selection limits, and max is handed to MediaPickerAdapter, which calls back when that
 * limit is hit. Loading waits on the MANAGE_EXTERNAL_STORAGE request: once granted, the matching
 * MediaScanner method fills the adapter and updateEmptyState switches between the grid and the
 * empty view. If it is refused, the empty view offers a button to the permission page, and
 * onSystemPermissionBack retries the scan. The confirm button checks the selection against min and
 * returns it under "pickerMedia" with RESULT_OK.
 */
package com.galrovel.complete.nseven.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.galrovel.complete.nseven.R
import com.galrovel.complete.nseven.adapter.MediaPickerAdapter
import com.galrovel.complete.nseven.base.BaseActivity
import com.galrovel.complete.nseven.entity.MediaModel
import com.galrovel.complete.nseven.f.MediaScanner
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Description : 本地媒体选择
 * type: 1 图片, 2 视频, 其他 音频
 */
class PickerMediaActivity : BaseActivity() {
    /**
     * Media kind from the "type" extra: 1 is images, 2 is videos and any other value is audio; it
     * picks the scanner, the title and the count word in tips.
     */
    private var type: Int = 1
    /**
     * Upper selection limit; it must be read from the intent before the adapter is built, because
     * the adapter receives it at construction.
     */
    private var max: Int = 1
    /**
     * Lower selection limit, checked only in confirmSelection.
     */
    private var min: Int = 1
    /**
     * Set in initViews from type before any tip or empty-view text reads it; lateinit, so reading
     * it earlier throws.
     */
    private lateinit var title: String
    private lateinit var adapter: MediaPickerAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_picker_media
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton()
            .setOnClickListener {
                finish()
            }
        findViewById<QMUITopBarLayout>(R.id.topbar).addRightTextButton("确定", R.id.top_bar_right_text)
            .setOnClickListener {
                confirmSelection()
            }
        // type is read first because the title, the tip wording and the scanner chosen in the
        // permission callback all depend on it.
        type = intent.getIntExtra("type", type)
        title = when (type) {
            1 -> "图片"
            2 -> "视频"
            else -> "音频"
        }
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("选择$title")
        max = intent.getIntExtra("max", max)
        min = intent.getIntExtra("min", min)
        // The adapter starts empty; the scan callback fills it later with setList.
        adapter = MediaPickerAdapter(mutableListOf(), max)
        adapter.setMaxListener(object : MediaPickerAdapter.OnMaxReachedListener {
            override fun onMaxReached() {
                // Images are counted with "张" and other media with "个", so type 2 with max 3 shows
                // "最多3个视频".
                val text = if (type == 1) "张" else "个"
                showTipDialog(findViewById(R.id.topbar), "最多${max}$text$title")
            }
        })
        findViewById<RecyclerView>(R.id.recyclerPickerMedia).layoutManager = GridLayoutManager(this, 4)
        // After the adapter is attached, change animations are turned off so items that only
        // change selection state redraw without a flash.
        findViewById<RecyclerView>(R.id.recyclerPickerMedia).adapter = adapter
        (findViewById<RecyclerView>(R.id.recyclerPickerMedia).itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        // Only MANAGE_EXTERNAL_STORAGE is requested, and the scan runs only when all requested
        // permissions are granted; a partial grant shows the denied view.
        val permissions = XXPermissions.with(this)
        permissions.permission("android.permission.MANAGE_EXTERNAL_STORAGE")
        permissions.request(
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        when (type) {
                            1 -> loadImages()
                            2 -> loadVideos()
                            else -> loadAudios()
                        }
                    } else {
                        showPermissionDenied()
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    showPermissionDenied()
                }

            }
        )
    }

    /**
     * Re-checks the storage permission. When it is granted, a loading state is shown and the scan
     * for the current type runs; otherwise the screen is left as it was.
     */
    override fun onSystemPermissionBack() {
        super.onSystemPermissionBack()
        if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            findViewById<QMUIEmptyView>(R.id.emptyView).show(true, "正在加载...", null, null, null)
            when (type) {
                1 -> loadImages()
                2 -> loadVideos()
                else -> loadAudios()
            }
        }
    }

    /**
     * The three loaders work the same way and differ only in the MediaScanner method: each
     * replaces the adapter list with the scan result and then refreshes the empty state.
     */
    private fun loadImages() {
        MediaScanner.scanImages(this, object : MediaScanner.MediaScanListener {
            override fun onScanned(list: ArrayList<MediaModel>) {
                adapter.setList(list)
                updateEmptyState()
            }
        })
    }

    private fun loadVideos() {
        MediaScanner.scanVideos(this, object : MediaScanner.MediaScanListener {
            override fun onScanned(list: ArrayList<MediaModel>) {
                adapter.setList(list)
                updateEmptyState()
            }
        })
    }

    private fun loadAudios() {
        MediaScanner.scanAudio(this, object : MediaScanner.MediaScanListener {
            override fun onScanned(list: ArrayList<MediaModel>) {
                adapter.setList(list)
                updateEmptyState()
            }
        })
    }

    /**
     * Decides from the adapter's item count after setList: any item hides the empty view and shows
     * the grid, while zero items shows "暂无" plus the title with no button.
     */
    private fun updateEmptyState() {
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(R.id.emptyView).hide()
            findViewById<RecyclerView>(R.id.recyclerPickerMedia).visibility = View.VISIBLE
        } else {
            findViewById<QMUIEmptyView>(R.id.emptyView).show(
                false, "暂无$title", null, null, null
            )
        }
    }

    /**
     * An empty selection gives "请选择" plus the title. A count below min gives "最少" plus the count;
     * for example, min 2 with one image selected shows "最少2张图片". Only then are the items returned.
     * With min at 1 or less, only the empty check can stop confirmation.
     */
    private fun confirmSelection() {
        if (adapter.getSelectedItems().isEmpty()) {
            showTipDialog(findViewById(R.id.topbar), "请选择$title")
            return
        }
        if (adapter.getSelectedItems().size < min) {
            val text = if (type == 1) "张" else "个"
            showTipDialog(findViewById(R.id.topbar), "最少${min}$text$title")
            return
        }
        val data = Intent()
        data.putExtra("pickerMedia", adapter.getSelectedItems())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The "去授权" button opens the XXPermissions settings page for MANAGE_EXTERNAL_STORAGE; the
     * message names the media kind through title.
     */
    private fun showPermissionDenied() {
        findViewById<QMUIEmptyView>(R.id.emptyView).show(
            false,
            "未授予访问存储权限，无法访问本地${title}！", "", "去授权"
        ) {
            XXPermissions.startPermissionActivity(
                this,
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
        }
    }

}
