/*
 * Shows LanguageName entries as rows with a radio button each. A row is checked when its code
 * equals the preferred protocol read from preferences. A click on either the row or its radio
 * button passes that code to the callback.
 */
package com.bravadex.app.adapter.protocol

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravadex.app.base.adapter.BaseRecyclerAdapter
import com.bravadex.app.databinding.ItemOfLanguageBinding
import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.data.server.LanguageName

class ProtocolAdapter(private val onItemClickListener: (String) -> Unit) :
    BaseRecyclerAdapter<ItemOfLanguageBinding>() {

    /**
     * Each assignment redraws every row without diffing.
     */
    var items: List<LanguageName> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun ViewGroup.layout(
        viewType: Int
    ): (LayoutInflater, ViewGroup, Boolean) -> ItemOfLanguageBinding = { layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean ->
        ItemOfLanguageBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun ItemOfLanguageBinding.onCreateView(position: Int) {
        val item = items[position]
        apply {
            tvTitle.text = item.name
            // The check mark follows the stored preference on each bind, not the click itself.
            rbLanguage.isChecked =
                ComponentProvider.getInstance().preferences.prefferedProtocol == items[position].code
            llLanguage.setOnClickListener {
                onClick(item.code)
            }
            rbLanguage.setOnClickListener {
                onClick(item.code)
            }
        }
    }

    private fun onClick(code: String) {
        // The rebind is only requested here and runs later, so the callback can update the
        // preference before rows redraw.
        notifyDataSetChanged()
        onItemClickListener.invoke(code)
    }

    override fun getItemCount(): Int = items.size
}
