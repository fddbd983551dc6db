/*
 * Turns a native ad asset into PrivacySheetData from the HnxtHRTkea_2.BMLrEylDuE result of its
 * data value and its mapped label; a null from either step or any thrown error gives null.
 */
package mapper

import com.ralrero.protobuf.adcom.Ad

import io.bidmachine.PrivacySheetData
import io.bidmachine.rendering.utils.HnxtHRTkea_2

internal class PrivacySheetMapper(
    private val labelDataMapper: ToastHelper,
) {

    fun toPrivacySheetData(data: Ad.Display.Native.Asset): PrivacySheetData? = try {
        // This call runs first, so the label is mapped only when it returns non-null.
        val params = HnxtHRTkea_2.BMLrEylDuE(data.data.value)
        if (params != null) {
            val labelData = labelDataMapper.toLabelData(data.label)
            if (labelData != null) {
                PrivacySheetData(labelData, params)
            } else {
                null
            }
        } else {
            null
        }
    } catch (ignored: Throwable) {
        null
    }

}
