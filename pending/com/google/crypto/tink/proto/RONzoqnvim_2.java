/*
 * A protobuf-lite message with three fields: a nested IUPMHH0KyP_2 params message (field 1), an
 * int keySize (field 2) and an int version (field 3). The nested builder kiQQg1AYYq_2 forwards
 * reads to the message it wraps in JiZdSJYtwD. For writes, it calls OIT9MJ2vOX first and then the
 * matching static mutator on the outer class, and returns itself for chaining. Every static parse
 * method hands DEFAULT_INSTANCE to a GeneratedMessageLite routine. The runtime reaches
 * construction, schema and parser through the ybpPDw1WiC dispatch switch.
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

public final class RONzoqnvim_2 extends GeneratedMessageLite<RONzoqnvim_2, RONzoqnvim_2.kiQQg1AYYq_2> implements VyBMBRiD7I_2 {
    /**
     * Wire field numbers: params is 1, keySize is 2 and version is 3.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Volatile so that the double-checked lazy creation in the GET_PARSER case publishes a fully
     * built parser to other threads.
     */
    private static volatile eSRk3A472P_2<RONzoqnvim_2> PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    /**
     * Prototype passed to every parse helper and builder factory, and returned by both wLqJgCIzhS
     * and IStjRlLVEB.
     */
    private static final RONzoqnvim_2 DEFAULT_INSTANCE = new RONzoqnvim_2();
    private int keySize_;
    /**
     * Null means unset. getParams hides that by substituting a default, and BMLrEylDuE exposes it.
     */
    private IUPMHH0KyP_2 params_;
    private int version_;

    public static final class kiQQg1AYYq_2 extends GeneratedMessageLite.kiQQg1AYYq_2<RONzoqnvim_2, RONzoqnvim_2.kiQQg1AYYq_2> implements VyBMBRiD7I_2 {
        public kiQQg1AYYq_2(GeneratedMessageLite lite) {
            super(lite);
        }

        @Override // com.google.crypto.tink.proto.VyBMBRiD7I_2
        public boolean BMLrEylDuE() {
            return ((RONzoqnvim_2) this.JiZdSJYtwD).BMLrEylDuE();
        }

        @Override // com.google.crypto.tink.proto.VyBMBRiD7I_2
        public int Z1J1vPrI9p() {
            return ((RONzoqnvim_2) this.JiZdSJYtwD).Z1J1vPrI9p();
        }

        public RONzoqnvim_2.kiQQg1AYYq_2 LPtq4c7zI3(int i) {
            OIT9MJ2vOX();
            RONzoqnvim_2.NCLmHz6aL6((RONzoqnvim_2) this.JiZdSJYtwD, i);
            return this;
        }

        public RONzoqnvim_2.kiQQg1AYYq_2 MuSS9OXP84() {
            OIT9MJ2vOX();
            RONzoqnvim_2.n4ic7kaBWZ((RONzoqnvim_2) this.JiZdSJYtwD);
            return this;
        }

        @Override // com.google.crypto.tink.proto.VyBMBRiD7I_2
        public IUPMHH0KyP_2 getParams() {
            return ((RONzoqnvim_2) this.JiZdSJYtwD).getParams();
        }

        @Override // com.google.crypto.tink.proto.VyBMBRiD7I_2
        public int getVersion() {
            return ((RONzoqnvim_2) this.JiZdSJYtwD).getVersion();
        }

        /**
         * Replaces params outright, with no merge.
         */
        public RONzoqnvim_2.kiQQg1AYYq_2 NCLmHz6aL6(IUPMHH0KyP_2 params) {
            OIT9MJ2vOX();
            RONzoqnvim_2.Qnlk6yYY6A((RONzoqnvim_2) this.JiZdSJYtwD, params);
            return this;
        }

        /**
         * Builds the given builder first, so later edits to that builder do not reach this
         * message.
         */
        public RONzoqnvim_2.kiQQg1AYYq_2 nLmzZwCygt(IUPMHH0KyP_2.kiQQg1AYYq_2 builder) {
            OIT9MJ2vOX();
            RONzoqnvim_2.Qnlk6yYY6A((RONzoqnvim_2) this.JiZdSJYtwD, builder.build());
            return this;
        }

        /**
         * Merges into existing params through the outer LPtq4c7zI3 instead of replacing them.
         */
        public RONzoqnvim_2.kiQQg1AYYq_2 Qnlk6yYY6A(IUPMHH0KyP_2 params) {
            OIT9MJ2vOX();
            RONzoqnvim_2.LPtq4c7zI3((RONzoqnvim_2) this.JiZdSJYtwD, params);
            return this;
        }

        public RONzoqnvim_2.kiQQg1AYYq_2 n4ic7kaBWZ(int i) {
            OIT9MJ2vOX();
            RONzoqnvim_2.oPPXYRvs6x((RONzoqnvim_2) this.JiZdSJYtwD, i);
            return this;
        }

        public RONzoqnvim_2.kiQQg1AYYq_2 wLqJgCIzhS() {
            OIT9MJ2vOX();
            RONzoqnvim_2.DalsaTor((RONzoqnvim_2) this.JiZdSJYtwD);
            return this;
        }

        /**
         * Sets params back to null, so BMLrEylDuE then reports false.
         */
        public RONzoqnvim_2.kiQQg1AYYq_2 xao8rrXLDh() {
            OIT9MJ2vOX();
            RONzoqnvim_2.nLmzZwCygt((RONzoqnvim_2) this.JiZdSJYtwD);
            return this;
        }

        /**
         * Casts the argument and passes it to As17ANxkzf, so a message that is not a
         * GeneratedMessageLite fails with ClassCastException.
         */
        @Override
        public final GeneratedMessageLite.kiQQg1AYYq_2 Tz6JgIg6T2(BMLrEylDuE_2 other) {
            return As17ANxkzf((GeneratedMessageLite) other);
        }
    }

    /**
     * An int field, so it reads 0 until set and again after n4ic7kaBWZ clears it.
     */
    @Override // com.google.crypto.tink.proto.VyBMBRiD7I_2
    public int Z1J1vPrI9p() {
        return this.keySize_;
    }

    public static void NCLmHz6aL6(RONzoqnvim_2 message, int keySize) {
        message.keySize_ = keySize;
    }

    public static void n4ic7kaBWZ(RONzoqnvim_2 message) {
        message.keySize_ = 0;
    }

    @Override // com.google.crypto.tink.proto.VyBMBRiD7I_2
    public IUPMHH0KyP_2 getParams() {
        IUPMHH0KyP_2 params = this.params_;
        // On a fresh message params_ is null, and this returns IUPMHH0KyP_2.NCLmHz6aL6() instead
        // of null. Callers can therefore chain getters, but they need BMLrEylDuE to tell an unset
        // value from a default one.
        return params == null ? IUPMHH0KyP_2.NCLmHz6aL6() : params;
    }

    public static void Qnlk6yYY6A(RONzoqnvim_2 message, IUPMHH0KyP_2 params) {
        // getClass() throws NullPointerException on a null argument, so the setter rejects null.
        // Clearing the field must go through nLmzZwCygt instead.
        params.getClass();
        message.params_ = params;
    }

    // Merges into the current params unless they are unset or the default instance.
    public static void LPtq4c7zI3(RONzoqnvim_2 message, IUPMHH0KyP_2 params) {
        params.getClass();
        // Compares by identity. When nothing or only the shared default is stored, the incoming
        // params are taken as they are, with no copy built.
        if (message.params_ == null || message.params_ == IUPMHH0KyP_2.NCLmHz6aL6()) {
            message.params_ = params;
        } else {
            // Otherwise a builder is seeded from the current params and fed the incoming ones.
            // buildPartial produces the result without an initialization check.
            message.params_ = IUPMHH0KyP_2.oPPXYRvs6x(message.params_).As17ANxkzf(params).buildPartial();
        }
    }

    public static void nLmzZwCygt(RONzoqnvim_2 message) {
        message.params_ = null;
    }

    @Override // com.google.crypto.tink.proto.VyBMBRiD7I_2
    public int getVersion() {
        return this.version_;
    }

    public static void oPPXYRvs6x(RONzoqnvim_2 message, int version) {
        message.version_ = version;
    }

    public static void DalsaTor(RONzoqnvim_2 message) {
        message.version_ = 0;
    }

    /**
     * Every parse helper below casts the generic result. Malformed bytes surface as
     * InvalidProtocolBufferException, and the stream and input variants declare IOException.
     */
    public static RONzoqnvim_2 mxpWPNVlT3(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (RONzoqnvim_2) GeneratedMessageLite.OIT9MJ2vOX(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RONzoqnvim_2 oxajpIb6pt(ByteBuffer byteBuffer, nOy3XLZmU8_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (RONzoqnvim_2) GeneratedMessageLite.js6FZl3WAZ(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static RONzoqnvim_2 YPwAaD13LN(ByteString byteString) throws InvalidProtocolBufferException {
        return (RONzoqnvim_2) GeneratedMessageLite.DXJmlaZdEm(DEFAULT_INSTANCE, byteString);
    }

    public static RONzoqnvim_2 sCQNLLyiqD(ByteString byteString, nOy3XLZmU8_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (RONzoqnvim_2) GeneratedMessageLite.jXHrvgOZUo(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static RONzoqnvim_2 afuoVGnw1h(byte[] bytes) throws InvalidProtocolBufferException {
        return (RONzoqnvim_2) GeneratedMessageLite.STHT8aJbds(DEFAULT_INSTANCE, bytes);
    }

    public static RONzoqnvim_2 sKZQjavHCc(byte[] bytes, nOy3XLZmU8_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (RONzoqnvim_2) GeneratedMessageLite.gT9YtgbXia(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static RONzoqnvim_2 g2VmKBIONI(InputStream inputStream) throws IOException {
        return (RONzoqnvim_2) GeneratedMessageLite.BCW73pWWtm(DEFAULT_INSTANCE, inputStream);
    }

    public static RONzoqnvim_2 NuwKEIjFX2(InputStream inputStream, nOy3XLZmU8_2 extensionRegistry) throws IOException {
        return (RONzoqnvim_2) GeneratedMessageLite.ftpGZ9gjYS(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RONzoqnvim_2 iEp0XZq90Q(InputStream inputStream) throws IOException {
        return (RONzoqnvim_2) GeneratedMessageLite.UCAuSfZq8C(DEFAULT_INSTANCE, inputStream);
    }

    public static RONzoqnvim_2 klBvIoWHDG(InputStream inputStream, nOy3XLZmU8_2 extensionRegistry) throws IOException {
        return (RONzoqnvim_2) GeneratedMessageLite.YrlhYemEqD(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RONzoqnvim_2 ruOfwoGY52(IzcRfXW0Yq_2 input) throws IOException {
        return (RONzoqnvim_2) GeneratedMessageLite.ak5KpDJPWi(DEFAULT_INSTANCE, input);
    }

    public static RONzoqnvim_2 EFFdKPHZFt(IzcRfXW0Yq_2 input, nOy3XLZmU8_2 extensionRegistry) throws IOException {
        return (RONzoqnvim_2) GeneratedMessageLite.ilKdZm3F9w(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a fresh builder from the default instance.
     */
    public static RONzoqnvim_2.kiQQg1AYYq_2 w0BYnfIiBm() {
        return (RONzoqnvim_2.kiQQg1AYYq_2) DEFAULT_INSTANCE.uYPtW63MZb();
    }

    /**
     * Starts a builder seeded with the given message's values.
     */
    public static RONzoqnvim_2.kiQQg1AYYq_2 zk2fuIGlBp(RONzoqnvim_2 message) {
        return (RONzoqnvim_2.kiQQg1AYYq_2) DEFAULT_INSTANCE.DV28AIIbbV(message);
    }

    @Override
    public final Object ybpPDw1WiC(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RONzoqnvim_2();
            case NEW_BUILDER:
                // The new builder wraps the default instance as its starting state.
                return new RONzoqnvim_2.kiQQg1AYYq_2(wLqJgCIzhS());
            case BUILD_MESSAGE_INFO:
                // Field names are listed in the order params_, keySize_, version_, which is the
                // same as their field numbers 1, 2 and 3.
                return GeneratedMessageLite.I9Zw9X7y4U(DEFAULT_INSTANCE, "", new Object[]{"params_", "keySize_", "version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // lazily created, double-checked under the class lock
                eSRk3A472P_2<RONzoqnvim_2> parser = PARSER;
                if (parser == null) {
                    synchronized (RONzoqnvim_2.class) {
                        parser = PARSER;
                        // The second check under the lock keeps racing threads from each storing
                        // their own parser. Only the first to enter creates one.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.Z1J1vPrI9p_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, because no field here is checked for presence before
                // building.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized, since the answer is fixed at 1.
                return null;
            default:
                // Any dispatch request not listed above is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public static RONzoqnvim_2 wLqJgCIzhS() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as wLqJgCIzhS.
     */
    public static RONzoqnvim_2 IStjRlLVEB() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the parser the runtime exposes for the default instance.
     */
    public static eSRk3A472P_2<RONzoqnvim_2> zwqM1Gyshp() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Registers the default instance for this class. It must come after the DEFAULT_INSTANCE
        // initializer, because static initializers run in textual order and an earlier block would
        // register null.
        GeneratedMessageLite.MuSS9OXP84(RONzoqnvim_2.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.crypto.tink.proto.VyBMBRiD7I_2
    public boolean BMLrEylDuE() {
        // Presence test for params. It is true after either params setter and false after
        // nLmzZwCygt or on a fresh message.
        return this.params_ != null;
    }
}
