// Stand-in for DslAdapter (com.angcyo.dsladapter): DslAdapter, a RecyclerView adapter whose rows are DslAdapterItems,
// each naming its own layout and binding its own views.
package com.angcyo.dsladapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class DslAdapter : RecyclerView.Adapter<DslViewHolder>() {

    /** The items added through addLastItem / invoke, in order. */
    val dataItems = ArrayList<DslAdapterItem>()

    /** Every item shown by the adapter. */
    val adapterItems: List<DslAdapterItem> get() = dataItems

    /** Runs [action] (which adds or changes items) and then shows the result. */
    fun render(action: DslAdapter.() -> Unit) {
        action()
        // Every row is redrawn here, and no data filter runs, so adapterItems is simply dataItems.
        // In the library, adapterItems holds only the items its filter leaves visible.
        notifyDataSetChanged()
    }

    fun addLastItem(item: DslAdapterItem) {
        item.itemDslAdapter = this
        dataItems.add(item)
        notifyItemInserted(dataItems.size - 1)
    }

    /** Configures this item with [config] and adds it after the others. */
    operator fun <T : DslAdapterItem> T.invoke(config: T.() -> Unit = {}) {
        config()
        addLastItem(this)
    }

    override fun getItemCount() = dataItems.size

    override fun getItemViewType(position: Int) = dataItems[position].itemLayoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DslViewHolder {
        val holder = DslViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        // An item's lifecycle is resumed while its row is attached to a window.
        holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                holder.item?.attached(holder, true)
            }

            override fun onViewDetachedFromWindow(v: View) {
                holder.item?.attached(holder, false)
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: DslViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = dataItems[position]
        if (holder.item !== item) {
            val attached = holder.itemView.isAttachedToWindow
            if (attached) holder.item?.attached(holder, false)
            holder.item = item
            if (attached) item.attached(holder, true)
        }
        item.itemBind(holder, position, item, payloads)
    }
}

/** Adds an item showing [layoutId], configured by [config]. */
fun DslAdapter.dslItem(@LayoutRes layoutId: Int, config: DslAdapterItem.() -> Unit = {}): DslAdapterItem {
    val item = DslAdapterItem()
    item.itemLayoutId = layoutId
    item.config()
    addLastItem(item)
    return item
}

/** The first item whose itemTag is [tag]. */
fun List<DslAdapterItem>.findItemByTag(tag: String?): DslAdapterItem? =
    if (tag == null) null else firstOrNull { it.itemTag == tag }

/** Binds the item whose itemTag is [tag] again. */
fun DslAdapter.updateItemByTag(tag: String?): DslAdapterItem? =
    adapterItems.findItemByTag(tag)?.apply { updateAdapterItem() }
