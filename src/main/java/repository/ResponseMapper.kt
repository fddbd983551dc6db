/*
 * Maps values in an Rx chain according to a mode fixed at construction; RoomDataRepository uses
 * modes 0 and 2 to turn a finished operation into true.
 */
package repository

import com.bravadex.domain.data.error.ServerError
import com.bravadex.domain.data.server.CheckPayResponse
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.data.server.YookassaResponse
import com.bravadex.domain.premium.PremiumSync
import io.reactivex.functions.Function

class ResponseMapper : Function<Any, Any> {
    val mode: Int

    constructor() {
        mode = 3
    }

    // The result depends on the mode only; the given function is not called.
    constructor(mode: Int, function: Function1<*, *>) {
        this.mode = mode
    }

    override fun apply(value: Any): Any {
        return when (mode) {
            0 -> true
            1 -> Unit
            2 -> true
            3 -> {
                PremiumSync.Companion
                // Only a ServerError with exactly this rawCode gives CheckPayResponse(-1); any
                // other value, including another ServerError, gives CheckPayResponse(0).
                if (value is ServerError && value.rawCode == "29") {
                    CheckPayResponse(-1)
                } else {
                    CheckPayResponse(0)
                }
            }
            // Mode 4 and every unlisted mode only cast, throwing ClassCastException when the value
            // has another type.
            4 -> value as QiwiResponse
            else -> value as YookassaResponse
        }
    }
}
