// Stand-in for the groupie library (com.xwray.groupie): Group, Item, Section, GroupieViewHolder,
// OnItemClickListener, GroupAdapter and GroupieAdapter. Own code written from the app's calls.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Something that gives the adapter a run of items. */
interface Group {
    fun getItemCount(): Int
    fun getItem(position: Int): Item<*>
    /** Position of item within this group, or -1. */
    fun getPosition(item: Item<*>): Int
    /** Called whenever the group's content changes (set by the adapter or a parent section). */
    fun setOnChanged(onChanged: (() -> Unit)?) {}
}

fun interface OnItemClickListener {
    fun onItemClick(item: Item<*>, view: View)
}

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: Item<*>? = null
        internal set
}

/** One row: its layout is also its view type. */
abstract class Item<VH : GroupieViewHolder> : Group {
    abstract fun getLayout(): Int
    abstract fun bind(viewHolder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH
    open fun unbind(viewHolder: VH) {}
    open fun onViewAttachedToWindow(viewHolder: VH) {}
    open fun onViewDetachedFromWindow(viewHolder: VH) {}
    open fun isClickable(): Boolean = true
    open fun getViewType(): Int = getLayout()

    override fun getItemCount() = 1
    override fun getItem(position: Int): Item<*> =
        if (position == 0) this else throw IndexOutOfBoundsException("Item has one position, asked $position")
    override fun getPosition(item: Item<*>) = if (item === this) 0 else -1
}

/** A header followed by child groups, flattened in order. */
open class Section @JvmOverloads constructor(header: Group? = null, children: Collection<Group> = emptyList()) : Group {
    private var header: Group? = null
    private val children = ArrayList<Group>()
    private var onChanged: (() -> Unit)? = null
    private val childChanged: () -> Unit = { onChanged?.invoke() }

    init {
        setHeader(header)
        addAll(children)
    }

    private fun parts(): List<Group> = listOfNotNull(header) + children

    private fun setHeader(group: Group?) {
        header?.setOnChanged(null)
        header = group?.also { it.setOnChanged(childChanged) }
        childChanged()
    }

    fun add(group: Group) = addAll(listOf(group))

    fun addAll(groups: Collection<Group>) {
        groups.forEach { it.setOnChanged(childChanged) }
        children.addAll(groups)
        childChanged()
    }

    override fun setOnChanged(onChanged: (() -> Unit)?) {
        this.onChanged = onChanged
    }

    override fun getItemCount() = parts().sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item<*> {
        var start = 0
        for (part in parts()) {
            val count = part.getItemCount()
            if (position < start + count) return part.getItem(position - start)
            start += count
        }
        throw IndexOutOfBoundsException("Position $position, section has $start items")
    }

    override fun getPosition(item: Item<*>): Int {
        var start = 0
        for (part in parts()) {
            val inPart = part.getPosition(item)
            if (inPart >= 0) return start + inPart
            start += part.getItemCount()
        }
        return -1
    }
}

/** A RecyclerView adapter over groups: one row per item, view type = the item's layout. */
open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val groups = ArrayList<Group>()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Every change, whether from add, clear or a nested section, redraws the whole list with
     * notifyDataSetChanged here, whereas groupie's GroupAdapter notifies only the inserted,
     * removed or changed item ranges.
     */
    private val changed: () -> Unit = { notifyDataSetChanged() }

    fun add(group: Group) = addAll(listOf(group))

    fun addAll(groups: Collection<Group>) {
        groups.forEach { it.setOnChanged(changed) }
        this.groups.addAll(groups)
        notifyDataSetChanged()
    }

    fun clear() {
        groups.forEach { it.setOnChanged(null) }
        groups.clear()
        notifyDataSetChanged()
    }

    private fun getGroupAtAdapterPosition(position: Int): Group {
        var start = 0
        for (group in groups) {
            start += group.getItemCount()
            if (position < start) return group
        }
        throw IndexOutOfBoundsException("Position $position, adapter has $start items")
    }

    fun getItem(position: Int): Item<*> {
        val group = getGroupAtAdapterPosition(position)
        return group.getItem(position - groups.takeWhile { it !== group }.sumOf { it.getItemCount() })
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun getItemCount() = groups.sumOf { it.getItemCount() }

    override fun getItemViewType(position: Int) = getItem(position).getViewType()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = (0 until itemCount).asSequence().map { getItem(it) }.first { it.getViewType() == viewType }
        val view = LayoutInflater.from(parent.context).inflate(item.getLayout(), parent, false)
        return item.createViewHolder(view) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) as Item<VH>
        holder.item = item
        val listener = onItemClickListener
        if (listener != null && item.isClickable()) {
            holder.itemView.setOnClickListener { listener.onItemClick(item, it) }
        } else {
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }
        item.bind(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
        holder.item = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: VH) {
        (holder.item as Item<VH>?)?.onViewAttachedToWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: VH) {
        (holder.item as Item<VH>?)?.onViewDetachedFromWindow(holder)
    }
}

/** The adapter with the plain view holder. */
open class GroupieAdapter : GroupAdapter<GroupieViewHolder>()
