/*
 * Small stateless helpers that build platform and library objects, such as layout params,
 * drawables, bundles, maps and billing results, or join strings from parts. Each map, list, bundle
 * or drawable is created fresh on every call. Several helpers take the caller's StringBuilder,
 * append to it and return its current text. That builder keeps growing across calls, so its owner
 * must reset it when reuse is not wanted.
 */
package androidx.versionedparcelable

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.RelativeLayout
import com.android.billingclient.api.BillingResult
import com.applovin.impl.c5
import com.applovin.impl.m5
import com.applovin.impl.sdk.p
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.mediation.MaxAdListener
import com.applovin.shadow.okio.Path
import com.bytedance.sdk.component.adexpress.dynamic.moa.bcc
import com.bytedance.sdk.openadsdk.core.`lz$1`
import com.bytedance.sdk.openadsdk.sy.oa.uef
import com.ralrero.protobuf.DescriptorProtos
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

fun IxneLin(
    width: Int,
    height: Int,
    verb: Int
): RelativeLayout.LayoutParams {
    // width and height take pixel sizes or MATCH_PARENT/WRAP_CONTENT; addRule with one argument
    // sets an anchorless rule such as CENTER_IN_PARENT.
    return RelativeLayout.LayoutParams(width, height).apply {
        addRule(verb)
    }
}

fun BMLrEylDuE(prefix: Int, suffix: Int, sbs: Boolean): Int {
    // Boolean.hashCode() is 1231 for true and 1237 for false, so prefix 0, suffix 31 and true give
    // 1231 * 31 = 38161; Int overflow wraps silently.
    return (prefix + sbs.hashCode()) * suffix
}

fun BbdrTUivoo(
    self: JSONObject,
    name: String
): JSONArray {
    return JsonUtils.getJSONArray(self, name, JSONArray())
}

fun HnxtHRTkea(
    type: String,
    duration: Long,
    unit: TimeUnit
): c5 {
    // toMillis converts first, so 2 with SECONDS becomes 2000; it saturates at Long.MAX_VALUE
    // instead of overflowing.
    return c5.a(type, unit.toMillis(duration))
}

fun I6Ut1p6SCh(index: Int): Any {
    // messageTypes lists top-level message types in declaration order; an index outside its range
    // throws IndexOutOfBoundsException.
    return DescriptorProtos.getDescriptor().messageTypes[index]
}

fun IzcRfXW0Yq(
    code1: Int,
    value1: `lz$1`,
    url1: String,
    code2: Int,
    url2: String
) {
    value1.put(code1, url1)
    value1.put(code2, url2)
}

fun MPLwqT9tAa(
    err: Exception,
    sb: StringBuilder
): String {
    // A null message is appended as the text "null", and the caller's builder keeps it.
    sb.append(err.message)
    return sb.toString()
}

fun P666DoX27l(
    a: String,
    b: String,
    tracker: p,
    tag: String
) {
    val message = StringBuilder(a).append(b).toString()
    tracker.a(tag, message)
}

fun S7xgWMXtp6(
    a: String,
    b: String,
    c: String,
    d: String
): String {
    return a + b + c + d
}

fun T617mshdUl(
    sb: StringBuilder,
    listener: MaxAdListener,
    tracker: p,
    tag: String
) {
    sb.append(listener)
    tracker.a(tag, sb.toString())
}

fun TrSeUJQu3o(
    recipients: Array<CharSequence>
): String {
    val sb = StringBuilder()

    // Joins with a bare comma and no spaces: ["a", "b", "c"] gives "a,b,c", and an empty array
    // gives "".
    if (recipients.size > 0) {
        sb.append(recipients[0])
        for (i in 1 until recipients.size) {
            sb.append(",")
            sb.append(recipients[i])
        }
    }

    return sb.toString()
}

fun UGEzG4rvUH(
    code: Int,
    message: String
): BillingResult {
    val billingResultBuilder = BillingResult.newBuilder()
    billingResultBuilder.setResponseCode(code)
    billingResultBuilder.setDebugMessage(message)
    return billingResultBuilder.build()
}

