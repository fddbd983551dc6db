/*
 * Read-only accessors for a message carrying an int version and a byte-string key value.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface xgY3u86P4b_2 extends
    MessageLiteOrBuilder {

  int getVersion();

  /** Returns the key value. */
  ByteString kiQQg1AYYq();
}
