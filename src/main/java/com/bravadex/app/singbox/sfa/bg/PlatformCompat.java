/*
 * Static wrappers that each call one Android API from newer platform releases, keeping those calls
 * in one class. They cover starting foreground services with the special-use type, GPU drawing
 * (ImageReader, HardwareRenderer, RenderNode, hardware bitmaps), DnsResolver queries without
 * retries, and VpnService.Builder proxy and metering settings. Each method is stateless and passes
 * its arguments straight through. None checks the running API level, so callers must check it
 * before calling.
 */
package com.bravadex.app.singbox.sfa.bg;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.PixelFormat;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.net.DnsResolver;
import android.net.Network;
import android.net.ProxyInfo;
import android.net.VpnService;
import android.os.CancellationSignal;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.blinkt.openvpn.core.PauseService;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Обёртки над API новых версий Android.
 */
public abstract class PlatformCompat {

    /**
     * The special-use type must match a foreground service type declared for this service in the
     * manifest, or the platform rejects the start.
     */
    public static void startForegroundCompat(@NonNull Service service, int id, @NonNull Notification notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    @NonNull
    @SuppressLint("WrongConstant")
    public static ImageReader createImageReader(int width, int height) {
        // One image at most (the previous must be closed before the next is acquired), RGBA_8888,
        // flagged for GPU color output and GPU sampling so a HardwareRenderer can draw into it and
        // the result can be read back as a texture; WrongConstant is suppressed because a
        // PixelFormat value is passed where an ImageFormat is expected.
        return ImageReader.newInstance(
                width, height,
                PixelFormat.RGBA_8888, 1,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT
        );
    }

    public static void drawBitmapOnCanvas(@NonNull RecordingCanvas canvas, @NonNull Bitmap bitmap) {
        // Drawn at the origin with no Paint, so the bitmap keeps its own size and default paint
        // settings.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public static void emptyStub() {
    }

    public static void queryDns(
            @NonNull DnsResolver resolver, @Nullable Network network, @NonNull String domain,
            @NonNull Executor executor, @NonNull CancellationSignal cancellationSignal,
            @NonNull DnsResolver.Callback<List<InetAddress>> callback
    ) {
        // FLAG_NO_RETRY sends the query once; a null network means the default network, and the
        // result or error reaches the callback on the given executor unless the signal cancels it
        // first.
        resolver.query(network, domain, DnsResolver.FLAG_NO_RETRY, executor, cancellationSignal, callback);
    }

    @NonNull
    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    @NonNull
    public static RenderNode createBlurRenderNode() {
        // The name only labels the node; its bounds stay empty until setRenderNodePosition gives
        // it a size.
        return new RenderNode("BlurEffect");
    }

    @NonNull
    public static HardwareRenderer.FrameRenderRequest requestWaitForPresent(
            @NonNull HardwareRenderer.FrameRenderRequest request
    ) {
        // With this set, syncAndDrawFrame waits until the frame is presented rather than returning
        // once it is queued.
        return request.setWaitForPresent(true);
    }

    public static void noOpHook() {
    }

    public static void applyHttpProxy(@NonNull VpnService.Builder builder, @NonNull ProxyInfo info) {
        // Only the builder changes; the proxy applies to the VPN network once it is established
        // from this builder.
        builder.setHttpProxy(info);
    }

    public static void startPauseForeground(@NonNull PauseService service, @NonNull Notification n) {
        // Same start as startForegroundCompat but with a fixed id, so repeated calls replace the
        // same notification.
        service.startForeground(568434, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    @NonNull
    public static Bitmap bitmapFromHardwareBuffer(@NonNull HardwareBuffer buffer) {
        // A null color space makes the platform assume sRGB.
        return Bitmap.wrapHardwareBuffer(buffer, null);
    }

    public static void clearWebViewRenderClient(@NonNull WebView webView) {
        // Null removes any render-process client previously set on this WebView.
        webView.setWebViewRenderProcessClient(null);
    }

    public static void setRenderNodePosition(@NonNull RenderNode node, int width, int height) {
        // Places the node at the origin, so width and height become its right and bottom bounds.
        node.setPosition(0, 0, width, height);
    }

    public static void queryDnsWithType(
            @NonNull DnsResolver resolver, @Nullable Network network, @NonNull String domain,
            int type, @NonNull Executor executor, @NonNull CancellationSignal cancellationSignal,
            @NonNull DnsResolver.Callback<List<InetAddress>> callback
    ) {
        // Like queryDns but limited to one record type, such as DnsResolver.TYPE_A or TYPE_AAAA.
        resolver.query(network, domain, type, DnsResolver.FLAG_NO_RETRY, executor, cancellationSignal, callback);
    }

    public static void disableMeteredNetwork(@NonNull VpnService.Builder builder) {
        // False makes the system treat the VPN as unmetered whatever networks it runs over.
        builder.setMetered(false);
    }

    public static void syncAndDrawFrame(@NonNull HardwareRenderer.FrameRenderRequest request) {
        // Syncs the render tree and draws; after requestWaitForPresent this blocks until the frame
        // is presented.
        request.syncAndDraw();
    }
}