fun UxApypMc1l(
    element: bcc,
    token: String
): Boolean {
    // TextUtils.equals treats two nulls as equal and a single null as unequal.
    return TextUtils.equals(element.zjm().oa(), token)
}

fun VCWY6fVJIx(): MutableList<Any> {
    // Each call is synchronized, but iterating still needs a manual synchronized block on the
    // returned list.
    return Collections.synchronizedList(ArrayList())
}

fun XfspMOxVyA(value: String): uef {
    val token = uef()
    token.oa(value)
    return token
}

fun Z1J1vPrI9p(key: String?, value: String?): Bundle {
    val bundle = Bundle()
    bundle.putString(key, value)
    return bundle
}

fun aHEGpDI6c4(
    sb: StringBuilder,
    suffix: String,
    tracker: p,
    tag: String
) {
    sb.append(suffix)
    tracker.a(tag, sb.toString())
}

fun cVeCyEKHDk(
    a: Long,
    b: String,
    c: String
): String {
    // Order is b, then a, then c: a = 5, b = "id=", c = ";" gives "id=5;".
    return StringBuilder(b).append(a).append(c).toString()
}

fun eHlmU0Tkex(
    path: Path,
    ext: String
): String {
    // ext comes first, then the path's string form.
    return StringBuilder(ext).append(path).toString()
}

fun fVDGzH4p46(
    key: String,
    value: String
): HashMap<String, String> {
    val result = HashMap<String, String>()
    result[key] = value
    return result
}

fun gBoUM7gSj8(
    sb: StringBuilder,
    a: Long,
    b: Char
): String {
    sb.append(a)
    sb.append(b)
    return sb.toString()
}

fun kEVZRT65pG(
    source: m5,
    tag: String
): JSONObject {
    return source.a(tag, JSONObject())
}

fun kiQQg1AYYq(shapeType: Int): GradientDrawable {
    return GradientDrawable().apply {
        // setShape expects GradientDrawable.RECTANGLE, OVAL, LINE or RING.
        setShape(shapeType)
    }
}

fun qTwBpuzIKM(
    key1: String,
    val1: String,
    key2: String,
    val2: String
): HashMap<String, String> {
    val params = HashMap<String, String>()
    // If key1 equals key2, the second put overwrites the first and only val2 remains.
    params[key1] = val1
    params[key2] = val2
    return params
}

fun u77BixLeef(
    sb: StringBuilder,
    map: Map<*, *>,
    ch: Char
): String {
    sb.append(map)
    sb.append(ch)
    return sb.toString()
}

fun xDbUi1DOdp(
    t: Throwable,
    sb: StringBuilder
): String {
    sb.append(t.message)
    return sb.toString()
}

fun xYK7QsOwbB(
    size: Int,
    format: String,
    alg: String,
    args: Array<Any>
): String {
    // copyOf truncates args to size or pads them with nulls, and String.format ignores extra
    // arguments but throws MissingFormatArgumentException when a specifier has none; size 1, "%s",
    // ["a", "b"] gives "a".
    return String.format(format, *Arrays.copyOf(args, size))
}

fun yNgygbm5Us(
    start: Int,
    between1: String,
    target: String,
    between2: String,
    end: String
): StringBuilder {
    // Returns the builder itself so callers can keep appending: 3 with "[", "x", "]", "!" gives
    // "[3x]!".
    return StringBuilder(between1).append(start).append(target)
        .append(between2).append(end)
}

fun z7x1eCLQM7(
    name: String,
    ch: Char
): String {
    return StringBuilder(name).append(ch).toString()
}

fun zvwDlZsagO(
    a: Long,
    b: String,
    sb: StringBuilder
): String {
    // b is appended before a, the reverse of the parameter order.
    sb.append(b)
    sb.append(a)
    return sb.toString()
}
