/*
 * Wraps one int, ivSize_ (field number 1), in a lite protobuf message with a nested builder that
 * reads and writes it through the message it holds. Builder setters call OIT9MJ2vOX() and then the
 * static accessors, the only places in this class that assign ivSize_. All parse overloads and
 * builder factories start from DEFAULT_INSTANCE, created in the static block. ybpPDw1WiC answers
 * the base class's requests for instances, builders, the field table and a lazily made parser.
 * Method names match those in IUPMHH0KyP_2 but often bind to different overloads, so check
 * signatures rather than names.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Iz3WB9CIP0_2 extends
    GeneratedMessageLite<
        Iz3WB9CIP0_2, Iz3WB9CIP0_2.kiQQg1AYYq_2> implements
    SLxKeiocOa_2 {
  public static final int IV_SIZE_FIELD_NUMBER = 1;
  /**
   * Holds any int as given, zero and negatives included, with no range check; a new instance holds
   * 0.
   */
  private int ivSize_;
  @java.lang.Override
  public int T617mshdUl() {
    return ivSize_;
  }

  // Static accessors through which the builder changes the wrapped message.
  public static void Qnlk6yYY6A(Iz3WB9CIP0_2 message, int value) {
    
    // Writes into whichever message is passed, with no check on value.
    message.ivSize_ = value;
  }
  public static void LPtq4c7zI3(Iz3WB9CIP0_2 message) {
    
    // Resets ivSize_ to 0, matching a new instance.
    message.ivSize_ = 0;
  }

  /**
   * The twelve parse overloads each hand their input and DEFAULT_INSTANCE to a
   * GeneratedMessageLite helper and cast the result. ruOfwoGY52 here takes a registry, while in
   * IUPMHH0KyP_2 the same name takes only a ByteBuffer.
   */
  public static Iz3WB9CIP0_2 sCQNLLyiqD(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.OIT9MJ2vOX(
        DEFAULT_INSTANCE, data);
  }
  public static Iz3WB9CIP0_2 ruOfwoGY52(
      ByteBuffer data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.js6FZl3WAZ(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Iz3WB9CIP0_2 IStjRlLVEB(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.DXJmlaZdEm(
        DEFAULT_INSTANCE, data);
  }
  public static Iz3WB9CIP0_2 w0BYnfIiBm(
      ByteString data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.jXHrvgOZUo(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Iz3WB9CIP0_2 EFFdKPHZFt(byte[] data)
      throws InvalidProtocolBufferException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.STHT8aJbds(
        DEFAULT_INSTANCE, data);
  }
  public static Iz3WB9CIP0_2 g2VmKBIONI(
      byte[] data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.gT9YtgbXia(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * oPPXYRvs6x and NuwKEIjFX2 both read a bare InputStream, but through different helpers,
   * UCAuSfZq8C and BCW73pWWtm; in IUPMHH0KyP_2 oPPXYRvs6x is a builder factory instead.
   */
  public static Iz3WB9CIP0_2 oPPXYRvs6x(InputStream input)
      throws IOException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.UCAuSfZq8C(
        DEFAULT_INSTANCE, input);
  }
  public static Iz3WB9CIP0_2 DalsaTor(
      InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.ftpGZ9gjYS(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Iz3WB9CIP0_2 NuwKEIjFX2(InputStream input)
      throws IOException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.BCW73pWWtm(
        DEFAULT_INSTANCE, input);
  }
  public static Iz3WB9CIP0_2 YPwAaD13LN(
      InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.YrlhYemEqD(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Iz3WB9CIP0_2 zk2fuIGlBp(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
      throws IOException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.ak5KpDJPWi(
        DEFAULT_INSTANCE, input);
  }
  public static Iz3WB9CIP0_2 iEp0XZq90Q(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (Iz3WB9CIP0_2) GeneratedMessageLite.ilKdZm3F9w(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * NCLmHz6aL6 gets a builder from DEFAULT_INSTANCE.uYPtW63MZb(), and n4ic7kaBWZ passes its
   * prototype to DEFAULT_INSTANCE.DV28AIIbbV; in IUPMHH0KyP_2, n4ic7kaBWZ takes no argument.
   */
  public static kiQQg1AYYq_2 NCLmHz6aL6() {
    return (kiQQg1AYYq_2) DEFAULT_INSTANCE.uYPtW63MZb();
  }
  public static kiQQg1AYYq_2 n4ic7kaBWZ(Iz3WB9CIP0_2 prototype) {
    return (kiQQg1AYYq_2) DEFAULT_INSTANCE.DV28AIIbbV(prototype);
  }

  /**
   * The wrapped message sits in the inherited JiZdSJYtwD; the getter casts it and reads through,
   * and the mutators return this for chaining.
   */
  public static final class kiQQg1AYYq_2 extends
      GeneratedMessageLite.Builder<
        Iz3WB9CIP0_2, Iz3WB9CIP0_2.kiQQg1AYYq_2> implements
      SLxKeiocOa_2 {
    public kiQQg1AYYq_2(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
    }


    @java.lang.Override
    public int T617mshdUl() {
      return ((Iz3WB9CIP0_2) this.JiZdSJYtwD).T617mshdUl();
    }
    /**
     * OIT9MJ2vOX() runs first, then value is stored unchanged through Qnlk6yYY6A.
     */
    public kiQQg1AYYq_2 xao8rrXLDh(int value) {
      OIT9MJ2vOX();
      Iz3WB9CIP0_2.Qnlk6yYY6A((Iz3WB9CIP0_2) this.JiZdSJYtwD, value);
      return this;
    }
    public kiQQg1AYYq_2 MuSS9OXP84() {
      OIT9MJ2vOX();
      Iz3WB9CIP0_2.LPtq4c7zI3((Iz3WB9CIP0_2) this.JiZdSJYtwD);
      return this;
    }

    @java.lang.Override
    public final GeneratedMessageLite.Builder Tz6JgIg6T2(
        com.google.crypto.tink.shaded.protobuf.BMLrEylDuE_2 message) {
      // The cast throws ClassCastException for any message that is not a GeneratedMessageLite, so
      // As17ANxkzf only ever sees a lite message.
      return As17ANxkzf((GeneratedMessageLite) message);
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object ybpPDw1WiC(
      GeneratedMessageLite.MethodToInvoke method) {
    // MethodToInvoke values without a case fall out of the switch to the throw at its end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.google.crypto.tink.proto.Iz3WB9CIP0_2();
      }
      case NEW_BUILDER: {
        // This wLqJgCIzhS() is the outer static one returning DEFAULT_INSTANCE.
        return new kiQQg1AYYq_2(wLqJgCIzhS());
      }
      case BUILD_MESSAGE_INFO: {
          // The string must equal the field's Java name, ivSize_, and change with it.
          Object[] objects = new Object[] {
            "ivSize_"
          };
        String info =
            "";
        return GeneratedMessageLite.I9Zw9X7y4U(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazily creates the shared parser, double-checked under the class lock.
        com.google.crypto.tink.shaded.protobuf.Parser<com.google.crypto.tink.proto.Iz3WB9CIP0_2> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.crypto.tink.proto.Iz3WB9CIP0_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<com.google.crypto.tink.proto.Iz3WB9CIP0_2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Reports 1 on every call; the SET case ignores the request and returns null.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.google.crypto.tink.proto.Iz3WB9CIP0_2 DEFAULT_INSTANCE;
  static {
    // The instance is stored in DEFAULT_INSTANCE before it is registered under this class through
    // MuSS9OXP84.
    Iz3WB9CIP0_2 defaultInstance = new Iz3WB9CIP0_2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.MuSS9OXP84(
        Iz3WB9CIP0_2.class, defaultInstance);
  }

  /**
   * The static accessors take any message, this shared one included, and changing it would change
   * the object every factory and parse helper starts from.
   */
  public static com.google.crypto.tink.proto.Iz3WB9CIP0_2 nLmzZwCygt() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.crypto.tink.proto.Iz3WB9CIP0_2 wLqJgCIzhS() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The volatile read lets GET_PARSER skip the lock once a parser has been published.
   */
  private static volatile com.google.crypto.tink.shaded.protobuf.Parser<Iz3WB9CIP0_2> PARSER;

  public static com.google.crypto.tink.shaded.protobuf.Parser<Iz3WB9CIP0_2> klBvIoWHDG() {
    // Asks DEFAULT_INSTANCE rather than reading PARSER, which stays null until GET_PARSER first
    // runs.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
