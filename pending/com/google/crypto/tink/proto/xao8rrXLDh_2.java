/*
 * Read-only accessors for a type URL as text or bytes, a byte-string value, an int and a
 * KeyData.KeyMaterialType.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface xao8rrXLDh_2 extends
    MessageLiteOrBuilder {

  String getTypeUrl();
  ByteString
      getTypeUrlBytes();

  ByteString getValue();

  int eWhN3AKM24();
  KeyData.KeyMaterialType Ewsqj0iTrq();
}
