/*
 * Shows a list of languages, one per row with a radio button, and checks the row whose code
 * matches the language held by the shared API client. Tapping a row or its radio button redraws
 * every row. If the code differs from the current one, the tap stores it on the client, resets the
 * cache version and then passes the code to the callback.
 */
package com.bravadex.app.adapter.language

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravadex.app.base.adapter.BaseBindingAdapter
import com.bravadex.domain.data.server.LanguageName
import com.bravadex.app.databinding.ItemOfLanguageBinding as LanguageItemBinding
import app.prefs.AppComponent

class LanguageAdapter(val onItemClickListener: (String) -> Unit) :
    BaseBindingAdapter<LanguageItemBinding>() {

    var items: List<LanguageName> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> LanguageItemBinding =
        LanguageItemBinding::inflate

    override fun LanguageItemBinding.bindItem(position: Int) {
        val item = items[position]

        tvTitle.text = item.name
        rbLanguage.isChecked =
            AppComponent.instance.apiClient.getTimezone() == items[position].code

        llLanguage.setOnClickListener { selectLanguage(item.code) }
        rbLanguage.setOnClickListener { selectLanguage(item.code) }
    }

    private fun selectLanguage(code: String) {
        // The redraw happens after this method returns, so rows are checked against the language
        // set below. Tapping the current language simply restores its checked state.
        notifyDataSetChanged()
        if (code != AppComponent.instance.apiClient.getTimezone()) {
            AppComponent.instance.apiClient.setSupportUrl(code)
            // Invalidate data cached for the previous language
            AppComponent.instance.apiClient.setTimeout(-1)
            onItemClickListener(code)
        }
    }
}
