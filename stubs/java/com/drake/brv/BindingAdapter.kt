// Stand-in for BRV (com.drake.brv): BindingAdapter, a RecyclerView adapter whose item layout is chosen by the
// model's class, with bind and click callbacks, and expand/collapse of ItemExpand models.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemDepth
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition

/** Global settings: the data binding variable that receives each row's model (-1: none). */
object BRV {
    var modelId: Int = -1
}

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val list = ArrayList<Any?>()

    /** Only one ItemExpand model stays expanded: expanding one collapses the others. */
    var singleExpandMode = false

    /** The rows shown; setting it replaces them (expanded ItemExpand models bring their sublists along). */
    var models: List<Any?>?
        get() = list
        set(value) {
            list.clear()
            value?.let { list.addAll(flatten(it, 0)) }
            updatePositions()
            notifyDataSetChanged()
        }

    /** Adds rows after the present ones. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val start = list.size
        val added = flatten(models, 0)
        list.addAll(added)
        updatePositions()
        notifyItemRangeInserted(start, added.size)
    }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Clicks on the views with these ids (the row's root included) run [block] with the clicked id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = list[position] as M

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int {
        val model = list[position]
        val type = model?.let { m -> typePool[m.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(m) }?.value }
            ?: throw NoSuchElementException("No addType for ${model?.javaClass?.name} (position $position)")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                // Every click runs block here. BRV's onClick drops clicks that come within its
                // throttle interval (its onFastClick does not), and this stub has no such delay.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) block(holder, id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Only the onBind callback runs here. BRV also calls onBind on a model that implements
        // ItemBind, which this stub never does.
        holder.bind(list[position])
    }

    private fun flatten(models: List<Any?>, depth: Int): List<Any?> {
        val out = ArrayList<Any?>()
        models.forEach { m ->
            if (m is ItemDepth) m.itemDepth = depth
            out.add(m)
            if (m is ItemExpand && m.itemExpand) m.itemSublist?.let { out.addAll(flatten(it, depth + 1)) }
        }
        return out
    }

    private fun updatePositions() {
        list.forEachIndexed { i, m ->
            if (m is ItemPosition) m.itemPosition = i
            if (m is ItemExpand) m.itemGroupPosition = i
        }
    }

    /** How many rows below an expanded model belong to it. */
    private fun shownChildren(model: ItemExpand): Int =
        if (!model.itemExpand) 0 else model.itemSublist.orEmpty().sumOf { 1 + ((it as? ItemExpand)?.let(::shownChildren) ?: 0) }

    private fun contains(model: ItemExpand, target: Any?): Boolean =
        model.itemSublist.orEmpty().any { it === target || (it is ItemExpand && contains(it, target)) }

    private fun indexOf(model: Any?) = list.indexOfFirst { it === model }

    internal fun expand(model: ItemExpand) {
        if (model.itemExpand) return
        if (singleExpandMode) {
            list.filter { it is ItemExpand && it !== model && it.itemExpand && !contains(it, model) }
                .forEach { collapse(it as ItemExpand) }
        }
        val position = indexOf(model)
        if (position < 0) return
        model.itemExpand = true
        val sub = flatten(model.itemSublist.orEmpty(), ((model as? ItemDepth)?.itemDepth ?: 0) + 1)
        list.addAll(position + 1, sub)
        updatePositions()
        notifyItemChanged(position)
        notifyItemRangeInserted(position + 1, sub.size)
    }

    internal fun collapse(model: ItemExpand) {
        val position = indexOf(model)
        if (!model.itemExpand || position < 0) return
        val count = shownChildren(model)
        model.itemExpand = false
        repeat(count) { list.removeAt(position + 1) }
        updatePositions()
        notifyItemChanged(position)
        notifyItemRangeRemoved(position + 1, count)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context get() = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        private var model: Any? = null

        internal fun bind(model: Any?) {
            this.model = model
            if (BRV.modelId != -1 && (itemView.tag as? String)?.startsWith("layout/") == true) {
                DataBindingUtil.bind<ViewDataBinding>(itemView)?.apply {
                    setVariable(BRV.modelId, model)
                    executePendingBindings()
                }
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        /** Expands this row's ItemExpand model. */
        fun expand() = this@BindingAdapter.expand(getModel<ItemExpand>())

        /** Collapses this row's ItemExpand model. */
        fun collapse() = this@BindingAdapter.collapse(getModel<ItemExpand>())
    }
}
