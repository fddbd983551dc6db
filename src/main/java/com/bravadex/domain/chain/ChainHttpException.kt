package com.bravadex.domain.chain

import java.io.IOException

/** Сбой HTTP-шага цепи. [code] — классификационный код шага (его же возвращает
 *  ErrorClassifier), он же сообщение исключения.
 *  [netError] — необязательный код сетевой ошибки.
 */
class ChainHttpException(
    val code: String,
    cause: Throwable? = null,
    val netError: Int? = null,
) : IOException(code, cause)
