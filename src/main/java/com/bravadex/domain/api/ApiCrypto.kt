/*
 * Seals API request bodies and opens the matching responses. encryptRequest does an X25519
 * exchange between a fresh ephemeral key and the server key chosen by keyId. It hashes the result
 * into two 32-byte keys and encrypts the padded body with the first under XChaCha20-Poly1305. The
 * second key is returned as kResp inside SealedRequest. decryptResponse must be given that same
 * SealedRequest: it authenticates the response with kResp, binds it to the request nonce and
 * method name, then strips the padding and a one-byte compression flag.
 */
package com.bravadex.domain.api

import com.goterl.lazysodium.Sodium
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.Inflater
import kotlin.text.Charsets

class ApiCrypto(
    private val sodium: Sodium,
    private val serverKeys: Map<Int, ByteArray>,
    private val keyId: Int = 1,
    private val random: (ByteArray) -> Unit = { sodium.randombytes_buf(it, it.size) }
) {
    private fun checkSodium(op: String, ok: Boolean) {
        if (!ok) throw ApiCryptoException("encrypt", op)
    }

    // Per-request state that the caller keeps until the response arrives. reqNonce and kResp are
    // what decryptResponse needs.
    class SealedRequest(
        val envelope: ByteArray,
        val ephPk: ByteArray,   // embedded in envelope
        val reqNonce: ByteArray,
        val kResp: ByteArray    // second half of the KDF output
    )

    /** @param form the request body bytes */
    fun encryptRequest(form: ByteArray): SealedRequest {
        /**
         * A missing key, or one that is not exactly 32 bytes, fails before any randomness is
         * drawn.
         */
        val serverPub = serverKeys[keyId]?.takeIf { it.size == KEY_LEN }
            ?: throw ApiCryptoException("encrypt", "no key $keyId")

        val eSk = ByteArray(KEY_LEN).also(random)
        val ePk = ByteArray(KEY_LEN)
        checkSodium("scalarmult_base", sodium.crypto_scalarmult_base(ePk, eSk) == 0)
        val sharedSecret = ByteArray(KEY_LEN)
        checkSodium("scalarmult", sodium.crypto_scalarmult(sharedSecret, eSk, serverPub) == 0)
        // All-zero output means the peer key had low order.
        if (sharedSecret.all { it == 0.toByte() }) throw ApiCryptoException("encrypt", "zero shared")

        /**
         * Hashing both public keys together with the shared secret ties the derived keys to this
         * exact key pair. The 64-byte BLAKE2b output is split into the request AEAD key and kResp.
         */
        val kdfInput = CONTEXT + sharedSecret + ePk + serverPub
        /**
         * Secret intermediates are zeroed as soon as they have been consumed.
         */
        sharedSecret.fill(0)
        val kdfOut = ByteArray(64)
        checkSodium("generichash", sodium.crypto_generichash(kdfOut, 64, kdfInput, kdfInput.size.toLong(), null, 0) == 0)
        kdfInput.fill(0)
        val aeadKey = kdfOut.copyOfRange(0, KEY_LEN)
        val kResp = kdfOut.copyOfRange(KEY_LEN, 64)
        kdfOut.fill(0)
        eSk.fill(0)

        val nonce = ByteArray(NONCE_LEN).also(random)
        /**
         * The version, key id and ephemeral public key travel in the clear but are authenticated
         * as associated data. The envelope is therefore 1 + 1 + 32 bytes of header, then the
         * 24-byte nonce, then the ciphertext with its 16-byte tag.
         */
        val header = byteArrayOf(VERSION, keyId.toByte()) + ePk
        val padded = pad(form, PAD_BLOCK)
        val ct = ByteArray(padded.size + TAG_LEN)
        checkSodium("aead_encrypt",
            sodium.crypto_aead_xchacha20poly1305_ietf_encrypt(
                ct, null, padded, padded.size.toLong(), header, header.size.toLong(), null, nonce, aeadKey
            ) == 0)
        aeadKey.fill(0)
        return SealedRequest(header + nonce + ct, ePk, nonce, kResp)
    }

    /** Decrypts a response envelope for the request in [sealed] and returns the plain body, or throws. */
    fun decryptResponse(sealed: SealedRequest, method: String, envelope: ByteArray): ByteArray {
        // 41 is 1 version byte + a 24-byte nonce + a 16-byte tag, the shortest envelope whose
        // ciphertext can hold a tag.
        if (envelope.size < MIN_ENVELOPE_LEN) {
            throw ApiCryptoException("short", "${envelope.size} bytes")
        }
        if (envelope[0] != VERSION) {
            throw ApiCryptoException("bad_version", "ver ${envelope[0]}")
        }
        val nonce = envelope.copyOfRange(1, 1 + NONCE_LEN)
        val ct = envelope.copyOfRange(1 + NONCE_LEN, envelope.size)

        // The associated data is the version, the request nonce and the UTF-8 method name. A
        // response replayed for another request or another method therefore fails the tag check.
        val reqCtx = byteArrayOf(VERSION) + sealed.reqNonce
        val ad = reqCtx + method.toByteArray(Charsets.UTF_8)
        val padded = ByteArray(ct.size - TAG_LEN)
        if (sodium.crypto_aead_xchacha20poly1305_ietf_decrypt(
                padded, null, null, ct, ct.size.toLong(), ad, ad.size.toLong(), nonce, sealed.kResp) != 0) {
            throw ApiCryptoException("bad_tag")
        }
        // After the padding is removed, the first byte is a flag: 0 means the rest is the body as
        // it is, and 1 means it is zlib-deflated.
        val body = unpad(padded, PAD_BLOCK)
            ?: throw ApiCryptoException("bad_padding")
        if (body.isEmpty()) throw ApiCryptoException("bad_padding", "no flag")
        val inner = body.copyOfRange(1, body.size)
        return when (body[0]) {
            0.toByte() -> inner
            1.toByte() -> {
                // Bounded: the AEAD proves the bytes are genuine, not that they are
                // small, so the inflated output is capped.
                val inf = Inflater()
                try {
                    inf.setInput(inner)
                    val out = ByteArrayOutputStream(inner.size * 4)
                    val buf = ByteArray(8192)
                    while (!inf.finished()) {
                        val n = inf.inflate(buf)
                        // Zero output while more input or a dictionary is needed means the stream
                        // ended early. Without this check the loop would never finish.
                        if (n == 0 && (inf.needsInput() || inf.needsDictionary())) throw IOException("truncated")
                        out.write(buf, 0, n)
                        // The 32 MiB cap is checked after each chunk of at most 8192 bytes, so
                        // output stops growing just past the limit.
                        if (out.size() > 32 * 1024 * 1024) throw IOException("too big")
                    }
                    out.toByteArray()
                } catch (e: Exception) {
                    throw ApiCryptoException("inflate", e.message, e)
                } finally {
                    inf.end()
                }
            }
            else -> throw ApiCryptoException("bad_flag", "flag ${body[0]}")
        }
    }

    companion object {
        const val VERSION: Byte = 0x01
        const val NONCE_LEN = 24
        const val KEY_LEN = 32
        const val PAD_BLOCK = 256
        const val TAG_LEN = 16
        const val MIN_ENVELOPE_LEN = 41

        // KDF context binding the derived keys to this protocol.
        private val CONTEXT = "tt-api-v1".toByteArray(Charsets.US_ASCII)

        /**
         * Pad to a block multiple: pad starts with 0x80 and the rest is zeros,
         * so unpadding can find the marker from the right.
         */
        fun pad(data: ByteArray, block: Int): ByteArray {
            // At least one padding byte is always added. For example, 300 bytes with block 256
            // give 512, and exactly 256 bytes also give 512, so the 0x80 marker always fits.
            val out = ByteArray((data.size / block + 1) * block)
            data.copyInto(out)
            out[data.size] = 0x80.toByte()
            return out
        }

        fun unpad(data: ByteArray, block: Int): ByteArray? {
            if (data.isEmpty() || data.size % block != 0) return null
            var i = data.size - 1
            val floor = data.size - block
            // Only the last block is searched, since the marker always lies within block bytes of
            // the end. Anything other than zeros followed by 0x80 there returns null.
            while (i >= floor && data[i] == 0.toByte()) i--
            return if (i >= floor && data[i] == 0x80.toByte()) data.copyOfRange(0, i) else null
        }
    }
}
