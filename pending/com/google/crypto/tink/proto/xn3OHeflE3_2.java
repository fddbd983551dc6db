/*
 * Defines an immutable lite protobuf message with a nested message-typed params field (field 2)
 * and an int version (field 3), together with its builder. params_ is null while unset; BMLrEylDuE
 * reports presence, and getParams substitutes the params type's default instance, so readers of
 * params never get null. Params can be replaced, cleared or merged field by field with a new
 * value. Parsing, builder creation and parser setup all start from DEFAULT_INSTANCE and go through
 * the ybpPDw1WiC dispatch that the runtime calls. The builder changes its instance only after
 * copyOnWrite.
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

public  final class xn3OHeflE3_2 extends
    GeneratedMessageLite<
        xn3OHeflE3_2, xn3OHeflE3_2.kiQQg1AYYq_2> implements
    EnqkFzKCHz_2 {
  /**
   * Nothing is initialized here, so params_ starts null (unset) and version_ starts at 0.
   */
  public xn3OHeflE3_2() {
  }
  public static final int PARAMS_FIELD_NUMBER = 2;
  /**
   * Null means unset; only field numbers 2 and 3 appear in this class.
   */
  private AUiRREiXlN_2 params_;
  /** Returns whether params are set. */
  @Override
  public boolean BMLrEylDuE() {
    return params_ != null;
  }
  /** Returns the params, or the params' default instance when unset. */
  @Override
  public AUiRREiXlN_2 getParams() {
    // The fallback value is not stored, so reading params leaves BMLrEylDuE false on an unset
    // message.
    return params_ == null ? AUiRREiXlN_2.zk2fuIGlBp() : params_;
  }
  /** Sets the params of the given message; a null value is rejected. */
  public static void Qnlk6yYY6A(xn3OHeflE3_2 message, AUiRREiXlN_2 value) {
    // A null value throws NullPointerException here, so params can become null only through the
    // clear method.
    value.getClass();
    message.params_ = value;
    
  }
  /**
   * Merges the value into the params of the given message, or sets it when the params are
   * unset or the default instance.
   */
  @SuppressWarnings("ReferenceEquality")
  public static void LPtq4c7zI3(xn3OHeflE3_2 message, AUiRREiXlN_2 value) {
    value.getClass();
    // Reference comparison against the params default instance: when params are unset or hold that
    // shared default, value is stored directly and the default is never used as a merge base.
    if (message.params_ != null &&
        message.params_ != AUiRREiXlN_2.zk2fuIGlBp()) {
      // Starting from the current params, value's fields are merged over them, and buildPartial
      // skips the initialization check. For example, if the current params set fields A and B and
      // value sets only B, the result keeps A and takes B from value.
      message.params_ =
          AUiRREiXlN_2.NuwKEIjFX2(message.params_).mergeFrom((AUiRREiXlN_2) value).buildPartial();
    } else {
      // Stores the caller's object itself as the params.
      message.params_ = value;
    }
    
  }
  /** Clears the params of the given message. */
  public static void nLmzZwCygt(xn3OHeflE3_2 message) {  message.params_ = null;
    
  }

  public static final int VERSION_FIELD_NUMBER = 3;
  private int version_;
  @Override
  public int getVersion() {
    return version_;
  }
  /** Sets the version of the given message. */
  public static void NCLmHz6aL6(xn3OHeflE3_2 message, int value) {
    
    // Writes straight into the given message with no copy; the builder calls this only after
    // copyOnWrite.
    message.version_ = value;
  }
  /** Resets the version of the given message to 0. */
  public static void n4ic7kaBWZ(xn3OHeflE3_2 message) {
    
    message.version_ = 0;
  }

  public static xn3OHeflE3_2 g2VmKBIONI(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parse overload passes DEFAULT_INSTANCE to the runtime as the template; malformed input
    // raises InvalidProtocolBufferException instead of returning a partial message.
    return (xn3OHeflE3_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static xn3OHeflE3_2 klBvIoWHDG(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (xn3OHeflE3_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static xn3OHeflE3_2 iEp0XZq90Q(
      ByteString data)
      throws InvalidProtocolBufferException {
    return (xn3OHeflE3_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static xn3OHeflE3_2 NuwKEIjFX2(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (xn3OHeflE3_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static xn3OHeflE3_2 mxpWPNVlT3(byte[] data)
      throws InvalidProtocolBufferException {
    return (xn3OHeflE3_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static xn3OHeflE3_2 oxajpIb6pt(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (xn3OHeflE3_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static xn3OHeflE3_2 w0BYnfIiBm(InputStream input)
      throws IOException {
    // InvalidProtocolBufferException is a subclass of IOException, so the stream overloads report
    // malformed data and read failures through the same checked type.
    return (xn3OHeflE3_2) GeneratedMessageLite.UCAuSfZq8C(DEFAULT_INSTANCE, input);
  }
  public static xn3OHeflE3_2 EFFdKPHZFt(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (xn3OHeflE3_2) GeneratedMessageLite.YrlhYemEqD(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static xn3OHeflE3_2 ruOfwoGY52(InputStream input)
      throws IOException {
    return (xn3OHeflE3_2) GeneratedMessageLite.BCW73pWWtm(DEFAULT_INSTANCE, input);
  }
  public static xn3OHeflE3_2 zk2fuIGlBp(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (xn3OHeflE3_2) GeneratedMessageLite.ftpGZ9gjYS(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static xn3OHeflE3_2 YPwAaD13LN(
      CodedInputStream input)
      throws IOException {
    return (xn3OHeflE3_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static xn3OHeflE3_2 sCQNLLyiqD(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return (xn3OHeflE3_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static kiQQg1AYYq_2 DalsaTor() {
    // The builder starts from a mutable copy of the default instance; the prototype overload below
    // also merges the prototype's fields into it.
    return (kiQQg1AYYq_2) DEFAULT_INSTANCE.createBuilder();
  }
  public static kiQQg1AYYq_2 IStjRlLVEB(xn3OHeflE3_2 prototype) {
    return (kiQQg1AYYq_2) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Wraps one working instance; each mutator calls copyOnWrite before delegating to the message's
   * static setters, so a message already returned from build() is never changed.
   */
  public static final class kiQQg1AYYq_2 extends
      GeneratedMessageLite.Builder<
          xn3OHeflE3_2, kiQQg1AYYq_2> implements
      EnqkFzKCHz_2 {
    public kiQQg1AYYq_2(GeneratedMessageLite defaultInstance) {
      super((xn3OHeflE3_2) defaultInstance);
    }

    @Override
    public final GeneratedMessageLite.Builder Tz6JgIg6T2(BMLrEylDuE_2 message) {
      // The cast makes a message of any other class fail with ClassCastException.
      return mergeFrom((xn3OHeflE3_2) message);
    }

    /** Returns whether params are set. */
    @Override
    public boolean BMLrEylDuE() {
      return ((xn3OHeflE3_2) instance).BMLrEylDuE();
    }
    @Override
    public AUiRREiXlN_2 getParams() {
      // Delegates to the instance, so this also returns the params default instance rather than
      // null when params are unset.
      return ((xn3OHeflE3_2) instance).getParams();
    }
    /** Sets the params. */
    public kiQQg1AYYq_2 LPtq4c7zI3(AUiRREiXlN_2 value) {
      copyOnWrite();
      // Replaces any current params outright; a null value throws NullPointerException in the
      // static setter.
      xn3OHeflE3_2.Qnlk6yYY6A((xn3OHeflE3_2) instance, value);
      return this;
      }
    /** Sets the params to the value built by the given builder. */
    public kiQQg1AYYq_2 Qnlk6yYY6A(
        AUiRREiXlN_2.kiQQg1AYYq_2 builderForValue) {
      copyOnWrite();
      // builderForValue is built at call time, and the resulting message is what gets stored as
      // the params.
      xn3OHeflE3_2.Qnlk6yYY6A((xn3OHeflE3_2) instance,
          builderForValue.build());
      return this;
    }
    /** Merges the value into the params. */
    public kiQQg1AYYq_2 wLqJgCIzhS(AUiRREiXlN_2 value) {
      copyOnWrite();
      // Unlike LPtq4c7zI3 on this builder, which replaces the params, this keeps current fields
      // that value leaves unset.
      xn3OHeflE3_2.LPtq4c7zI3((xn3OHeflE3_2) instance, value);
      return this;
    }
    /** Clears the params. */
    public kiQQg1AYYq_2 MuSS9OXP84() {  copyOnWrite();
      // After this, BMLrEylDuE returns false and getParams falls back to the default instance.
      xn3OHeflE3_2.nLmzZwCygt((xn3OHeflE3_2) instance);
      return this;
    }

    @Override
    public int getVersion() {
      return ((xn3OHeflE3_2) instance).getVersion();
    }
    /** Sets the version. */
    public kiQQg1AYYq_2 nLmzZwCygt(int value) {
      copyOnWrite();
      xn3OHeflE3_2.NCLmHz6aL6((xn3OHeflE3_2) instance, value);
      return this;
    }
    /** Resets the version to 0. */
    public kiQQg1AYYq_2 xao8rrXLDh() {
      copyOnWrite();
      xn3OHeflE3_2.n4ic7kaBWZ((xn3OHeflE3_2) instance);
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
        return new xn3OHeflE3_2();
      }
      case NEW_BUILDER: {
        // wLqJgCIzhS returns DEFAULT_INSTANCE, so new builders start with params unset and version
        // 0.
        return new kiQQg1AYYq_2(wLqJgCIzhS());
      }
      case BUILD_MESSAGE_INFO: {
          // The strings name the private fields in field-number order for the runtime to read and
          // write; renaming a field without updating its string here would break serialization.
          Object[] objects = new Object[] {
            "params_",
            "version_",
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
        Parser<xn3OHeflE3_2> PARSER = xn3OHeflE3_2.PARSER;
        // Double-checked locking: the volatile field is read into a local once, then read again
        // under the lock, so concurrent first callers still create only one parser.
        if (PARSER == null) {
          synchronized (xn3OHeflE3_2.class) {
            PARSER = xn3OHeflE3_2.PARSER;
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<xn3OHeflE3_2>(
                      DEFAULT_INSTANCE);
              xn3OHeflE3_2.PARSER = PARSER;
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


  private static final xn3OHeflE3_2 DEFAULT_INSTANCE;
  static {
    // Runs once at class load, so DEFAULT_INSTANCE exists before any parse, builder or parser
    // request reaches it.
    DEFAULT_INSTANCE = new xn3OHeflE3_2();
    registerDefaultInstance(
        xn3OHeflE3_2.class, DEFAULT_INSTANCE);
  }

  public static xn3OHeflE3_2 oPPXYRvs6x() {
    return DEFAULT_INSTANCE;
  }

  public static xn3OHeflE3_2 wLqJgCIzhS() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Written only inside the synchronized block of GET_PARSER; volatile makes the published parser
   * visible to threads that skip the lock.
   */
  private static volatile Parser<xn3OHeflE3_2> PARSER;

  public static Parser<xn3OHeflE3_2> afuoVGnw1h() {
    // getParserForType reaches the GET_PARSER case above, so this returns the single lazily
    // created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
