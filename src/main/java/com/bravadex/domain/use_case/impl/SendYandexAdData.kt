package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.AdsArg
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**Отправляет на сервер статистику о показе рекламы пользователю
 * @param arg Данные о показе рекламы
 * @return Возвращает сообщение об успехе или провале*/
class SendYandexAdData : GetDataFromServer(), UseCaseWithArg<AdsArg,Single<StatusResponse>> {
    /**
     * Preferences are read when the Single is subscribed, not when perform is called.
     */
    override fun perform(arg: AdsArg): Single<StatusResponse> = Single
        .fromCallable {
            val map = mutableMapOf<String, String>()
            map["method"] = "ads.stat"
            map["device_id"] = device.androidId.orEmpty()
            map["device_token"] = preferences.deviceToken.orEmpty()
            // When non-empty, the user id and token are added before signing, so request_sign
            // covers them.
            if (preferences.user.id.isNotEmpty()) {
                map["user_id"] = preferences.user.id
            }
            if (preferences.user.token.isNotEmpty()) {
                map["user_token"] = preferences.user.token
            }
            map["token_id"] = arg.authUser
            map["type_show"] = preferences.adsTypeShow.orEmpty()
            map["platform"] = arg.platform
            map["place_show"] = arg.placeShow
            // Подпись считается по параметрам до добавления ads_data
            map["request_sign"] = hashQuery.paramsToHash(map, false)
            // Moving this line above the signature would change the signed parameter set.
            map["ads_data"] = arg.data
            map
        }
        .flatMap { get<StatusResponse>(it) }
        // До двух повторов с задержкой 2 и 4 секунды; ошибка разрешения хоста не повторяется
        .retryWhen { errors ->
            errors.zipWith(Flowable.range(1, 3), BiFunction<Throwable, Int, Int> { error, i ->
                if (error is UnknownHostException || i > 2) throw error
                // The attempt number is the delay exponent: 1 gives 2 s, 2 gives 4 s.
                i
            }).flatMap { Flowable.timer(Math.pow(2.0, it.toDouble()).toLong(), TimeUnit.SECONDS) }
        }
        .subscribeOn(schedulers.io)
}
