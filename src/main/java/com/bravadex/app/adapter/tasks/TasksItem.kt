/*
 * Row model for a tasks list: optional icon and subtitle, a click action, and an optional switch
 * with its checked state, change callback and proxy flag.
 */
package com.bravadex.app.adapter.tasks

import android.widget.CompoundButton

data class TasksItem(
    val imageId: Int? = null,
    val title: String,
    var about: String? = null,
    val onItemClickListener: () -> Unit = {},
    val showSwitcher: Boolean = false,
    val onCheckedChangeListener: (CompoundButton, Boolean) -> Unit = { _, _ -> },
    val switcherIsChecked: Boolean = false,
    val isProxySwitcher: Boolean = false
)
