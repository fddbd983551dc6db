/*
 * Declares two getters over gyra3BcEUl_2: an int from Z1J1vPrI9p, and the version.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.gyra3BcEUl_2;

public interface BgFAxd8571_2 extends gyra3BcEUl_2 {
    int Z1J1vPrI9p();

    int getVersion();
}
