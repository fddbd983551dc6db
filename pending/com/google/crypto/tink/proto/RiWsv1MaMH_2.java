/*
 * Interface extending gyra3BcEUl_2 with one int-valued accessor, T617mshdUl.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.gyra3BcEUl_2;

public interface RiWsv1MaMH_2 extends gyra3BcEUl_2 {
    int T617mshdUl();
}
