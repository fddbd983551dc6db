/*
 * Holds a protobuf-lite message with an int version, a ByteString key value and an optional
 * uYPtW63MZb_2 public key, declared as field numbers 1, 2 and 3, along with its nested builder.
 * Every static parse method passes DEFAULT_INSTANCE and its input to a GeneratedMessageLite helper
 * and casts the result. The builder reads through its wrapped message JiZdSJYtwD and changes it
 * only through this class's static mutators, always after calling OIT9MJ2vOX(). ybpPDw1WiC is the
 * single dispatch point the runtime calls for instances, builders, the field layout and the
 * parser.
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

/**
 * Both this class and its builder implement BVf6TGdgsK_2, so code reading the getters can take
 * either one.
 */
public final class BemGn3yHqk_2 extends GeneratedMessageLite<BemGn3yHqk_2, BemGn3yHqk_2.kiQQg1AYYq_2> implements BVf6TGdgsK_2 {
    private static final BemGn3yHqk_2 DEFAULT_INSTANCE;
    /**
     * Changing any of these three numbers changes the encoded form, so stored data written with
     * the old numbers would no longer read back into the same fields.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Filled lazily in ybpPDw1WiC; volatile so a thread reading it outside the lock sees a fully
     * constructed parser.
     */
    private static volatile eSRk3A472P_2<BemGn3yHqk_2> PARSER = null;
    public static final int PUBLIC_KEY_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Null means unset: UGEzG4rvUH tests exactly this, and IxneLin substitutes the default key for
     * it.
     */
    private uYPtW63MZb_2 publicKey_;
    /**
     * Starts as ByteString.EMPTY, so a key value that was never set reads back as zero bytes.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        // Built once at class load and handed to GeneratedMessageLite.MuSS9OXP84 with the class;
        // the parse methods, builder factories and resets below all start from this shared
        // instance.
        BemGn3yHqk_2 instance = new BemGn3yHqk_2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.MuSS9OXP84(BemGn3yHqk_2.class, instance);
    }

    /**
     * The parse methods differ only by input type (ByteBuffer, ByteString, byte[], InputStream,
     * IzcRfXW0Yq_2) and by whether an extension registry is passed; malformed input surfaces as
     * the declared InvalidProtocolBufferException or IOException.
     */
    public static BemGn3yHqk_2 mxpWPNVlT3(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (BemGn3yHqk_2) GeneratedMessageLite.OIT9MJ2vOX(DEFAULT_INSTANCE, byteBuffer);
    }

    /**
     * Makes the public key unset again, so UGEzG4rvUH turns false and IxneLin returns the default;
     * the builder's xao8rrXLDh calls this.
     */
    public static void DalsaTor(BemGn3yHqk_2 message) {
        message.publicKey_ = null;
    }

    /**
     * Returns the same object as wLqJgCIzhS.
     */
    public static BemGn3yHqk_2 IStjRlLVEB() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The builder's wLqJgCIzhS calls this to clear the version.
     */
    public static void LPtq4c7zI3(BemGn3yHqk_2 message) {
        message.version_ = 0;
    }

    /**
     * Copies the default instance's key value rather than naming ByteString.EMPTY; the builder's
     * MuSS9OXP84 reaches this.
     */
    public static void NCLmHz6aL6(BemGn3yHqk_2 message) {
        message.keyValue_ = IStjRlLVEB().kiQQg1AYYq();
    }

    /**
     * The other InputStream pair, g2VmKBIONI and NuwKEIjFX2, goes through different helpers
     * (BCW73pWWtm, ftpGZ9gjYS), so do not swap one pair for the other without checking those
     * helpers.
     */
    public static BemGn3yHqk_2 iEp0XZq90Q(InputStream inputStream) throws IOException {
        return (BemGn3yHqk_2) GeneratedMessageLite.UCAuSfZq8C(DEFAULT_INSTANCE, inputStream);
    }

