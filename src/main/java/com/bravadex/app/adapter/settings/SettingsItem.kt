/*
 * Holds the data for one settings row: an optional icon and subtitle, a click action, and an
 * optional switch with its checked state and listener.
 */
package com.bravadex.app.adapter.settings

import android.widget.CompoundButton

data class SettingsItem(
    val imageId: Int? = null,
    val title: String,
    var about: String? = null,
    val onItemClickListener: () -> Unit = {},
    val showSwitcher: Boolean = false,
    val onCheckedChangeListener: (CompoundButton, Boolean) -> Unit = { _, _ -> },
    val switcherIsChecked: Boolean = false,
    val isProxySwitcher: Boolean = false,
)
