// Stand-in for groupie's viewbinding module (com.xwray.groupie.viewbinding): BindableItem and its
// GroupieViewHolder holding the row's ViewBinding. Own code written from the app's calls.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

open class GroupieViewHolder<VB : ViewBinding>(val binding: VB) : com.xwray.groupie.GroupieViewHolder(binding.root)

/** An item whose row is bound through the ViewBinding made by initializeViewBinding. */
abstract class BindableItem<VB : ViewBinding> : Item<GroupieViewHolder<VB>>() {
    abstract fun initializeViewBinding(view: View): VB
    abstract fun bind(viewBinding: VB, position: Int)

    override fun createViewHolder(itemView: View) = GroupieViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: GroupieViewHolder<VB>, position: Int) = bind(viewHolder.binding, position)
}
