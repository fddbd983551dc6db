/*
 * Fills the protocol screen from cached language strings and saves the user's protocol choice.
 * initTexts reads the first stored record. setPrefferedProtocol writes preferences before asking
 * the component provider to switch.
 */
package com.bravadex.domain.mvp.ui.settings_screen.settings_branches.settings_app.protocols

import com.bravadex.domain.component.ComponentProvider
import com.bravadex.domain.component.Preferences
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.repository.LocalRepository
import com.bravadex.domain.mvp.base.ui.BasePresenterImpl

class ProtocolPresenter : BasePresenterImpl<ProtocolMvp.View>(), ProtocolMvp.Presenter {
    private val db: LocalRepository<LanguageStrings> by lazy { dataRepository.db }

    val pref: Preferences = ComponentProvider.getInstance().preferences


    override fun initTexts() = subscribeUi(db.loadData, { it ->
        val map = it[0].contentsAndError
        view?.setTitle(
            map["protocols_title"] ?: ""
        )
        // Arguments follow the prX, prY, prDef order of setProtocols, and a missing key shows as
        // an empty label.
        view?.setProtocols(
            map["protocols.ovpn_tcp_x.title"]  ?: "",
             map["protocols.vless.title"] ?: "",
            map["protocols.default.title"] ?: "",
        )
    })

    fun setPrefferedProtocol(protocol: String) {
        // Stored before the change call, so the preference already holds the new value when that
        // call runs.
        pref.prefferedProtocol = protocol
        ComponentProvider.getInstance().changeProtocol(protocol)
    }
}