    public static BemGn3yHqk_2 klBvIoWHDG(InputStream inputStream, nOy3XLZmU8_2 extensionRegistry) throws IOException {
        return (BemGn3yHqk_2) GeneratedMessageLite.YrlhYemEqD(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * Stores any int, negatives included, with no range check.
     */
    public static void Qnlk6yYY6A(BemGn3yHqk_2 message, int i) {
        message.version_ = i;
    }

    /**
     * getClass() throws NullPointerException on a null key before anything is stored, leaving the
     * field as it was; the new key replaces the current one outright, whereas oPPXYRvs6x merges.
     */
    public static void n4ic7kaBWZ(BemGn3yHqk_2 message, uYPtW63MZb_2 publicKey) {
        publicKey.getClass();
        message.publicKey_ = publicKey;
    }

    public static BemGn3yHqk_2 oxajpIb6pt(ByteBuffer byteBuffer, nOy3XLZmU8_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (BemGn3yHqk_2) GeneratedMessageLite.js6FZl3WAZ(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    /**
     * A null ByteString is rejected the same way, before the field is touched.
     */
    public static void nLmzZwCygt(BemGn3yHqk_2 message, ByteString byteString) {
        byteString.getClass();
        message.keyValue_ = byteString;
    }

    /**
     * Gets a builder from DV28AIIbbV on the default instance with message passed in, unlike
     * w0BYnfIiBm, which passes nothing.
     */
    public static BemGn3yHqk_2.kiQQg1AYYq_2 zk2fuIGlBp(BemGn3yHqk_2 message) {
        return (BemGn3yHqk_2.kiQQg1AYYq_2) DEFAULT_INSTANCE.DV28AIIbbV(message);
    }

    public static BemGn3yHqk_2.kiQQg1AYYq_2 w0BYnfIiBm() {
        return (BemGn3yHqk_2.kiQQg1AYYq_2) DEFAULT_INSTANCE.uYPtW63MZb();
    }

    /**
     * Each setter calls OIT9MJ2vOX() and then one static mutator of the outer class, and returns
     * this for chaining; the builder's names do not match the ones they call, so check the mapping
     * before editing.
     */
    public static final class kiQQg1AYYq_2 extends GeneratedMessageLite.kiQQg1AYYq_2<BemGn3yHqk_2, BemGn3yHqk_2.kiQQg1AYYq_2> implements BVf6TGdgsK_2 {
        @Override
        public final int getVersion() {
            return ((BemGn3yHqk_2) this.JiZdSJYtwD).getVersion();
        }

        @Override
        public final uYPtW63MZb_2 IxneLin() {
            return ((BemGn3yHqk_2) this.JiZdSJYtwD).IxneLin();
        }

        @Override
        public final GeneratedMessageLite.kiQQg1AYYq_2 Tz6JgIg6T2(BMLrEylDuE_2 other) {
            // The cast makes a BMLrEylDuE_2 that is not a GeneratedMessageLite fail with
            // ClassCastException.
            return As17ANxkzf((GeneratedMessageLite) other);
        }

        @Override
        public final boolean UGEzG4rvUH() {
            return ((BemGn3yHqk_2) this.JiZdSJYtwD).UGEzG4rvUH();
        }

        @Override
        public final ByteString kiQQg1AYYq() {
            return ((BemGn3yHqk_2) this.JiZdSJYtwD).kiQQg1AYYq();
        }

        /**
         * Sets the version through the outer Qnlk6yYY6A.
         */
        public final BemGn3yHqk_2.kiQQg1AYYq_2 n4ic7kaBWZ(int i) {
            OIT9MJ2vOX();
            BemGn3yHqk_2.Qnlk6yYY6A((BemGn3yHqk_2) this.JiZdSJYtwD, i);
            return this;
        }

        public kiQQg1AYYq_2(GeneratedMessageLite lite) {
            super(lite);
        }

        /**
         * Sets the key value through the outer nLmzZwCygt, where a null is rejected.
         */
        public final BemGn3yHqk_2.kiQQg1AYYq_2 LPtq4c7zI3(ByteString byteString) {
            OIT9MJ2vOX();
            BemGn3yHqk_2.nLmzZwCygt((BemGn3yHqk_2) this.JiZdSJYtwD, byteString);
            return this;
        }

        /**
         * Clears the key value through the outer NCLmHz6aL6.
         */
        public final BemGn3yHqk_2.kiQQg1AYYq_2 MuSS9OXP84() {
            OIT9MJ2vOX();
            BemGn3yHqk_2.NCLmHz6aL6((BemGn3yHqk_2) this.JiZdSJYtwD);
            return this;
        }

        /**
         * Replaces the public key through the outer n4ic7kaBWZ.
         */
        public final BemGn3yHqk_2.kiQQg1AYYq_2 NCLmHz6aL6(uYPtW63MZb_2 publicKey) {
            OIT9MJ2vOX();
            BemGn3yHqk_2.n4ic7kaBWZ((BemGn3yHqk_2) this.JiZdSJYtwD, publicKey);
            return this;
        }

        /**
         * Merges into the current public key through the outer oPPXYRvs6x instead of replacing it.
         */
        public final BemGn3yHqk_2.kiQQg1AYYq_2 Qnlk6yYY6A(uYPtW63MZb_2 publicKey) {
            OIT9MJ2vOX();
            BemGn3yHqk_2.oPPXYRvs6x((BemGn3yHqk_2) this.JiZdSJYtwD, publicKey);
            return this;
        }

        /**
         * build() on the given builder runs after OIT9MJ2vOX(), and its result is stored the same
         * way NCLmHz6aL6 stores a key.
         */
        public final BemGn3yHqk_2.kiQQg1AYYq_2 nLmzZwCygt(uYPtW63MZb_2.kiQQg1AYYq_2 builder) {
            OIT9MJ2vOX();
            BemGn3yHqk_2.n4ic7kaBWZ((BemGn3yHqk_2) this.JiZdSJYtwD, builder.build());
            return this;
        }

        /**
         * Clears the version to 0 through the outer LPtq4c7zI3.
         */
        public final BemGn3yHqk_2.kiQQg1AYYq_2 wLqJgCIzhS() {
            OIT9MJ2vOX();
            BemGn3yHqk_2.LPtq4c7zI3((BemGn3yHqk_2) this.JiZdSJYtwD);
            return this;
        }

        /**
         * Clears the public key through the outer DalsaTor.
         */
        public final BemGn3yHqk_2.kiQQg1AYYq_2 xao8rrXLDh() {
            OIT9MJ2vOX();
            BemGn3yHqk_2.DalsaTor((BemGn3yHqk_2) this.JiZdSJYtwD);
            return this;
        }
    }

    public static BemGn3yHqk_2 YPwAaD13LN(ByteString byteString) throws InvalidProtocolBufferException {
        return (BemGn3yHqk_2) GeneratedMessageLite.DXJmlaZdEm(DEFAULT_INSTANCE, byteString);
    }

    public static BemGn3yHqk_2 sCQNLLyiqD(ByteString byteString, nOy3XLZmU8_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (BemGn3yHqk_2) GeneratedMessageLite.jXHrvgOZUo(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static BemGn3yHqk_2 afuoVGnw1h(byte[] data) throws InvalidProtocolBufferException {
        return (BemGn3yHqk_2) GeneratedMessageLite.STHT8aJbds(DEFAULT_INSTANCE, data);
    }

    public static BemGn3yHqk_2 sKZQjavHCc(byte[] data, nOy3XLZmU8_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (BemGn3yHqk_2) GeneratedMessageLite.gT9YtgbXia(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BemGn3yHqk_2 ruOfwoGY52(IzcRfXW0Yq_2 input) throws IOException {
        return (BemGn3yHqk_2) GeneratedMessageLite.ak5KpDJPWi(DEFAULT_INSTANCE, input);
    }

    public static BemGn3yHqk_2 EFFdKPHZFt(IzcRfXW0Yq_2 input, nOy3XLZmU8_2 extensionRegistry) throws IOException {
        return (BemGn3yHqk_2) GeneratedMessageLite.ilKdZm3F9w(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BemGn3yHqk_2 g2VmKBIONI(InputStream inputStream) throws IOException {
        return (BemGn3yHqk_2) GeneratedMessageLite.BCW73pWWtm(DEFAULT_INSTANCE, inputStream);
    }

    public static BemGn3yHqk_2 NuwKEIjFX2(InputStream inputStream, nOy3XLZmU8_2 extensionRegistry) throws IOException {
        return (BemGn3yHqk_2) GeneratedMessageLite.ftpGZ9gjYS(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    @Override
    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object ybpPDw1WiC(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BemGn3yHqk_2();
            case NEW_BUILDER:
                return new kiQQg1AYYq_2(wLqJgCIzhS());
            case BUILD_MESSAGE_INFO:
                // Lists the backing fields by name in the order version_, keyValue_, publicKey_;
                // keep it in step with the fields declared above if one is renamed or added.
                return GeneratedMessageLite.I9Zw9X7y4U(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "publicKey_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking.
                eSRk3A472P_2<BemGn3yHqk_2> parser = PARSER;
                // Only a caller that finds PARSER null takes the class lock, and the second check
                // inside stops two racing threads from each installing their own parser.
                if (parser == null) {
                    Class cls = BemGn3yHqk_2.class;
                    synchronized (cls) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.Z1J1vPrI9p_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, and the set case below records
                // nothing, so this type keeps no initialization state.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any MethodToInvoke value not listed above is unsupported.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final ByteString kiQQg1AYYq() {
        return this.keyValue_;
    }

    @Override
    public final uYPtW63MZb_2 IxneLin() {
        uYPtW63MZb_2 publicKey = this.publicKey_;
        // Never returns null: an unset key yields uYPtW63MZb_2.n4ic7kaBWZ(), so callers must use
        // UGEzG4rvUH to tell an unset key from a default one.
        return publicKey == null ? uYPtW63MZb_2.n4ic7kaBWZ() : publicKey;
    }

    @Override
    public final boolean UGEzG4rvUH() {
        return this.publicKey_ != null;
    }

    public static BemGn3yHqk_2 wLqJgCIzhS() {
        return DEFAULT_INSTANCE;
    }

    public static eSRk3A472P_2<BemGn3yHqk_2> zwqM1Gyshp() {
        // Hands back the parser that the default instance reports through getParserForType.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void oPPXYRvs6x(BemGn3yHqk_2 message, uYPtW63MZb_2 publicKey) {
        // A null key throws here, before the current key is read or changed.
        publicKey.getClass();
        // Merge into an already set public key; otherwise just take the given one.
        uYPtW63MZb_2 existing = message.publicKey_;
        // This is an identity check, so a stored key that is the very default object counts as
        // unset and is replaced rather than merged; any other stored key is turned into a builder
        // by DalsaTor, merged with the new key by As17ANxkzf and finished with buildPartial.
        if (existing == null || existing == uYPtW63MZb_2.n4ic7kaBWZ()) {
            message.publicKey_ = publicKey;
        } else {
            message.publicKey_ = uYPtW63MZb_2.DalsaTor(message.publicKey_).As17ANxkzf(publicKey).buildPartial();
        }
    }
}
