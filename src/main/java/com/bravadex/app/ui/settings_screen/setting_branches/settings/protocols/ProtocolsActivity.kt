/*
 * Shows a screen listing three selectable protocols and passes the chosen one to a presenter. On
 * creation the presenter is asked to initialise texts, then after a short delay on the main thread
 * the list is built from three display names held in fields that setProtocols fills. The list is
 * built once, so names set after that point are not shown.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.settings.protocols

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.bravadex.app.adapter.protocol.ProtocolAdapter
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.app.databinding.ActivityProtocolsBinding
import com.bravadex.domain.data.server.LanguageName
import com.bravadex.domain.mvp.ui.settings_screen.settings_branches.settings_app.protocols.ProtocolMvp
import com.bravadex.domain.mvp.ui.settings_screen.settings_branches.settings_app.protocols.ProtocolPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProtocolsActivity : BaseActivityMvp<ProtocolMvp.Presenter, ProtocolMvp.View, ActivityProtocolsBinding>(),
    ProtocolMvp.View {

    override val presenter by lazy { ProtocolPresenter() }
    /**
     * Display names start empty and stay empty in the list unless setProtocols runs before the
     * list is built.
     */
    private var protoX: String = ""
    private var protoY: String = ""
    private var protoDef: String = ""

    override fun inflateBinding(inflater: LayoutInflater) = ActivityProtocolsBinding.inflate(inflater)

    /**
     * Initiating activity on creation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.initTexts()

        lifecycleScope.launch(Dispatchers.Main) {
            // The name fields are read only after this 200 ms wait, and the list keeps whatever
            // values they hold then.
            delay(200)
            // If the binding is null here, neither the back handler nor the list is set up.
            binding?.apply {
                arrowBack.setOnClickListener { onBackPressed() }

                // Each id from the adapter's callback goes straight to the presenter as the
                // preferred protocol.
                val adapter = ProtocolAdapter { id: String -> presenter.setPrefferedProtocol(id) }
                // LanguageName serves as a name/code pair here: each code is fixed and shown with
                // one field, so protoY labels vless.
                adapter.items = (
                    listOf(
                        LanguageName(
                            name = protoDef,
                            code = "ovpn"
                        ), LanguageName(
                            name = protoX,
                            code = "ovpn_tcp_x"
                        ),
                        LanguageName(
                            name = protoY,
                            code = "vless"
                        )
                    )
                )
                rvLanguages.adapter = adapter
            }
        }
    }

    /**
     * Setting text into title
     *
     * @param title Title for set
     */
    override fun setTitle(title: String) {
        binding?.tvTitle?.text = title
    }

    override fun setProtocols(prX: String, prY: String, prDef: String) {
        protoX = prX
        protoY = prY
        protoDef = prDef
    }
}
