/*
 * A presenter and view contract for tagged logging, in which the sink view receives one call
 * carrying the fourteen ad-notice texts.
 */
package app.log.api

import presentation.BaseMvp

interface LogApi {

    interface TaggedLogApi : BaseMvp.Presenter<TaggedLogSink>

    interface TaggedLogSink : BaseMvp.View {
        fun showAdNoticeTexts(str0: String, str1: String, str2: String, str3: String, str4: String, str5: String, str6: String, str7: String, str8: String, str9: String, str10: String, str11: String, str12: String, str13: String)
    }
}
