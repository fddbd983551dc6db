/*
 * Fills the given buffer in place with random bytes from libsodium's randombytes_buf.
 */
package com.bravadex.domain.api

import com.goterl.lazysodium.Sodium

class RandomBytesFiller(private val sodium: Sodium) : (ByteArray) -> Unit {
    override fun invoke(nonce: ByteArray) {
        sodium.randombytes_buf(nonce, nonce.size)
    }
}
