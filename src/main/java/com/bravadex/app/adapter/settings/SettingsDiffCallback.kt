/*
 * Lets DiffUtil compare two snapshots of settings rows, treating rows as the same when their
 * titles match and as unchanged only when the whole item is equal.
 */
package com.bravadex.app.adapter.settings

import androidx.recyclerview.widget.DiffUtil

class SettingsDiffCallback(val oldList: List<SettingsItem>, val newList: List<SettingsItem>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    // Items are identified by their title.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].title == newList[newItemPosition].title
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Data class equality also compares the listener lambdas, and lambdas compare by
        // reference.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
