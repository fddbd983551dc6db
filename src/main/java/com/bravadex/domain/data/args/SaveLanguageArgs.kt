/*
 * Pairs a string with a LangResponse inside one BaseArg value.
 */
package com.bravadex.domain.data.args

import com.bravadex.domain.data.server.LangResponse

data class SaveLanguageArgs(val languageData: Pair<String, LangResponse>) : BaseArg()
