/*
 * Static base64 helpers that delegate all work to one shared StreamBase64Coder. They either stream
 * to a caller's OutputStream or collect the result into a new byte array. The array-returning
 * methods size a ByteArrayOutputStream from the input length and turn the checked IOException into
 * a RuntimeException.
 */
package util.base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Utility class for base64 encoding and decoding which delegates to a shared StreamBase64Coder.
 * <p>
 * See {@link StreamBase64Coder#encodeRange} and {@link StreamBase64Coder#decodeString} for
 * a description of functionality and details of the methods provided here.
 */
public class Base642 {
    /**
     * Shared by every method; the coder keeps per-call state only in local variables, so one
     * instance serves all calls.
     */
    public final static StreamBase64Coder defaultCoder = new StreamBase64Coder();

    /**
     * Encodes a range of input bytes as base64, writing the resulting characters to an output stream.
     */
    public static int encodeRange(byte[] bytes, int offset, int length, OutputStream out) throws IOException {
        return defaultCoder.encodeRange(bytes, offset, length, out);
    }

    /**
     * Decodes a string as base64, writing the resulting bytes to an output stream.
     */
    public static int decodeStringToStream(String string, OutputStream out) throws IOException {
        return defaultCoder.decodeString(string, out);
    }

    /**
     * Encodes a byte array as base64, returning the encoded characters as bytes.
     */
    public static byte[] encodeBytes(byte[] bytes) {
        // Presized to the exact encoded length, four characters per started 3-byte group; for
        // example, 5 bytes give ((5 + 2) / 3) * 4 = 8.
        ByteArrayOutputStream out = new ByteArrayOutputStream(((bytes.length + 2) / 3) * 4);
        try {
            defaultCoder.encodeRange(bytes, 0, bytes.length, out);
        } catch (IOException e) {
            throw new RuntimeException("exception encoding base64 string: " + e);
        }
        return out.toByteArray();
    }

    /**
     * Encodes the full contents of a byte array as base64, writing the resulting characters to an output stream.
     */
    public static int encodeBytesToStream(byte[] bytes, OutputStream out) throws IOException {
        return defaultCoder.encodeRange(bytes, 0, bytes.length, out);
    }

    /**
     * Decodes the full contents of a byte array from base64 into a new byte array.
     */
    public static byte[] decodeBytes(byte[] bytes) {
        // Four characters decode to at most three bytes, so this is an upper bound; '=' padding
        // and whitespace make the real output smaller, and the buffer grows if needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream((bytes.length / 4) * 3);
        try {
            defaultCoder.decodeRange(bytes, 0, bytes.length, out);
        } catch (IOException e) {
            throw new RuntimeException("exception decoding base64 string: " + e);
        }
        return out.toByteArray();
    }

    /**
     * Decodes a string into a byte array.
     */
    public static byte[] decodeString(String string) {
        // Uses the same sizing by character count as decodeBytes, but the string is read through
        // decodeString rather than as bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream((string.length() / 4) * 3);
        try {
            defaultCoder.decodeString(string, out);
        } catch (IOException e) {
            throw new RuntimeException("exception decoding base64 string: " + e);
        }
        return out.toByteArray();
    }
}
