/*
 * Displays and edits proxy settings as a list of setting rows rendered by a SettingsAdapter. In
 * onCreate the stored settings are loaded from the API client. setStrings later builds the rows
 * from those settings and the strings the presenter supplies. Each edit dialog sends its value to
 * the presenter and then rewrites the matching row's subtitle. The login and password rows are
 * kept apart in authItems and are added to or removed from the adapter by updateAuthFields.
 * Check-and-save shows a progress indicator, which showFieldError, showError or clearErrors hides
 * again when the presenter calls back.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.settings.proxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ActivityProxyBinding
import com.bravadex.app.R
import com.bravadex.app.adapter.settings.SettingsAdapter
import com.bravadex.app.adapter.settings.SettingsItem
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.domain.model.ProxySettings
import com.bravadex.domain.model.ProxyValidation
import com.bravadex.domain.model.TypeOfProxy
import app.prefs.AppComponent
import app.proxy.ProxyPresenter
import app.proxy.ProxyContract as ProxyMvpContracts

class ProxyActivity() :
    BaseActivityMvp<ProxyMvpContracts.ProxyView, ProxyMvpContracts.ProxyUi, ActivityProxyBinding>(),
    ProxyMvpContracts.ProxyUi {

    /**
     * These labels are captured in setStrings because rows are found by title text.
     * updateAuthFields, updateItemAbout and the server and port dialogs only work correctly after
     * setStrings has run.
     */
    private var loginLabel: String = ""
    private var passwordLabel: String = ""
    private var serverLabel: String = ""
    private var portLabel: String = ""

    private var yesText: String = ""
    private var noText: String = ""

    override fun inflateBinding(inflater: LayoutInflater): ActivityProxyBinding {
        return ActivityProxyBinding.inflate(inflater)
    }

    /**
     * The presenter is created on first use.
     */
    override val presenter by lazy {
        ProxyPresenter()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    private val adapter = SettingsAdapter()

    /**
     * The login and password rows live apart from proxyItems so they can be inserted into or
     * dropped from the adapter as a pair.
     */
    private var authItems: List<SettingsItem>? = null
    private var proxyItems: List<SettingsItem>? = null

    /**
     * This is a placeholder until onCreate replaces it with the stored settings. Dialogs prefill
     * from this object, and updateAuthFields writes to it.
     */
    private var settings = ProxySettings(
        typeProxy = TypeOfProxy.HTTPS,
        serverAddress = "",
        serverPort = "",
        login = "",
        password = ""
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The settings must be in place before setStrings runs, because row subtitles and dialog
        // prefills read them.
        settings = AppComponent.instance.apiClient.proxySettings
        binding?.arrowBack?.setOnClickListener { onBackPressed() }
    }




    override fun setStrings(
        title: String,
        titleEnableProxy: String,
        aboutEnableProxy: String,
        typeOfProxy: String,
        serverText: String,
        portText: String,
        authText: String,
        loginText: String,
        passwordText: String,
        titleCheckAndSave: String,
        aboutCheckAndSave: String,
        yes: String,
        no: String,
    ) {
        // If there is no binding, nothing is stored or built, so the labels and rows stay empty.
        val binding = binding ?: return
        yesText = yes
        noText  = no
        loginLabel = loginText
        passwordLabel = passwordText
        serverLabel = serverText
        portLabel = portText

        binding.titleText.setText(title)

        val apiClient = AppComponent.instance.apiClient

        val loginItem = SettingsItem(title = loginText,
            about = settings.login.ifEmpty { "example@gmail.com" }, onItemClickListener = {
            createEditTextDialog(loginText, yesText, noText, settings.login,
                positiveClick = {
                    if (it.text.isEmpty()){
                       // An empty entry keeps the dialog open with an error, and nothing reaches
                       // the presenter.
                       it.setError(this.getString(R.string.proxy_invalid_login))
                    } else {
                        presenter.pressYesLoginDialog(it.text.toString())
                        // The row is found by its title among the auth rows. If authItems is still
                        // null, the lambda returns without refreshing the row.
                        updateItemAbout(loginText, it.text.toString(), this.authItems ?: return@createEditTextDialog)}
                },
                negativeClick = { it.dismiss() },
                cancelClick = {},
                message = "").show()
        })

        // Every non-whitespace character of the stored password is masked
        val passwordItem = SettingsItem(title = passwordText,
            about = if (settings.password.isEmpty()) "**********" else settings.password.replace(Regex("[^\\s]"), "*"),
            onItemClickListener = {
            createEditTextDialog(passwordText, yesText, noText, settings.password,
                positiveClick = {
                    if (it.text.isEmpty()){
                        it.setError(this.getString(R.string.invalid_password))
                    } else {
                        presenter.pressYesPasswordDialog(it.text.toString())
                        // The new subtitle is one asterisk per typed character, so "secret" shows
                        // as "******". Only the length is revealed, not the text.
                        updateItemAbout(passwordText, "*".repeat(it.text.length), this.authItems ?: return@createEditTextDialog)
                }},
                negativeClick = { it.dismiss() },
                cancelClick = {},
                message = "").show()
        })

        // authItems must be assigned before updateAuthFields runs at the end of this method, or
        // enabling auth inserts nothing.
        authItems = listOf(loginItem, passwordItem)

        // The enable and auth switches take their initial state from a fresh proxySettings read
        // rather than from the settings field. The type row re-reads the stored type after the
        // presenter's type call.
        proxyItems = listOf(
            SettingsItem(title = titleEnableProxy, about = aboutEnableProxy, onItemClickListener = {

            }, showSwitcher = true, onCheckedChangeListener =  { _, isChecked ->
                presenter.pressEnableProxy(isChecked)
            }, switcherIsChecked = apiClient.proxySettings.isEnable),
            SettingsItem(title = typeOfProxy, about = settings.typeProxy.toString(), onItemClickListener = {
                proxyItems ?: return@SettingsItem
                presenter.pressTypeOfProxyDialog()
                updateItemAbout(typeOfProxy, apiClient.proxySettings.typeProxy.toString(), proxyItems ?: return@SettingsItem)
            }),
            SettingsItem(title = serverText, about = settings.serverAddress.ifEmpty { "example.com" }, onItemClickListener = {
                showServerError("")
            }),
            SettingsItem(title = portText, about = settings.serverPort.ifEmpty { "5555" }, onItemClickListener = {
                showPortError("")
            }),
            SettingsItem(title = authText, showSwitcher = true, onCheckedChangeListener = { _, isChecked ->
                updateAuthFields(isChecked)
            }, switcherIsChecked = apiClient.proxySettings.authIsEnable),
            SettingsItem(title = titleCheckAndSave, about = aboutCheckAndSave, onItemClickListener = {
                binding.progress?.visibility = View.VISIBLE
                presenter.pressCheckAndSaveProxyDialog()
            }
        ))

        val recyclerView = binding.recyclerView
        // The adapter gets a mutable copy, and then auth rows are inserted only if the stored auth
        // flag is on.
        proxyItems?.let { items ->
            adapter.items = items.toMutableList()
            updateAuthFields(AppComponent.instance.apiClient.proxySettings.authIsEnable)
        }
        recyclerView.adapter = adapter
    }

    /**
     * Every row whose title equals the given title gets the new subtitle. The adapter is notified
     * at that row's position within the adapter's own list, if the row is shown there.
     */
    fun updateItemAbout(title: String, about: String, items: List<SettingsItem>) = items.forEachIndexed { index, settingsItem ->
        if (settingsItem.title == title){
            items[index].about = about
            adapter.items.indexOfFirst { it === settingsItem }.takeIf { it >= 0 }?.let { adapter.notifyItemChanged(it) }
        }
    }

    /**
     * Stores the flag in settings, then rebuilds the adapter list from a copy.
     */
    fun updateAuthFields(isEnable: Boolean) {
        settings.authIsEnable = isEnable
        when(isEnable){
            true -> authItems?.let { auth ->
                val copy = adapter.items.toMutableList()
                // The presence check on the login label prevents a second insertion when the auth
                // switch is turned on again.
                if (adapter.items.firstOrNull { it.title == loginLabel } == null) {
                    // Auth fields go just before the last item
                    copy.addAll(adapter.items.lastIndex, auth)
                    adapter.items = copy
                }
            }
            false -> {
                val copy = adapter.items.toMutableList()
                // Rows are removed by title, so any row sharing the login or password label would
                // go too.
                copy.removeAll { settingsItem ->
                     settingsItem.title == loginLabel ||
                     settingsItem.title == passwordLabel }
                adapter.items = copy
            }
        }
    }

    fun showServerError(message: String) {
        // The dialog is prefilled with the current server address, and the given message appears
        // as its text. A valid entry is passed to the presenter, shown in the row, and then a
        // check-and-save runs on freshly read settings.
        createEditTextDialog(serverLabel, yesText, noText, settings.serverAddress,
        positiveClick = {
            if (it.text.isEmpty()){
                it.setError(this.getString(R.string.proxy_invalid_server))
            } else {
                presenter.pressYesServerAddressDialog(it.text.toString())
                updateItemAbout(serverLabel, it.text.toString(), proxyItems ?: return@createEditTextDialog)
                presenter.checkAndSaveProxy(AppComponent.instance.apiClient.proxySettings)
            }
        },
        negativeClick = { it.dismiss() },
        cancelClick = {
            updateItemAbout(serverLabel, settings.serverAddress, proxyItems ?: return@createEditTextDialog)
        },
        message = message
    ).show() }

    fun showPortError(message: String) {
        // This mirrors showServerError for the port: validate non-empty, pass the value to the
        // presenter, update the row, then check and save. Cancel restores the row from
        // settings.serverPort.
        createEditTextDialog(portLabel, yesText, noText, settings.serverPort,
        positiveClick = {
            if (it.text.isEmpty()){
                it.setError(this.getString(R.string.proxy_invalid_port))
            } else {
                presenter.pressYesServerPortDialog(it.text.toString())
                updateItemAbout(portLabel, it.text.toString(), proxyItems ?: return@createEditTextDialog)
                presenter.checkAndSaveProxy(AppComponent.instance.apiClient.proxySettings) }
        },
        negativeClick = { it.dismiss() },
        cancelClick = {
            updateItemAbout(portLabel, settings.serverPort, proxyItems ?: return@createEditTextDialog)
        },
        message = message
    ) .show() }

    /**
     * Validation failure reopens the dialog for the bad field, showing the matching error text so
     * the user can correct it.
     */
    override fun showFieldError(field: ProxyValidation.Field) {
        binding?.progress?.visibility = View.GONE
        when(field) {
            ProxyValidation.Field.SERVER -> showServerError(getString(R.string.proxy_invalid_server))
            ProxyValidation.Field.PORT -> showPortError(getString(R.string.proxy_invalid_port))
        }
    }

    override fun showError(error: String) {
        binding?.progress?.visibility = View.GONE
        // The error is shown in a dialog titled "Proxy". The screen stays open.
        getErrorDialog("Proxy", error).show()
    }

    override fun clearErrors() {
        // A call with no errors hides the progress indicator and leaves the screen.
        binding?.progress?.visibility = View.GONE
        onBackPressed()
    }

}
