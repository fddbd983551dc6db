/*
 * Creates video and HTML measurers for a context and placement, with optional string parameters;
 * either method may return null, so callers must check the result before using it.
 */
package app.ads.measure;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.measurer.HtmlMeasurer;
import io.bidmachine.rendering.measurer.VideoMeasurer;

import java.util.Map;

public interface MeasurerFactory {

    @Nullable
    VideoMeasurer createVideoMeasurer(@NonNull Context context, @NonNull String placement, @Nullable Map<String, String> params);

    @Nullable
    HtmlMeasurer createHtmlMeasurer(@NonNull Context context, @NonNull String placement, @Nullable Map<String, String> params);
}
