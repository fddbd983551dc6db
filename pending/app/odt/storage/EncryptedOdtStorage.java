/*
 * Keeps one string in private SharedPreferences in encrypted form. store encrypts it with
 * CipherHelper and saves the returned pair as a two-element JSON array under one key. load parses
 * that array, Base64-decodes the first element as the IV and passes both elements to
 * CipherHelper.decrypt. Both methods catch every exception and report it through EventLogger, so
 * callers never see a failure.
 */
package app.odt.storage;

import eventlog.EventLogger;

import crypto.CipherHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.digitalturbine.ignite.authenticator.events.c;
import com.digitalturbine.ignite.authenticator.events.d;

import error.ErrorReport;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;

public final class EncryptedOdtStorage {
  private static final String PREFS_NAME = "odt_storage";
  private static final String KEY_ODT_DATA = "odt";

  public final SharedPreferences prefs;
  public final CipherHelper cipher;

  public EncryptedOdtStorage(Context context) {
    this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    this.cipher = new CipherHelper();
  }

  public final String load() {
    String encData = prefs.getString(KEY_ODT_DATA, null);
    // Stays empty when nothing is stored or any step fails, so callers cannot tell a missing value
    // from a corrupt or undecryptable one.
    String result = "";
    if (!TextUtils.isEmpty(encData)) {
      try {
        // Stored as a JSON array: [base64 IV, encrypted payload]
        JSONArray jsonArray = new JSONArray(encData);
        String iv = jsonArray.getString(0);
        String encrypted = jsonArray.getString(1);
        byte[] ivBytes = Base64.decode(iv, Base64.DEFAULT);
        // Only the IV is decoded here; the second element goes to decrypt as the same string store
        // wrote.
        result = cipher.decrypt(encrypted, ivBytes);
      } catch (IOException | JSONException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
        EventLogger.log(d.ENCRYPTION_EXCEPTION, ErrorReport.toKeyValueArray(e, c.FAILED_EXTRACT_ENCRYPTED_DATA));
      } catch (Exception e) {
        EventLogger.log(d.ENCRYPTION_EXCEPTION, ErrorReport.toKeyValueArray(e, c.FAILED_EXTRACT_ENCRYPTED_DATA));
      }
    }
    return result;
  }

  public final void store(String data) {
    try {
      Pair<String, String> encryptedData = cipher.encrypt(data);
      JSONArray jsonArray = new JSONArray();
      // The order must match load, which reads index 0 as the IV and index 1 as the payload.
      jsonArray.put(encryptedData.first).put(encryptedData.second);
      // apply writes asynchronously and replaces any earlier value; if encryption throws, this
      // line is skipped and the previously stored value remains.
      prefs.edit().putString(KEY_ODT_DATA, jsonArray.toString()).apply();
    } catch (IOException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
      EventLogger.log(d.ENCRYPTION_EXCEPTION, ErrorReport.toKeyValueArray(e, c.FAILED_STORE_ENCRYPTED_DATA));
    } catch (Exception e) {
      EventLogger.log(d.ENCRYPTION_EXCEPTION, ErrorReport.toKeyValueArray(e, c.FAILED_STORE_ENCRYPTED_DATA));
    }
  }
  
}
