/*
 * Decrypts a hex-encoded AES-CBC ciphertext with a Base64 key and accepts the plaintext only if it
 * matches hostPattern. decrypt parses the hex through hexToByteArrayOrNull, checks the sizes, runs
 * the cipher and turns every failure into null instead of throwing.
 */
package app.utils

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.decodeBase64

object AesHexDecrypter {

    // Host with an optional port and optional path segments
    @JvmField
    val hostPattern = Regex("^[a-z0-9.-]+(:[0-9]{1,5})?(/[a-z0-9_-]+)*$")

    fun decrypt(value: String, key: String): String? {
        val encrypted = value.trim().lowercase().hexToByteArrayOrNull() ?: return null
        // AES works in 16-byte blocks, so 48 bytes pass while 0 or 47 bytes return null before any
        // cipher work.
        if (encrypted.isEmpty() || encrypted.size % 16 != 0) return null

        val keyBytes = key.trim().decodeBase64()?.toByteArray() ?: return null
        // Only a 32-byte key, AES-256, is accepted.
        if (keyBytes.size != 32) return null

        // runCatching turns padding or provider exceptions into null.
        val result = runCatching {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(keyBytes, "AES"),
                IvParameterSpec(ByteArray(16))
            )
            cipher.doFinal(encrypted)
        }.getOrNull() ?: return null

        return String(result).takeIf { hostPattern.matches(it) }
    }

    private fun String.hexToByteArrayOrNull(): ByteArray? {
        if (length % 2 != 0) return null
        // Byte i comes from characters 2i and 2i+1, so "7f" gives high 7 and low 15, or 0x7F. The
        // return inside the lambda ends the whole function on the first non-hex character.
        return ByteArray(length / 2) { i ->
            val high = Character.digit(this[i * 2], 16)
            val low = Character.digit(this[i * 2 + 1], 16)
            if (high < 0 || low < 0) return null
            ((high shl 4) or low).toByte()
        }
    }
}
