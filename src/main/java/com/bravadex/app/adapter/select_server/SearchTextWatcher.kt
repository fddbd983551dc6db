/*
 * Passes the text of the location search field to the adapter's list presenter after each change.
 */
package com.bravadex.app.adapter.select_server

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val adapter: SelectServerAdapter) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        adapter.presenter.onSearch(s?.toString().orEmpty())
    }
}
