/*
 * Fetches the language file for the requested language: it checks that the language is not empty,
 * builds the parameters, and delegates to get(), which parses the reply as LangResponse.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.LanguageArg
import com.bravadex.domain.data.server.LangResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Single

class GetLangFile : GetDataFromServer(), UseCaseWithArg<LanguageArg, Single<LangResponse>> {

    override fun perform(arg: LanguageArg): Single<LangResponse> {
        // This Throwable is thrown synchronously from perform and is not emitted through the
        // Single.
        if (arg.language.isEmpty()) throw Throwable("language is required")

        with(mutableMapOf<String, String>()) {
            put("need_lang", arg.language)
            put("method", "get.langfile")
            put("device_token", preferences.deviceToken.orEmpty())

            return get<LangResponse>(this)
        }
    }

}
