/*
 * Shows the spelling entries from SpellingAdapter in a vertical list under the title "拼读", with
 * ads placed in adContainer. Tapping an entry splits its text on single spaces and opens
 * SpellingChildActivity with the parts in order.
 */
package com.galrovel.complete.nseven.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galrovel.complete.nseven.R
import com.galrovel.complete.nseven.b.BaseAdActivity
import com.galrovel.complete.nseven.adapter.SpellingAdapter
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Description : 拼读主界面
 */
class SpellingActivity : BaseAdActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_spelling
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("拼读")
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton()
            .setOnClickListener {
                finish()
            }
        val adapter = SpellingAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(
                quickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Each item is one space-separated string. For example, "b a ba" becomes ["b",
                // "a", "ba"], and two spaces in a row add an empty string to the list.
                val spellings = arrayListOf<String>()
                val spellingModel = adapter.getItem(position)
                spellings.addAll(spellingModel.split(" "))
                // The fresh list is passed to SpellingChildActivity.start along with this activity
                // as the context, so each tap opens a screen for just that entry.
                SpellingChildActivity.start(this@SpellingActivity, spellings)
            }
        })
        findViewById<RecyclerView>(R.id.recyclerSpelling).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerSpelling).adapter = adapter
        showAds(findViewById(R.id.adContainer))
    }
}
