/*
 * Pairs a settings presenter type with the view it drives, so the presenter can push all localized
 * settings labels to that view in one call.
 */
package settings.presenter

import presentation.PresenterContract

interface SettingsContract {
    interface SettingsViewMarker : PresenterContract.Presenter<SettingsTextsView>
    interface SettingsTextsView : PresenterContract.View2 {
        /**
         * Arguments are positional and all strings, so callers must keep this exact order; a
         * swapped pair still compiles.
         */
        fun showSettingsTexts(title: String,
                              autoConnect: String,
                              autoConnectAbout: String,
                              killSwitch: String,
                              killSwitchAbout: String,
                              splitSystem: String,
                              splitSystemAbout: String,
                              proxy: String,
                              proxyAbout: String,
                              theme: String,
                              language: String,
                              protocols: String,
                              protocolsAbout: String)
    }
}
