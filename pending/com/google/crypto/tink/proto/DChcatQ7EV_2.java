/*
 * Holds a protobuf-lite message with an int version as field 1 and a ByteString key value as field
 * 3, along with its nested builder; the class declares no field number 2. Every static parse
 * method passes DEFAULT_INSTANCE and its input to a GeneratedMessageLite helper and casts the
 * result. The builder reads through its wrapped message JiZdSJYtwD and changes it only through
 * this class's static mutators, always after calling OIT9MJ2vOX(). ybpPDw1WiC is the dispatch
 * point the runtime calls for instances, builders, the field layout and the parser.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.BMLrEylDuE_2;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.IzcRfXW0Yq_2;
import com.google.crypto.tink.shaded.protobuf.eSRk3A472P_2;
import com.google.crypto.tink.shaded.protobuf.nOy3XLZmU8_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DChcatQ7EV_2 extends GeneratedMessageLite<DChcatQ7EV_2, DChcatQ7EV_2.kiQQg1AYYq_2> implements Mkz3otE2qC_2 {
    private static final DChcatQ7EV_2 DEFAULT_INSTANCE;
    /**
     * Changing either number changes the encoded form, so previously written data would no longer
     * map onto these fields.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Filled lazily in ybpPDw1WiC; volatile so a read outside the lock sees a fully constructed
     * parser.
     */
    private static volatile eSRk3A472P_2<DChcatQ7EV_2> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as ByteString.EMPTY, so an unset key value reads back as zero bytes.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        // Built once at class load and handed to GeneratedMessageLite.MuSS9OXP84 with the class;
        // the parse methods, builder factories and the key value reset all start from it.
        DChcatQ7EV_2 instance = new DChcatQ7EV_2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.MuSS9OXP84(DChcatQ7EV_2.class, instance);
    }

    /**
     * The parse methods differ only by input type and by whether an extension registry is passed;
     * malformed input surfaces as the declared InvalidProtocolBufferException or IOException.
     */
    public static DChcatQ7EV_2 EFFdKPHZFt(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (DChcatQ7EV_2) GeneratedMessageLite.OIT9MJ2vOX(DEFAULT_INSTANCE, byteBuffer);
    }

    /**
     * Gets a builder from DV28AIIbbV on the default instance with prototype passed in, unlike
     * oPPXYRvs6x, which passes nothing.
     */
    public static DChcatQ7EV_2.kiQQg1AYYq_2 DalsaTor(DChcatQ7EV_2 prototype) {
        return (DChcatQ7EV_2.kiQQg1AYYq_2) DEFAULT_INSTANCE.DV28AIIbbV(prototype);
    }

    /**
     * The other InputStream pair, sCQNLLyiqD and w0BYnfIiBm, goes through different helpers
     * (BCW73pWWtm, ftpGZ9gjYS) than this one and ruOfwoGY52 (UCAuSfZq8C, YrlhYemEqD), so the pairs
     * are not interchangeable without checking those helpers.
     */
    public static DChcatQ7EV_2 IStjRlLVEB(InputStream inputStream) throws IOException {
        return (DChcatQ7EV_2) GeneratedMessageLite.UCAuSfZq8C(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * The builder's xao8rrXLDh calls this to clear the version.
     */
    public static void LPtq4c7zI3(DChcatQ7EV_2 message) {
        message.version_ = 0;
    }

    /**
     * Copies the default instance's key value rather than naming ByteString.EMPTY; the builder's
     * MuSS9OXP84 reaches this.
     */
    public static void NCLmHz6aL6(DChcatQ7EV_2 message) {
        message.keyValue_ = n4ic7kaBWZ().kiQQg1AYYq();
    }

    public static DChcatQ7EV_2 NuwKEIjFX2(IzcRfXW0Yq_2 input) throws IOException {
        return (DChcatQ7EV_2) GeneratedMessageLite.ak5KpDJPWi(DEFAULT_INSTANCE, input);
    }

    /**
     * Stores any int, negatives included, with no range check.
     */
    public static void Qnlk6yYY6A(DChcatQ7EV_2 message, int i) {
        message.version_ = i;
    }

    public static DChcatQ7EV_2 YPwAaD13LN(IzcRfXW0Yq_2 input, nOy3XLZmU8_2 extensionRegistry) throws IOException {
        return (DChcatQ7EV_2) GeneratedMessageLite.ilKdZm3F9w(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DChcatQ7EV_2 g2VmKBIONI(ByteBuffer byteBuffer, nOy3XLZmU8_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (DChcatQ7EV_2) GeneratedMessageLite.js6FZl3WAZ(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static DChcatQ7EV_2 iEp0XZq90Q(ByteString byteString, nOy3XLZmU8_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (DChcatQ7EV_2) GeneratedMessageLite.jXHrvgOZUo(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static DChcatQ7EV_2 klBvIoWHDG(byte[] data) throws InvalidProtocolBufferException {
        return (DChcatQ7EV_2) GeneratedMessageLite.STHT8aJbds(DEFAULT_INSTANCE, data);
    }

    public static DChcatQ7EV_2 mxpWPNVlT3(byte[] data, nOy3XLZmU8_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (DChcatQ7EV_2) GeneratedMessageLite.gT9YtgbXia(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the same object as wLqJgCIzhS, which NEW_BUILDER uses.
     */
    public static DChcatQ7EV_2 n4ic7kaBWZ() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getVersion() {
        return this.version_;
    }

    public static DChcatQ7EV_2 ruOfwoGY52(InputStream inputStream, nOy3XLZmU8_2 extensionRegistry) throws IOException {
        return (DChcatQ7EV_2) GeneratedMessageLite.YrlhYemEqD(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DChcatQ7EV_2 w0BYnfIiBm(InputStream inputStream, nOy3XLZmU8_2 extensionRegistry) throws IOException {
        return (DChcatQ7EV_2) GeneratedMessageLite.ftpGZ9gjYS(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DChcatQ7EV_2 wLqJgCIzhS() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ByteString kiQQg1AYYq() {
        return this.keyValue_;
    }

    /**
     * getClass() throws NullPointerException on a null ByteString before the field changes.
     */
    public static void nLmzZwCygt(DChcatQ7EV_2 message, ByteString byteString) {
        byteString.getClass();
        message.keyValue_ = byteString;
    }

    public static DChcatQ7EV_2.kiQQg1AYYq_2 oPPXYRvs6x() {
        return (DChcatQ7EV_2.kiQQg1AYYq_2) DEFAULT_INSTANCE.uYPtW63MZb();
    }

    /**
     * Hands back the parser that the default instance reports through getParserForType.
     */
    public static eSRk3A472P_2<DChcatQ7EV_2> oxajpIb6pt() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static DChcatQ7EV_2 zk2fuIGlBp(ByteString byteString) throws InvalidProtocolBufferException {
        return (DChcatQ7EV_2) GeneratedMessageLite.DXJmlaZdEm(DEFAULT_INSTANCE, byteString);
    }

    public static DChcatQ7EV_2 sCQNLLyiqD(InputStream inputStream) throws IOException {
        return (DChcatQ7EV_2) GeneratedMessageLite.BCW73pWWtm(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Each setter calls OIT9MJ2vOX() and then one static mutator of the outer class, and returns
     * this; the builder's names do not match the outer ones, so check the mapping before editing.
     */
    public static final class kiQQg1AYYq_2 extends GeneratedMessageLite.kiQQg1AYYq_2<DChcatQ7EV_2, DChcatQ7EV_2.kiQQg1AYYq_2> implements Mkz3otE2qC_2 {
        @Override
        public final int getVersion() {
            return ((DChcatQ7EV_2) this.JiZdSJYtwD).getVersion();
        }

        @Override
        public final ByteString kiQQg1AYYq() {
            return ((DChcatQ7EV_2) this.JiZdSJYtwD).kiQQg1AYYq();
        }

        @Override
        public final GeneratedMessageLite.kiQQg1AYYq_2 Tz6JgIg6T2(BMLrEylDuE_2 other) {
            // The cast makes a BMLrEylDuE_2 that is not a GeneratedMessageLite fail with
            // ClassCastException.
            return As17ANxkzf((GeneratedMessageLite) other);
        }

        public kiQQg1AYYq_2(GeneratedMessageLite lite) {
            super(lite);
        }

        /**
         * Sets the version through the outer Qnlk6yYY6A, with no range check.
         */
        public final DChcatQ7EV_2.kiQQg1AYYq_2 Qnlk6yYY6A(int i) {
            OIT9MJ2vOX();
            DChcatQ7EV_2.Qnlk6yYY6A((DChcatQ7EV_2) this.JiZdSJYtwD, i);
            return this;
        }

        /**
         * Sets the key value through the outer nLmzZwCygt, where a null is rejected.
         */
        public final DChcatQ7EV_2.kiQQg1AYYq_2 wLqJgCIzhS(ByteString byteString) {
            OIT9MJ2vOX();
            DChcatQ7EV_2.nLmzZwCygt((DChcatQ7EV_2) this.JiZdSJYtwD, byteString);
            return this;
        }

        /**
         * Resets the version to 0 through the outer LPtq4c7zI3.
         */
        public final DChcatQ7EV_2.kiQQg1AYYq_2 xao8rrXLDh() {
            OIT9MJ2vOX();
            DChcatQ7EV_2.LPtq4c7zI3((DChcatQ7EV_2) this.JiZdSJYtwD);
            return this;
        }

        /**
         * Restores the default key value through the outer NCLmHz6aL6.
         */
        public final DChcatQ7EV_2.kiQQg1AYYq_2 MuSS9OXP84() {
            OIT9MJ2vOX();
            DChcatQ7EV_2.NCLmHz6aL6((DChcatQ7EV_2) this.JiZdSJYtwD);
            return this;
        }
    }

    @Override
    public final Object ybpPDw1WiC(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DChcatQ7EV_2();
            case NEW_BUILDER:
                return new kiQQg1AYYq_2(wLqJgCIzhS());
            case BUILD_MESSAGE_INFO:
                // Lists only version_ and keyValue_ by name; keep it in step with the fields
                // declared above if one is renamed or added.
                return GeneratedMessageLite.I9Zw9X7y4U(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking.
                eSRk3A472P_2<DChcatQ7EV_2> parser = PARSER;
                // Only a caller that finds PARSER null takes the class lock, and the second check
                // inside stops two racing threads from each installing their own parser.
                if (parser == null) {
                    synchronized (DChcatQ7EV_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.Z1J1vPrI9p_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The byte is autoboxed to Byte, so the message always reports itself initialized,
                // and the set case records nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any MethodToInvoke value not listed above is unsupported.
                throw new UnsupportedOperationException();
        }
    }
}
