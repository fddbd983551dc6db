/*
 * Tells DiffUtil how two snapshots of task rows relate, so a RecyclerView update can animate only
 * the rows that moved, appeared, vanished or changed.
 */
package com.bravadex.app.adapter.tasks

import androidx.recyclerview.widget.DiffUtil

class TasksDiffCallback(private val oldList: List<TasksItem>, private val newList: List<TasksItem>) : DiffUtil.Callback() {
    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    /**
     * A row keeps its identity by title alone, so two rows sharing a title are treated as the same
     * item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].title == newList[newItemPosition].title

    /**
     * Uses data class equality on every field; listener lambdas compare by identity, so freshly
     * created lambdas make otherwise equal rows count as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
}
