/*
 * Turns a throwable and an optional error event into a flat Object array of alternating keys and
 * values for reporting. Pairs are first collected in a list, then copied out in the order they
 * were added.
 */
package error;

import android.text.TextUtils;
import android.util.Pair;

import com.digitalturbine.ignite.authenticator.events.c;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import sg.bigo.ads.cw.BMLrEylDuE_2;

public abstract class ErrorReport {
    /**
     * The throwable must be non-null because its class is read first, while its message may be
     * null and is stored as it is.
     */
    public static Object[] toKeyValueArray(Throwable throwable, c errorEvent) {
        ArrayList arrayList = new ArrayList<>(3);
        arrayList.add(new Pair("exception_name", throwable.getClass().getSimpleName()));
        arrayList.add(new Pair("description", throwable.getMessage()));
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String stackTrace = stringWriter.getBuffer().toString();
        // The stack_trace entry is passed on only when printing the trace produced some text.
        if (!TextUtils.isEmpty(stackTrace)) {
            BMLrEylDuE_2.kiQQg1AYYq("stack_trace", stackTrace, arrayList);
        }
        if (errorEvent != null) {
            arrayList.add(new Pair("error_code", errorEvent.a()));
        }
        // Flattened as key, value, key, value, ...
        Object[] result = new Object[arrayList.size() * 2];
        int i = 0;
        int keyIndex = 0;
        int valueIndex = 1;
        // Pair i lands at slots 2i and 2i+1, so two pairs fill four slots: exception_name, the
        // class name, description, the message.
        while (i < arrayList.size()) {
            Pair pair = (Pair) arrayList.get(i);
            result[keyIndex] = pair.first;
            result[valueIndex] = pair.second;
            keyIndex += 2;
            valueIndex += 2;
            i++;
        }
        return result;
    }
}
