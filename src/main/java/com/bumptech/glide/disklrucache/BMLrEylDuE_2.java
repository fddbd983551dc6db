/*
 * Stateless one-line helpers that pass their arguments straight to platform APIs: notification
 * channel lookup and creation, MediaPlayer seeking with a fixed mode, setting or clearing
 * BitmapFactory.Options fields, receiver registration with the exported flag, and building an
 * in-memory dex class loader. Each helper takes the object it acts on as a parameter, so they
 * share no state and can be called in any order.
 */
package com.bumptech.glide.disklrucache;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;


import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

/**
 * Thin static wrappers around platform APIs from newer Android versions.
 */
public abstract class BMLrEylDuE_2 {

    // Intentionally empty.
    public static void MPLwqT9tAa() {

    }

    /**
     * Returns null when no channel with that id is registered on this NotificationManager.
     */
    public static NotificationChannel VCWY6fVJIx(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Importance should be one of the NotificationManager IMPORTANCE_ constants; the channel is
     * only constructed here, not registered with the system.
     */
    public static NotificationChannel BMLrEylDuE(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static void S7xgWMXtp6(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    /**
     * Looks up the id that BMLrEylDuE gives its new channel, so it finds that channel only after
     * it has been registered.
     */
    public static NotificationChannel kiQQg1AYYq(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * The four seek helpers differ only in mode; the position is in milliseconds, and
     * SEEK_NEXT_SYNC lands on the sync frame at or after it.
     */
    public static void P666DoX27l(MediaPlayer mediaPlayer, long targetPosition) {
        mediaPlayer.seekTo(targetPosition, MediaPlayer.SEEK_NEXT_SYNC);
    }

    public static void yNgygbm5Us(MediaPlayer mediaPlayer, long targetPosition) {
        mediaPlayer.seekTo(targetPosition, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    /**
     * SEEK_CLOSEST can stop on a frame that is not a sync frame, which the other three modes never
     * do.
     */
    public static void UxApypMc1l(MediaPlayer mediaPlayer, long targetPosition) {
        mediaPlayer.seekTo(targetPosition, MediaPlayer.SEEK_CLOSEST);
    }

    public static void aHEGpDI6c4(MediaPlayer mediaPlayer, long targetPosition) {
        mediaPlayer.seekTo(targetPosition, MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    /**
     * Sets the color space the decoder should produce; xDbUi1DOdp puts it back to null, which lets
     * the decoder choose.
     */
    public static void TrSeUJQu3o(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void xDbUi1DOdp(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    /**
     * outColorSpace and outConfig are written by a decode, so clearing them drops values left on
     * this options object by an earlier decode.
     */
    public static void IzcRfXW0Yq(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void T617mshdUl(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * Same registration as gBoUM7gSj8 (made for Pangle's IPBroadcastReceiver); RECEIVER_EXPORTED lets
     * broadcasts from other apps reach it.
     */
    public static void u77BixLeef(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void gBoUM7gSj8(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * The buffer must hold dex bytes, and the given loader becomes the parent the new loader
     * delegates to.
     */
    public static InMemoryDexClassLoader xYK7QsOwbB(ByteBuffer buffer, ClassLoader loader) {
        return new InMemoryDexClassLoader(buffer, loader);
    }
}
