/*
 * Handles the outcome of loading a language file, with kind choosing the stage. Kind 0 applies a
 * successful load; kind 1 logs the failure and requests English with this class as success handler
 * (kind 2) and SplashStepHandler kind 1 as failure handler; kind 2 applies the English strings.
 */
package com.bravadex.domain.mvp.ui.splash_screen

import com.google.gson.JsonObject
import com.bravadex.domain.data.args.LanguageArg
import com.bravadex.domain.data.server.LangResponse
import com.bravadex.domain.data.server.Language
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.telemetry.Telemetry

class LanguageLoadHandler(val presenter: SplashPresenter, val language: Language, val response: MainInfoResponse, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val langResponse = data as LangResponse
                Telemetry.getInstance()?.record("get.langfile", true)
                // lastLangVer comes from the requested language, not from the response.
                presenter.loadLanguageStrings(langResponse, language.lastLangVer, response)
            }

            1 -> {
                // Loading the language file failed: fall back to English
                val error = data as Throwable
                Telemetry.getInstance()
                    ?.record("get.langfile", false, error.toString())
                // The retry chain stops after one step: a failed English request goes to
                // SplashStepHandler, which reports a server error instead of retrying again.
                presenter.subscribeSingle(
                    presenter.languageInteractor.handle(LanguageArg("en")),
                    LanguageLoadHandler(presenter, language, response, kind = 2),
                    SplashStepHandler(presenter, kind = 1))
            }

            else -> {
                val langResponse = data as LangResponse
                presenter.settings.setSupportUrl("en")
                Telemetry.getInstance()?.record(
                    "get.langfile", true,
                    extra = JsonObject().apply { addProperty("lang", "en") })
                presenter.loadLanguageStrings(langResponse, language.lastLangVer, response)
            }
        }
    }
}
