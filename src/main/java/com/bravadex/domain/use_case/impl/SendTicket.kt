/*
 * Builds a support-ticket request map from device data, stored preferences and the argument, then
 * sends it through the inherited get call. Failed requests are retried with exponential delay.
 * Because the map is built inside fromCallable, preferences are read at subscription time and read
 * again on each retry. subscribeOn moves both that work and the request onto the io scheduler.
 */
package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.TicketArg
import com.bravadex.domain.data.server.TicketResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**Создаёт запись о новом обращении в поддержку
 * @param arg Данные необходимые для создания тикета обращения
 * @return Возвращает сообщение об успехе или провале*/
class SendTicket : GetDataFromServer(), UseCaseWithArg<TicketArg, Single<TicketResponse>> {
    override fun perform(arg: TicketArg): Single<TicketResponse> = Single
        .fromCallable {
            val map = mutableMapOf<String, String>()
            map["method"] = "ticket.send"
            map["device_id"] = device.androidId.orEmpty()
            map["device_token"] = preferences.deviceToken.orEmpty()
            // The user id and token are each added only when stored non-empty, so a request
            // without stored user data leaves out those keys.
            if (preferences.user.id.isNotEmpty()) {
                map["user_id"] = preferences.user.id
            }
            if (preferences.user.token.isNotEmpty()) {
                map["user_token"] = preferences.user.token
            }
            map["subject_id"] = arg.subjectId.toString()
            map["user_email"] = arg.email
            map["message"] = arg.message
            // When techInfo is null, the tech_info key is left out rather than sent empty.
            arg.techInfo?.let { map["tech_info"] = it }
            map
        }
        .flatMap { get<TicketResponse>(it) }
        // До двух повторов с задержкой 2 и 4 секунды; ошибка разрешения хоста не повторяется
        .retryWhen { errors ->
            errors.zipWith(Flowable.range(1, 3), BiFunction<Throwable, Int, Int> { error, i ->
                if (error is UnknownHostException || i > 2) throw error
                i
            }).flatMap { Flowable.timer(Math.pow(2.0, it.toDouble()).toLong(), TimeUnit.SECONDS) }
        }
        .subscribeOn(schedulers.io)
}
