package com.bravadex.domain.use_case.impl

import com.bravadex.domain.data.args.TaskArg
import com.bravadex.domain.data.server.TaskResponse
import com.bravadex.domain.use_case.UseCaseWithArg
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**Направляет на сервер отчёт о выполнении задания пользователем
 * @param arg Данные необходимые для формирования отчёта о выполнении задания
 * @return Возвращает сообщение об успехе или провале*/
class SendTaskStatus : GetDataFromServer(), UseCaseWithArg<TaskArg, Single<TaskResponse>> {
    /**
     * The map is built inside fromCallable, so preferences are read at subscription time, and
     * subscribeOn puts that read on the io scheduler.
     */
    override fun perform(arg: TaskArg): Single<TaskResponse> = Single
        .fromCallable {
            val map = mutableMapOf<String, String>()
            map["method"] = "tasks.complete"
            map["device_id"] = device.androidId.orEmpty()
            map["device_token"] = preferences.deviceToken.orEmpty()
            // An empty user id or token leaves its key out entirely instead of sending an empty
            // value.
            if (preferences.user.id.isNotEmpty()) {
                map["user_id"] = preferences.user.id
            }
            if (preferences.user.token.isNotEmpty()) {
                map["user_token"] = preferences.user.token
            }
            map["task_id"] = arg.taskId.toString()
            map
        }
        .flatMap { get<TaskResponse>(it) }
        // До двух повторов с задержкой 2 и 4 секунды; ошибка разрешения хоста не повторяется
        .retryWhen { errors ->
            errors.zipWith(Flowable.range(1, 3), BiFunction<Throwable, Int, Int> { error, i ->
                if (error is UnknownHostException || i > 2) throw error
                // The attempt number is the delay exponent: 2^1 = 2 s, 2^2 = 4 s.
                i
            }).flatMap { Flowable.timer(Math.pow(2.0, it.toDouble()).toLong(), TimeUnit.SECONDS) }
        }
        .subscribeOn(schedulers.io)
}
