/*
 * Declares only accessors over gyra3BcEUl_2: params, an int from Z1J1vPrI9p and a BMLrEylDuE flag.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.gyra3BcEUl_2;

public interface CMfOO2pB3k_2 extends gyra3BcEUl_2 {
    Iz3WB9CIP0_2 getParams();

    int Z1J1vPrI9p();

    boolean BMLrEylDuE();
}
