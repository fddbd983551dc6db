package util.base64;

import java.io.IOException;
import java.io.OutputStream;

/**
 * See {@link StreamBase64Coder} for a description of this interface
 */
public interface Base64Coder {
    /**
     * Encodes a range of bytes as base64 text, sending the encoded text out to an
     * output stream byte-at-a-time.
     */
    int encodeRange(byte[] buf, int offset, int length, OutputStream out) throws IOException;

    /**
     * Decodes a string of base64 text, sending the decoded data out to an
     * output stream byte-at-a-time.
     */
    int decodeString(String s, OutputStream out) throws IOException;

    /**
     * Decodes a range of bytes of base64 text, sending the decoded data out to an
     * output stream byte-at-a-time.
     */
    int decodeRange(byte[] buf, int offset, int length, OutputStream out) throws IOException;
}
