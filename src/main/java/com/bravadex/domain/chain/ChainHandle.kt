package com.bravadex.domain.chain

/** Ресурс, который цепочка открыла и который нужно закрыть после неё. */
interface ChainHandle {
    fun close()
}
