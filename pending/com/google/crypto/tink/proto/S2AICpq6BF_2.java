/*
 * Extension-registration hook for these protos, whose only method does nothing.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.nOy3XLZmU8_2;

public final class S2AICpq6BF_2 {
    // no extensions to register
    public static void BMLrEylDuE(nOy3XLZmU8_2 extensionRegistry) {
    }
}
