/*
 * Stands in for the backend's side of the API envelope that the app's ApiCrypto speaks: holds this
 * server's own X25519 key pair (the fixed secret key from data.json; the app's api_public_key setting is its public half), opens a sealed request (BLAKE2b "tt-api-v1" KDF, XChaCha20-Poly1305,
 * 256-byte padding) and seals the answer with the second KDF half, bound to the request nonce and
 * method. Uses the same libsodium binding as the app.
 */
package backend;

import com.goterl.lazysodium.Sodium;
import com.goterl.lazysodium.SodiumAndroid;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;

final class Envelope {
    private static final byte[] CONTEXT = "tt-api-v1".getBytes(StandardCharsets.US_ASCII);
    private static final int BLOCK = 256;
    private final Sodium na = new SodiumAndroid();
    private final byte[] sk = new byte[32];
    final byte[] pk = new byte[32];

    /** The plain form of one request and what its answer is sealed with. */
    record Opened(byte[] form, byte[] nonce, byte[] kResp) {}

    Envelope(byte[] secretKey) {
        na.sodium_init();
        System.arraycopy(secretKey, 0, sk, 0, 32);
        na.crypto_scalarmult_base(pk, sk);
    }

    /** Layout: version 1 | key id | ephemeral public key (32) | nonce (24) | ciphertext with tag. */
    Opened open(byte[] env) throws IOException {
        if (env.length < 2 + 32 + 24 + 16 || env[0] != 1) throw new IOException("not an envelope");
        byte[] header = Arrays.copyOf(env, 34), ePk = Arrays.copyOfRange(env, 2, 34);
        byte[] nonce = Arrays.copyOfRange(env, 34, 58), ct = Arrays.copyOfRange(env, 58, env.length);
        byte[] shared = new byte[32];
        if (na.crypto_scalarmult(shared, sk, ePk) != 0 || Arrays.equals(shared, new byte[32])) throw new IOException("bad key");
        byte[] in = concat(CONTEXT, shared, ePk, pk), kdf = new byte[64];
        na.crypto_generichash(kdf, 64, in, in.length, null, 0);
        byte[] padded = new byte[ct.length - 16];
        if (na.crypto_aead_xchacha20poly1305_ietf_decrypt(padded, null, null, ct, ct.length, header, header.length,
                nonce, Arrays.copyOf(kdf, 32)) != 0) throw new IOException("bad tag");
        int i = padded.length - 1;
        while (i >= 0 && padded[i] == 0) i--;
        if (i < 0 || padded[i] != (byte) 0x80 || padded.length % BLOCK != 0) throw new IOException("bad padding");
        return new Opened(Arrays.copyOf(padded, i), nonce, Arrays.copyOfRange(kdf, 32, 64));
    }

    /** Answer layout: version 1 | nonce (24) | ciphertext; the plain text is flag (0 raw, 1 zlib) + body, padded. */
    byte[] seal(Opened req, String method, byte[] json) {
        byte[] body = json.length > 2048 ? concat(new byte[]{1}, deflate(json)) : concat(new byte[]{0}, json);
        byte[] padded = Arrays.copyOf(body, (body.length / BLOCK + 1) * BLOCK), nonce = new byte[24];
        padded[body.length] = (byte) 0x80;
        na.randombytes_buf(nonce, 24);
        byte[] ad = concat(new byte[]{1}, req.nonce(), method.getBytes(StandardCharsets.UTF_8));
        byte[] ct = new byte[padded.length + 16];
        na.crypto_aead_xchacha20poly1305_ietf_encrypt(ct, null, padded, padded.length, ad, ad.length, null, nonce, req.kResp());
        return concat(new byte[]{1}, nonce, ct);
    }

    private static byte[] deflate(byte[] data) {
        Deflater d = new Deflater();
        d.setInput(data);
        d.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) out.write(buf, 0, d.deflate(buf));
        d.end();
        return out.toByteArray();
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }
}
