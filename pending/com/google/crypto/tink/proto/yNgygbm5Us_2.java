/*
 * Defines a protobuf lite message with three fields: an int version (field 1), a nested
 * BbdrTUivoo_2 params message (field 2) and a ByteString key value (field 3). It also defines a
 * Builder that edits such a message. The public static setters write straight into whatever
 * message they are given. The Builder calls copyOnWrite() before each setter, so the change lands
 * on the builder's own copy rather than on an instance that may be shared. Parsing and builder
 * creation all start from DEFAULT_INSTANCE, which the static initializer creates and registers
 * with GeneratedMessageLite. The ybpPDw1WiC dispatcher answers the runtime's requests for new
 * instances, builders, message info, the default instance and the parser.
 */
package com.google.crypto.tink.proto;

/**
 * Protobuf lite message holding a version, key parameters and the raw key bytes.
 */
public final class yNgygbm5Us_2 extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        yNgygbm5Us_2, yNgygbm5Us_2.Builder> implements
    VCWY6fVJIx_2 {
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Starts at 0, and clearVersion writes the same 0, so a cleared version and a never-set version
   * read alike.
   */
  private int version_;
  /**
   * @return The version.
   */
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  /**
   * @param value The version to set.
   */
  public static void setVersion(yNgygbm5Us_2 message, int value) {

    // Writes directly into the given message with no copy, so a caller outside a Builder mutates
    // that very instance.
    message.version_ = value;
  }
  public static void clearVersion(yNgygbm5Us_2 message) {

    message.version_ = 0;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  /**
   * Null means unset. hasParams tests exactly this, and getParams substitutes the default instance
   * so readers never see null.
   */
  private com.google.crypto.tink.proto.BbdrTUivoo_2 params_;
  @java.lang.Override
  public boolean hasParams() {
    return params_ != null;
  }
  @java.lang.Override
  public com.google.crypto.tink.proto.BbdrTUivoo_2 getParams() {
    // For example, after clearParams, hasParams() is false and getParams() returns
    // BbdrTUivoo_2.getDefaultInstance() rather than null.
    return params_ == null ? com.google.crypto.tink.proto.BbdrTUivoo_2.getDefaultInstance() : params_;
  }
  public static void setParams(yNgygbm5Us_2 message, com.google.crypto.tink.proto.BbdrTUivoo_2 value) {
    // value.getClass() throws NullPointerException for a null argument, so params can only be
    // removed through clearParams, never set to null.
    value.getClass();
  message.params_ = value;
    
    }
  /**
   * Merges the given parameters into the current ones, or replaces them if none are set.
   */
  public static void mergeParams(yNgygbm5Us_2 message, com.google.crypto.tink.proto.BbdrTUivoo_2 value) {
    value.getClass();
  // When params are already set and are not the shared default instance, value is merged onto a
  // new message built from the current params via newBuilder(...).mergeFrom(value).buildPartial(),
  // which skips the initialization check. Otherwise value simply replaces the field, since merging
  // into an unset or default message would yield value's contents.
  if (message.params_ != null &&
        message.params_ != com.google.crypto.tink.proto.BbdrTUivoo_2.getDefaultInstance()) {
      message.params_ =
        com.google.crypto.tink.proto.BbdrTUivoo_2.newBuilder(message.params_).mergeFrom(value).buildPartial();
    } else {
      message.params_ = value;
    }
    
  }
  public static void clearParams(yNgygbm5Us_2 message) {  message.params_ = null;
    
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  /**
   * Starts as ByteString.EMPTY, the same value clearKeyValue later restores through the default
   * instance's getter.
   */
  private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ =
  com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
  /**
   * @return The keyValue.
   */
  @java.lang.Override
  public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
    return keyValue_;
  }
  /**
   * @param value The keyValue to set.
   */
  public static void setKeyValue(yNgygbm5Us_2 message, com.google.crypto.tink.shaded.protobuf.ByteString value) {
    // Same null check as setParams: null key bytes are rejected with NullPointerException before
    // the field is touched.
    value.getClass();
    message.keyValue_ = value;
  }
  public static void clearKeyValue(yNgygbm5Us_2 message) {

    // Reads the default from DEFAULT_INSTANCE, whose keyValue_ is never assigned and so keeps its
    // initial empty ByteString.
    message.keyValue_ = getDefaultInstance().getKeyValue();
  }

  public static com.google.crypto.tink.proto.yNgygbm5Us_2 parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype
    // that describes the type. Malformed bytes surface as InvalidProtocolBufferException, and the
    // registry variants pass the extension registry through unchanged.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 parseFrom(
      java.nio.ByteBuffer data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 parseFrom(byte[] data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 parseFrom(
      byte[] data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * These stream readers pass DEFAULT_INSTANCE and the stream to GeneratedMessageLite helpers and
   * return the result as is. They declare the broader IOException because reading the stream
   * itself can fail.
   */
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 iEp0XZq90Q(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.UCAuSfZq8C(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 klBvIoWHDG(
      java.io.InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.YrlhYemEqD(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 g2VmKBIONI(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.BCW73pWWtm(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 NuwKEIjFX2(
      java.io.InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ftpGZ9gjYS(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The CodedInputStream variants also declare IOException, since the underlying stream may fail
   * while being read.
   */
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A fresh builder wraps the default instance. The prototype variant below starts instead from
    // the given message's field values.
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.google.crypto.tink.proto.yNgygbm5Us_2 prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@link yNgygbm5Us_2}.
   */
  public static final class Builder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
          com.google.crypto.tink.proto.yNgygbm5Us_2, Builder> implements
      com.google.crypto.tink.proto.VCWY6fVJIx_2 {
    // Wraps the given message, normally the default instance.
    public Builder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite lite) {
      // The base builder keeps lite as instance. Every getter below reads that instance, and every
      // setter copies it first through copyOnWrite.
      super(lite);
    }


    /**
     * @return The version.
     */
    @java.lang.Override
    public int getVersion() {
      return instance.getVersion();
    }
    /**
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(int value) {
      // copyOnWrite must come before the static setter. Without it the write would go into the
      // message the builder currently holds, which may be the shared default instance or a message
      // already returned by build.
      copyOnWrite();
      yNgygbm5Us_2.setVersion((com.google.crypto.tink.proto.yNgygbm5Us_2)instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearVersion() {      copyOnWrite();
      yNgygbm5Us_2.clearVersion((com.google.crypto.tink.proto.yNgygbm5Us_2)instance);
      return this;
    }

    @java.lang.Override
    public boolean hasParams() {
      return ((com.google.crypto.tink.proto.yNgygbm5Us_2) instance).hasParams();
    }
    @java.lang.Override
    public com.google.crypto.tink.proto.BbdrTUivoo_2 getParams() {
      return ((com.google.crypto.tink.proto.yNgygbm5Us_2) instance).getParams();
    }
    public Builder setParams(com.google.crypto.tink.proto.BbdrTUivoo_2 value) {
      copyOnWrite();
      yNgygbm5Us_2.setParams((com.google.crypto.tink.proto.yNgygbm5Us_2) instance, value);
      return this;
      }
    public Builder setParams(
        com.google.crypto.tink.proto.BbdrTUivoo_2.Builder builderForValue) {
      copyOnWrite();
      // builderForValue.build() runs at set time, so later changes to that nested builder do not
      // reach this message.
      yNgygbm5Us_2.setParams((com.google.crypto.tink.proto.yNgygbm5Us_2) instance,
          builderForValue.build());
      return this;
    }
    public Builder mergeParams(com.google.crypto.tink.proto.BbdrTUivoo_2 value) {
      copyOnWrite();
      // Same rules as the static mergeParams, applied to the builder's private copy: merge onto
      // non-default params, or replace unset or default ones.
      yNgygbm5Us_2.mergeParams((com.google.crypto.tink.proto.yNgygbm5Us_2) instance, value);
      return this;
    }
    public Builder clearParams() {  copyOnWrite();
      yNgygbm5Us_2.clearParams((com.google.crypto.tink.proto.yNgygbm5Us_2) instance);
      return this;
    }

    /**
     * @return The keyValue.
     */
    @java.lang.Override
    public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
      return ((com.google.crypto.tink.proto.yNgygbm5Us_2) instance).getKeyValue();
    }
    /**
     * @param value The keyValue to set.
     * @return This builder for chaining.
     */
    public Builder setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
      copyOnWrite();
      yNgygbm5Us_2.setKeyValue((com.google.crypto.tink.proto.yNgygbm5Us_2)instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearKeyValue() {      copyOnWrite();
      yNgygbm5Us_2.clearKeyValue((com.google.crypto.tink.proto.yNgygbm5Us_2)instance);
      return this;
    }

    // Merges another message into this builder's message.
    @java.lang.Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder Tz6JgIg6T2(
        com.google.crypto.tink.shaded.protobuf.BMLrEylDuE_2 message) {
      // The argument is cast to GeneratedMessageLite before mergeFrom, so an argument that is not
      // a GeneratedMessageLite fails with ClassCastException.
      return mergeFrom((com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite) message);
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object ybpPDw1WiC(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method) {
    // Single entry point through which the protobuf lite runtime asks for per-type operations. Any
    // request not matched below falls out of the switch and throws UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.google.crypto.tink.proto.yNgygbm5Us_2();
      }
      case NEW_BUILDER: {
        return new Builder(wLqJgCIzhS());
      }
      case BUILD_MESSAGE_INFO: {
          // These names match the declared fields version_, params_ and keyValue_, and the runtime
          // finds the fields by these names. Renaming a field without updating this array breaks
          // parsing and serialization.
          Object[] objects = new Object[] {
            "version_",
            "params_",
            "keyValue_",
          };
          java.lang.String info = "";
          return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is read once, then checked again under the
        // class lock, so concurrent first calls create a single parser. Because PARSER is
        // volatile, a parser published by one thread is visible to all others.
        com.google.crypto.tink.shaded.protobuf.Parser<com.google.crypto.tink.proto.yNgygbm5Us_2> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.crypto.tink.proto.yNgygbm5Us_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<com.google.crypto.tink.proto.yNgygbm5Us_2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Answers 1 without inspecting any field, so every instance counts as initialized. The
      // matching SET request stores nothing and returns null.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.google.crypto.tink.proto.yNgygbm5Us_2 DEFAULT_INSTANCE;
  static {
    // Runs during class initialization, before any parse or builder call can need
    // DEFAULT_INSTANCE. Registering the instance lets the runtime look it up by class.
    yNgygbm5Us_2 defaultInstance = new yNgygbm5Us_2();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
      yNgygbm5Us_2.class, defaultInstance);
  }

  public static com.google.crypto.tink.proto.yNgygbm5Us_2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Returns the default instance; used when creating new builders.
  public static com.google.crypto.tink.proto.yNgygbm5Us_2 wLqJgCIzhS() {
    // Returns the same object as getDefaultInstance. The NEW_BUILDER case wraps it in each new
    // Builder.
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.crypto.tink.shaded.protobuf.Parser<yNgygbm5Us_2> PARSER;

  public static com.google.crypto.tink.shaded.protobuf.Parser<yNgygbm5Us_2> parser() {
    // Goes through getParserForType and the GET_PARSER case, so it returns the lazily created,
    // shared PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
