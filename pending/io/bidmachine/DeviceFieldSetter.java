/*
 * Adapts a single device field of an adcom Device builder to the Executable interface, so a caller
 * can write a value later through execute without knowing which field it targets.
 */
package io.bidmachine;

import com.ralrero.protobuf.adcom.Context;

public final class DeviceFieldSetter implements Executable {

    public final int fieldIndex;
    public final Context.Device.Builder builder;

    public DeviceFieldSetter(Context.Device.Builder builder, int i) {
        fieldIndex = i;
        this.builder = builder;
    }

    // Writes the value into the device field selected by fieldIndex
    @Override
    public final void execute(Object obj) {
        // Indexes 0 to 4 select ua, model, hwv, lang and mccmnc; any other index, such as 5 or -1,
        // falls through to carrier. A value that isn't a String throws ClassCastException.
        switch (fieldIndex) {
            case 0:
                builder.setUa((String) obj);
                return;
            case 1:
                builder.setModel((String) obj);
                return;
            case 2:
                builder.setHwv((String) obj);
                return;
            case 3:
                builder.setLang((String) obj);
                return;
            case 4:
                builder.setMccmnc((String) obj);
                return;
            default:
                builder.setCarrier((String) obj);
        }
    }
}
