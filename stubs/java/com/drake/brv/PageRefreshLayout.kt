// Stand-in for BRV (com.drake.brv): PageRefreshLayout, the real SmartRefreshLayout with a page index, refresh and
// load-more blocks, page filling (addData) and empty / error / content states shown over its content.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.constant.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** Page to load: 1 on refresh, one more on each load-more. */
    var index = 1
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var content: View? = null
    /** Rows have been shown (showContent): an error after that leaves them on screen. */
    private var loaded = false
    /**
     * In this stub the empty and error states are one centred TextView with fixed text, unlike
     * BRV, which shows the configurable empty and error layouts of a StateLayout.
     */
    private val stateView = TextView(context).apply { gravity = Gravity.CENTER; visibility = View.GONE }

    init {
        setOnRefreshListener {
            index = 1
            refreshBlock?.invoke(this)
        }
        setOnLoadMoreListener {
            index += 1
            (loadMoreBlock ?: refreshBlock)?.invoke(this)
        }
    }

    /** Runs on pull-to-refresh (and on load-more when no [onLoadMore] block is set). */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    override fun onFinishInflate() {
        // The content child goes into a frame that also holds the empty / error state text.
        val child = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (child != null) {
            val position = indexOfChild(child)
            val params = child.layoutParams
            removeViewAt(position)
            val frame = FrameLayout(context)
            frame.addView(child, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            frame.addView(stateView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(frame, position, params)
            content = child
        }
        super.onFinishInflate()
    }

    private fun findRecyclerView(view: View?): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecyclerView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Puts one page of rows into [adapter] (default: the BindingAdapter of the RecyclerView inside): page 1 replaces
     * the rows (or shows the empty state when [isEmpty]), later pages are appended; [hasMore] tells whether
     * load-more stays possible.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: findRecyclerView(content)?.adapter as? BindingAdapter
            ?: throw NullPointerException("PageRefreshLayout holds no RecyclerView with a BindingAdapter")
        if (index == 1) {
            target.models = data
            if (isEmpty()) showEmpty() else showContent(target.hasMore())
        } else {
            target.addModels(data)
            if (target.hasMore()) finishLoadMore() else finishLoadMoreWithNoMoreData()
        }
    }

    private fun showState(text: CharSequence?) {
        content?.visibility = if (text == null) View.VISIBLE else View.GONE
        stateView.visibility = if (text == null) View.GONE else View.VISIBLE
        stateView.text = text
    }

    fun showEmpty() {
        showState("暂无数据")
        finishRefresh()
        finishLoadMore()
    }

    /**
     * Shows the error state while nothing has loaded; either way the refresh or load-more ends as failed, and a
     * failed load-more gives back its page, so the next load-more asks for it again.
     */
    fun showError() {
        if (state == RefreshState.Loading) index -= 1
        if (!loaded) showState("加载失败")
        finishRefresh(false)
        finishLoadMore(false)
    }

    fun showContent(hasMore: Boolean = true) {
        showState(null)
        loaded = true
        finishRefresh()
        finishLoadMore()
        setNoMoreData(!hasMore)
    }
}
