package com.bravadex.domain.chain

/** HTTP-транспорт цепочки: один запрос на вызов; сбой — ChainHttpException. */
interface ChainClient : ChainHandle {
    suspend fun send(request: ChainRequest.Http): ChainHttpResponse
}
