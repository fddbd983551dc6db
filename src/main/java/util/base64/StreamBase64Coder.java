/*
 * Encodes bytes to standard base64 text and decodes it back, writing each output byte straight to
 * an OutputStream. The constructor inverts encodeTable into decodeTable, which both decoders index
 * by character. Decoding trims trailing whitespace and runs every four-character group before the
 * last four through a loop that skips spaces, tabs and line breaks between characters. The last
 * four characters go to decodeTail, the only place that interprets '=' padding.
 */
package util.base64;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes and decodes to and from Base64 notation.
 * <p>
 * This implementation works on streams of bytes, and as such avoids the need to copy data into temporary buffers.
 * </p>
 */
public class StreamBase64Coder implements Base64Coder {
    /**
     * The 64-character alphabet in value order, from index 0 ('A') to 63 ('/'); the encoder
     * indexes it with each 6-bit value.
     */
    public final byte[] encodeTable = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
            'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
            'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a',
            'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j',
            'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1',
            '2', '3', '4', '5', '6', '7', '8', '9', '+',
            '/'};
    /**
     * Maps an ASCII code to its 6-bit value; characters outside the alphabet, '=' included, stay
     * 0, so '=' is told apart only where decodeTail tests for it before any lookup.
     */
    public final byte[] decodeTable = new byte[128];

    public StreamBase64Coder() {
        // Field initializers have already filled encodeTable when this loop runs, and it writes
        // the inverse, e.g. decodeTable['a'] = 26.
        for (int i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }

    /**
     * Encodes a range of bytes as base64 text, sending the encoded text out to an
     * output stream byte-at-a-time.
     *
     * @return the number of base64 characters produced.
     */
    @Override
    public int encodeRange(byte[] buf, int offset, int length, OutputStream out) throws IOException {
        // Whole 3-byte groups go through the loop below, and the 0 to 2 leftover bytes get one
        // padded group after it.
        int leftoverBytes = length % 3;
        int mainLength = length - leftoverBytes;

        for (int i = offset; i < offset + mainLength; i += 3) {
            // Masking with 0xFF turns signed bytes into 0..255, so the shifts don't drag in sign
            // bits. For example, bytes 77, 97, 110 give indices 19, 22, 5, 46, written as "TWFu".
            int r = (int) (buf[i] & 0xFF);
            int s = (int) (buf[i + 1] & 0xFF);
            int t = (int) (buf[i + 2] & 0xFF);

            out.write(encodeTable[(r >>> 2) & 0x3F]);
            out.write(encodeTable[((r << 4) | (s >>> 4)) & 0x3F]);
            out.write(encodeTable[((s << 2) | (t >>> 6)) & 0x3F]);
            out.write(encodeTable[t & 0x3F]);
        }

        switch (leftoverBytes) {
            case 1: {
                int r = (int) (buf[offset + mainLength] & 0xFF);
                out.write(encodeTable[(r >>> 2) & 0x3F]);
                // With one leftover byte, its low two bits fill the top of the second character,
                // followed by two '=' pads.
                out.write(encodeTable[(r << 4) & 0x3F]);
                out.write('=');
                out.write('=');
                break;
            }
            case 2: {
                int r = (int) (buf[offset + mainLength] & 0xFF);
                int s = (int) (buf[offset + mainLength + 1] & 0xFF);
                out.write(encodeTable[(r >>> 2) & 0x3F]);
                out.write(encodeTable[((r << 4) | (s >>> 4)) & 0x3F]);
                // With two leftover bytes, the third character holds the low four bits of s,
                // followed by one '='.
                out.write(encodeTable[((s << 2)) & 0x3F]);
                out.write('=');
                break;
            }
        }

        // The output has four characters per group plus one padded group when bytes are left over;
        // e.g. length 4 gives 4 + 4 = 8.
        return leftoverBytes == 0 ? (mainLength / 3) * 4 : 4 + (mainLength / 3) * 4;
    }

    /*
     * Decodes a string of base64 text, sending the decoded data out to an
     * output stream byte-at-a-time.
     *
     * @return the number of bytes generated.
     */
    @Override
    public int decodeString(String str, OutputStream out) throws IOException {
        int shiftLen = 6;
        int len = str.length();

        // Trailing whitespace is dropped first so that the final four characters are the padded
        // tail group.
        while (len > 0 && isWhitespace(str.charAt(len - 1))) {
            len--;
        }

        // Everything before the last four characters goes through the loop; skipWhitespace stops
        // at mainLen, so skipping never runs into the tail.
        int mainLen = len - 4;
        int offset = skipWhitespace(0, mainLen, str);
        int numBytes = 0;

        while (offset < mainLen) {
            char c0 = str.charAt(offset);
            int r = decodeTable[c0];
            offset = skipWhitespace(offset + 1, mainLen, str);
            char c1 = str.charAt(offset);
            // Each character adds 6 bits, and after four of them r holds 24 bits that are written
            // as three bytes, high byte first.
            r = (r << shiftLen) | decodeTable[c1];
            offset = skipWhitespace(offset + 1, mainLen, str);
            char c2 = str.charAt(offset);
            r = (r << shiftLen) | decodeTable[c2];
            offset = skipWhitespace(offset + 1, mainLen, str);
            char c3 = str.charAt(offset);
            r = (r << shiftLen) | decodeTable[c3];
            offset = skipWhitespace(offset + 1, mainLen, str);
            out.write((int) (r >>> 16) & 0xFF);
            out.write((int) (r >>> 8) & 0xFF);
            out.write((int) (r) & 0xFF);
            numBytes += 3;
        }

        // The tail group is read at fixed positions counted back from len, with no whitespace
        // skipping.
        char c0 = str.charAt(mainLen);
        char c1 = str.charAt(len - 3);
        char c2 = str.charAt(len - 2);
        char c3 = str.charAt(len - 1);

        return numBytes + decodeTail(out, c0, c1, c2, c3);
    }

    /**
     * Decodes a range of bytes of base64 text, sending the decoded data out to an
     * output stream byte-at-a-time.
     *
     * @return the number of bytes generated.
     */
    @Override
    public int decodeRange(byte[] buf, int offset, int length, OutputStream out) throws IOException {
        int shiftLen = 6;
        // len is an end index, not a count, so the trim loop and the tail reads below are relative
        // to offset + length.
        int len = length + offset;

        // strip trailing whitespace if any
        while (len > offset && isWhitespace((char) buf[len - 1])) {
            len--;
        }

        int mainLen = len - 4;
        int off = skipWhitespaceBytes(offset, mainLen, buf);
        int numBytes = 0;

        while (off < mainLen) {
            // Uses the same grouping as decodeString, reading each byte as a character.
            char c0 = (char) buf[off];
            int r = decodeTable[c0];
            off = skipWhitespaceBytes(off + 1, mainLen, buf);
            char c1 = (char) buf[off];
            r = (r << shiftLen) | decodeTable[c1];
            off = skipWhitespaceBytes(off + 1, mainLen, buf);
            char c2 = (char) buf[off];
            r = (r << shiftLen) | decodeTable[c2];
            off = skipWhitespaceBytes(off + 1, mainLen, buf);
            char c3 = (char) buf[off];
            r = (r << shiftLen) | decodeTable[c3];
            off = skipWhitespaceBytes(off + 1, mainLen, buf);
            out.write((int) (r >>> 16) & 0xFF);
            out.write((int) (r >>> 8) & 0xFF);
            out.write((int) (r) & 0xFF);
            numBytes += 3;
        }

        char c0 = (char) buf[mainLen];
        char c1 = (char) buf[len - 3];
        char c2 = (char) buf[len - 2];
        char c3 = (char) buf[len - 1];

        return numBytes + decodeTail(out, c0, c1, c2, c3);
    }

    // Decodes the last group of four characters, which may end in '=' padding.
    public final int decodeTail(OutputStream out, char c0, char c1, char c2, char c3) throws IOException {
        int r;
        int numBytesOut;

        // For example, with "TQ==" the values T=19 and Q=16 give r = 19<<6 | 16 = 1232; c2 is '=',
        // so r >> 4 = 77 and one byte is written.
        r = decodeTable[c0];
        r <<= 6;
        r = r | decodeTable[c1];

        // A '=' in the third position means one output byte: the 12 bits read hold 8 data bits and
        // 4 pad bits, which the shift drops.
        if (c2 == '=') {
            numBytesOut = 1;
            r = r >> 4;
        } else {
            r <<= 6;
            r = r | decodeTable[c2];
            if (c3 == '=') {
                numBytesOut = 2;
                // When only the fourth character is '=', the 18 bits read hold two bytes plus 2
                // pad bits.
                r = r >> 2;
            } else {
                r <<= 6;
                r = r | decodeTable[c3];
                numBytesOut = 3;
            }
        }

        // The shifts above leave the data bits right-aligned, so each case writes from the top
        // byte down.
        switch (numBytesOut) {
            case 3:
                out.write((r >> 16) & 0xFF);
                out.write((r >> 8) & 0xFF);
                out.write(r & 0xFF);
                return 3;
            case 2:
                out.write((r >> 8) & 0xFF);
                out.write(r & 0xFF);
                return 2;
            case 1:
                out.write(r & 0xFF);
                return 1;
        }

        return 0;
    }

    /**
     * Returns the first index at or after offset that is not whitespace, capped at end; e.g. in
     * "AB\n CD", skipWhitespace(2, 6, s) returns 4.
     */
    public static int skipWhitespace(int offset, int end, String str) {
        while (offset < end && isWhitespace(str.charAt(offset))) {
            offset++;
        }
        return offset;
    }

    public static int skipWhitespaceBytes(int offset, int end, byte[] b) {
        while (offset < end && isWhitespace((char) b[offset])) {
            offset++;
        }
        return offset;
    }


    /**
     * Only space, tab, CR and LF count; any other character is looked up in decodeTable as data.
     */
    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n';
    }

}
