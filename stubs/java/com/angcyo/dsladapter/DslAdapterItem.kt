// Stand-in for DslAdapter (com.angcyo.dsladapter): DslAdapterItem, one row of a DslAdapter. It is a LifecycleOwner,
// resumed while its row is attached, so an item can observe LiveData and receive events.
package com.angcyo.dsladapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class DslAdapterItem : LifecycleOwner {

    @LayoutRes
    var itemLayoutId: Int = -1
    var itemTag: String? = null
    var itemData: Any? = null

    /** Runs when the row is clicked. */
    var itemClick: ((View) -> Unit)? = null

    /** Runs after onItemBind on every bind. */
    var itemBindOverride: (itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) -> Unit =
        { _, _, _, _ -> }

    /** The adapter this item was added to. */
    var itemDslAdapter: DslAdapter? = null

    private val registry by lazy { LifecycleRegistry(this) }
    override val lifecycle: Lifecycle get() = registry

    /** The attached rows showing this item (during a change animation there can be two). */
    private val attachedHolders = HashSet<DslViewHolder>()

    internal fun attached(holder: DslViewHolder, attached: Boolean) {
        if (attached) attachedHolders.add(holder) else attachedHolders.remove(holder)
        val state = if (attachedHolders.isEmpty()) Lifecycle.State.CREATED else Lifecycle.State.RESUMED
        if (registry.currentState != state) registry.currentState = state
    }

    internal fun itemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemBindOverride(itemHolder, itemPosition, adapterItem, payloads)
    }

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        val click = itemClick
        if (click == null) itemHolder.itemView.setOnClickListener(null)
        else itemHolder.itemView.setOnClickListener { click(it) }
    }

    /** Binds this item's row again. */
    open fun updateAdapterItem() {
        val adapter = itemDslAdapter ?: return
        val position = adapter.dataItems.indexOf(this)
        if (position >= 0) adapter.notifyItemChanged(position)
    }
}
