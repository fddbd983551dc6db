/*
 * Defines an immutable lite protobuf message with two fields, an int version (field 1) and a
 * byte-string key value (field 2), plus its nested builder. Getters on both the message and the
 * builder read the fields. Public static setters write a message's fields directly, and the
 * builder calls them only after copyOnWrite. Every parse overload and builder factory hands the
 * shared DEFAULT_INSTANCE to the GeneratedMessageLite runtime, which calls ybpPDw1WiC to create
 * instances, builders, field metadata and the parser. The static initializer creates and registers
 * DEFAULT_INSTANCE when the class loads, before any of these paths can use it.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.BMLrEylDuE_2;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class xYK7QsOwbB_2 extends
    GeneratedMessageLite<
        xYK7QsOwbB_2, xYK7QsOwbB_2.kiQQg1AYYq_2> implements
    eHlmU0Tkex_2 {
  public xYK7QsOwbB_2() {
    // Starting from ByteString.EMPTY keeps keyValue_ non-null from the outset, so the getter never
    // returns null and the default instance holds an empty key value.
    keyValue_ = ByteString.EMPTY;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  @Override
  public int getVersion() {
    return version_;
  }
  /** Sets the version of the given message. */
  public static void Qnlk6yYY6A(xYK7QsOwbB_2 message, int value) {
    // Writes straight into the given message with no copy, so the caller must own that message;
    // the builder passes its instance only after copyOnWrite has run.
    message.version_ = value;
  }
  /** Resets the version of the given message to 0. */
  public static void LPtq4c7zI3(xYK7QsOwbB_2 message) {
    message.version_ = 0;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private ByteString keyValue_;
  /** Returns the key value. */
  @Override
  public ByteString kiQQg1AYYq() {
    return keyValue_;
  }
  /** Sets the key value of the given message; a null value is rejected. */
  public static void nLmzZwCygt(xYK7QsOwbB_2 message, ByteString value) {
    // getClass() throws NullPointerException for a null value before the field is touched, which
    // keeps keyValue_ non-null.
    value.getClass();
    message.keyValue_ = value;
  }
  /** Resets the key value of the given message to the default instance's. */
  public static void NCLmHz6aL6(xYK7QsOwbB_2 message) {
    // The constructor gives the default instance ByteString.EMPTY, so this sets the field back to
    // an empty byte string.
    message.keyValue_ = n4ic7kaBWZ().kiQQg1AYYq();
  }

  public static xYK7QsOwbB_2 EFFdKPHZFt(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parse overload passes DEFAULT_INSTANCE to the runtime as the template for the result;
    // malformed input raises InvalidProtocolBufferException instead of returning a partial
    // message.
    return (xYK7QsOwbB_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static xYK7QsOwbB_2 g2VmKBIONI(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The registry is passed through so the runtime can resolve extensions while parsing.
    return (xYK7QsOwbB_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static xYK7QsOwbB_2 zk2fuIGlBp(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (xYK7QsOwbB_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static xYK7QsOwbB_2 iEp0XZq90Q(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (xYK7QsOwbB_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static xYK7QsOwbB_2 klBvIoWHDG(byte[] data)
      throws InvalidProtocolBufferException {
    return (xYK7QsOwbB_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static xYK7QsOwbB_2 mxpWPNVlT3(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (xYK7QsOwbB_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static xYK7QsOwbB_2 IStjRlLVEB(InputStream input)
      throws IOException {
    // InvalidProtocolBufferException is a subclass of IOException, so the stream overloads report
    // malformed data and read failures through the same checked type.
    return (xYK7QsOwbB_2) GeneratedMessageLite.UCAuSfZq8C(DEFAULT_INSTANCE, input);
  }
  public static xYK7QsOwbB_2 ruOfwoGY52(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (xYK7QsOwbB_2) GeneratedMessageLite.YrlhYemEqD(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static xYK7QsOwbB_2 sCQNLLyiqD(InputStream input)
      throws IOException {
    return (xYK7QsOwbB_2) GeneratedMessageLite.BCW73pWWtm(DEFAULT_INSTANCE, input);
  }
  public static xYK7QsOwbB_2 w0BYnfIiBm(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (xYK7QsOwbB_2) GeneratedMessageLite.ftpGZ9gjYS(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static xYK7QsOwbB_2 NuwKEIjFX2(
      CodedInputStream input)
      throws IOException {
    return (xYK7QsOwbB_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static xYK7QsOwbB_2 YPwAaD13LN(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (xYK7QsOwbB_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static kiQQg1AYYq_2 oPPXYRvs6x() {
    // The builder starts from a mutable copy of the default instance; the prototype overload below
    // also merges the prototype's fields into that copy.
    return (kiQQg1AYYq_2) DEFAULT_INSTANCE.createBuilder();
  }
  public static kiQQg1AYYq_2 DalsaTor(xYK7QsOwbB_2 prototype) {
    return (kiQQg1AYYq_2) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Wraps one working instance; every mutator calls copyOnWrite first, so a message already
   * returned from build() is copied rather than changed, then delegates to the message's static
   * setters.
   */
  public static final class kiQQg1AYYq_2 extends
      GeneratedMessageLite.Builder<
          xYK7QsOwbB_2, kiQQg1AYYq_2> implements
      eHlmU0Tkex_2 {
    public kiQQg1AYYq_2(GeneratedMessageLite defaultInstance) {
      super((xYK7QsOwbB_2) defaultInstance);
    }

    @Override
    public final GeneratedMessageLite.Builder Tz6JgIg6T2(BMLrEylDuE_2 message) {
      // The cast makes a message of any other class fail with ClassCastException instead of being
      // merged.
      return mergeFrom((xYK7QsOwbB_2) message);
    }

    @Override
    public int getVersion() {
      // Reads the current working instance, so the value reflects every setter call made on this
      // builder so far.
      return ((xYK7QsOwbB_2) instance).getVersion();
    }
    /** Sets the version. */
    public kiQQg1AYYq_2 Qnlk6yYY6A(int value) {
      copyOnWrite();
      xYK7QsOwbB_2.Qnlk6yYY6A((xYK7QsOwbB_2) instance, value);
      return this;
    }
    /** Resets the version to 0. */
    public kiQQg1AYYq_2 xao8rrXLDh() {
      copyOnWrite();
      xYK7QsOwbB_2.LPtq4c7zI3((xYK7QsOwbB_2) instance);
      return this;
    }

    /** Returns the key value. */
    @Override
    public ByteString kiQQg1AYYq() {
      return ((xYK7QsOwbB_2) instance).kiQQg1AYYq();
    }
    /** Sets the key value. */
    public kiQQg1AYYq_2 wLqJgCIzhS(ByteString value) {
      copyOnWrite();
      // A null value makes the static setter throw NullPointerException after copyOnWrite has
      // already run.
      xYK7QsOwbB_2.nLmzZwCygt((xYK7QsOwbB_2) instance, value);
      return this;
    }
    /** Resets the key value to the default. */
    public kiQQg1AYYq_2 MuSS9OXP84() {
      copyOnWrite();
      xYK7QsOwbB_2.NCLmHz6aL6((xYK7QsOwbB_2) instance);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object ybpPDw1WiC(
      MethodToInvoke method) {
    // The runtime calls this for each lifecycle step; an enum value with no case leaves the switch
    // and ends in UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new xYK7QsOwbB_2();
      }
      case NEW_BUILDER: {
        // wLqJgCIzhS returns DEFAULT_INSTANCE, so every new builder starts from the default field
        // values.
        return new kiQQg1AYYq_2(wLqJgCIzhS());
      }
      case BUILD_MESSAGE_INFO: {
          // The strings name the private fields in field-number order for the runtime to read and
          // write; renaming a field without updating its string here would break serialization.
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          String info =
              "";
          return newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazily created once, guarded by the class lock.
        Parser<xYK7QsOwbB_2> PARSER = xYK7QsOwbB_2.PARSER;
        // Double-checked locking: the volatile field is read into a local once, then read again
        // under the lock, so concurrent first callers still create only one parser.
        if (PARSER == null) {
          synchronized (xYK7QsOwbB_2.class) {
            PARSER = xYK7QsOwbB_2.PARSER;
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<xYK7QsOwbB_2>(
                      DEFAULT_INSTANCE);
              xYK7QsOwbB_2.PARSER = PARSER;
            }
          }
        }
        return PARSER;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returning 1 reports every instance as already initialized, so initialization checks on
        // this type always pass.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Initialization is always reported as done, so there is nothing to record and this case
        // is a no-op.
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final xYK7QsOwbB_2 DEFAULT_INSTANCE;
  static {
    // Runs once at class load, so DEFAULT_INSTANCE exists before any parse, builder or parser
    // request reaches it.
    DEFAULT_INSTANCE = new xYK7QsOwbB_2();
    registerDefaultInstance(
        xYK7QsOwbB_2.class, DEFAULT_INSTANCE);
  }

  public static xYK7QsOwbB_2 n4ic7kaBWZ() {
    return DEFAULT_INSTANCE;
  }

  public static xYK7QsOwbB_2 wLqJgCIzhS() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Written only inside the synchronized block of GET_PARSER; volatile makes the published parser
   * visible to threads that skip the lock.
   */
  private static volatile Parser<xYK7QsOwbB_2> PARSER;

  public static Parser<xYK7QsOwbB_2> oxajpIb6pt() {
    // getParserForType reaches the GET_PARSER case above, so this returns the one lazily created
    // parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
