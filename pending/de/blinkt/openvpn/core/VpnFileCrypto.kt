/*
 * Holds one process-wide AES256-GCM master key and opens encrypted file streams with it through
 * Jetpack EncryptedFile. initMasterKey must run first, because both stream methods dereference
 * masterKey with !! and throw NullPointerException while it is null. Callers can check this
 * beforehand with isMasterKeyReady.
 */
package de.blinkt.openvpn.core

import android.content.Context
import android.util.Log

import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException

object VpnFileCrypto {

    @JvmField
    var masterKey: MasterKey? = null

    @JvmStatic
    fun initMasterKey(context: Context) {
        Log.i("TEST", "!!!!!!!!!!! initMasterCryptAlias")
        try {
            masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
        } catch (e: GeneralSecurityException) {
            // Key creation failures are logged rather than rethrown, so callers see them only as a
            // null key.
            VpnStatus.logException("Could not initialise file encryption key.", e)
        } catch (e: IOException) {
            VpnStatus.logException("Could not initialise file encryption key.", e)
        }
    }

    @JvmStatic
    fun isMasterKeyReady(): Boolean {
        return masterKey != null
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class, IOException::class)
    fun getEncryptedOutput(context: Context, file: File): FileOutputStream {
        Log.i("TEST", "!!!!!!!!!!! getEncryptedVpOutput")
        // Reading and writing use the same scheme and key, so a file written by getEncryptedOutput
        // can be read back by getEncryptedInput.
        val encryptedFile = EncryptedFile.Builder(
            context,
            file,
            masterKey!!,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()

        return encryptedFile.openFileOutput()
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class, IOException::class)
    fun getEncryptedInput(context: Context, file: File): FileInputStream {
        Log.i("TEST", "!!!!!!!!!!! getEncryptedVpInput")
        val encryptedFile = EncryptedFile.Builder(
            context,
            file,
            masterKey!!,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()

        return encryptedFile.openFileInput()
    }
}
