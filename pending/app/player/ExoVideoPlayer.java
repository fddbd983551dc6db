/*
 * Adapts an ExoPlayer to the BMLrEylDuE_2 player base class. The constructor builds the player,
 * gives it an inner listener and binds it to a PlayerView without controls. Each overridden base
 * method forwards to a single player call, and the listener turns player events back into
 * base-class callbacks. MPLwqT9tAa hands the player a MediaItem for the URI, BbdrTUivoo prepares
 * it and VCWY6fVJIx starts it; after a() releases the player, later calls reach a released
 * instance.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.ui.PlayerView;
import io.bidmachine.rendering.internal.adform.video.player.B0LekySZ9H_2;
import io.bidmachine.rendering.internal.adform.video.player.BMLrEylDuE_2;
import io.bidmachine.rendering.model.yNgygbm5Us_2;

/**
 * Video player backed by {@link ExoPlayer}.
 */
public class ExoVideoPlayer extends BMLrEylDuE_2 {

    /**
     * Owned by this object: built in the constructor and released in a().
     */
    public final ExoPlayer player;
    public final PlayerView playerView;

    public ExoVideoPlayer(Context context) {
        player = new ExoPlayer.Builder(context)
                .BMLrEylDuE();
        player.DnW9dHoxQT(new PlayerListener());
        playerView = new PlayerView(context);
        playerView.setPlayer(player);
        playerView.setUseController(false);// disable player controllers
    }

    @Override
    public final void MPLwqT9tAa(Uri uri) {
        MediaItem mediaItem = new MediaItem.Builder().v2RjJSSqMR(uri).BMLrEylDuE();
        player.cGXmCyKaFb(mediaItem);
    }

    @Override
    public final void BbdrTUivoo() {
        player.prepare();
    }

    @Override
    public final void VCWY6fVJIx() {
        player.play();
    }

    @Override
    public final void qTwBpuzIKM() {
        player.pause();
    }

    @Override
    public final void kEVZRT65pG() {
        player.stop();
    }

    @Override
    public final void xYK7QsOwbB(long pos) {
        // pos is in milliseconds, as Player.seekTo expects.
        player.seekTo(pos);
    }

    @Override
    public final void I6Ut1p6SCh(float volume) {
        player.setVolume(volume);
    }

    @Override
    public float TrSeUJQu3o() {
        return player.getVolume();
    }

    @Override
    public void a() {
        super.a();
        player.release();
        // Detaching the view after release keeps it from holding the released player.
        playerView.setPlayer(null);
    }

    @Override
    public View n() {
        return playerView;
    }

    @Override
    public final boolean fVDGzH4p46() {
        return player.isPlaying();
    }

    @Override
    public final long gBoUM7gSj8() {
        // Media3 reports C.TIME_UNSET while the duration is still unknown.
        return player.getDuration();
    }

    @Override
    public final long zvwDlZsagO() {
        return player.getCurrentPosition();
    }

    public class PlayerListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Only READY and ENDED fire callbacks; IDLE and BUFFERING changes are ignored.
            if (playbackState == Player.STATE_READY) {
                aHEGpDI6c4();
            } else if (playbackState == Player.STATE_ENDED) {
                XfspMOxVyA();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                T617mshdUl();
            } else {
                P666DoX27l();
            }
        }

        @Override
        public void EAKUHpMZ6P(PlaybackException error) {
            yNgygbm5Us_2 playbackError = yNgygbm5Us_2.BMLrEylDuE(error);
            // The error is converted once; when jXHrvgOZUo is set it goes to z7x1eCLQM7, otherwise
            // to the listener only while tHgL17Glyu reads false.
            if (jXHrvgOZUo) {
                z7x1eCLQM7(playbackError);
            } else if (!tHgL17Glyu.get()) {
                // Read into a local so the null check and the call use the same listener.
                B0LekySZ9H_2 listener = ftpGZ9gjYS;
                if (listener != null) {
                    listener.kiQQg1AYYq(ExoVideoPlayer.this, playbackError);
                }
            }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // Only the new position is forwarded, for every discontinuity reason.
            S7xgWMXtp6(newPosition.XfspMOxVyA);
        }

        @Override
        public void onVolumeChanged(float volume) {
            eHlmU0Tkex(volume);
        }
    }
}
