/*
 * Runnable that performs one ConnectAdLayer step chosen by kind: 0 loads an ad, 1 handles a render
 * timeout, 2 runs the failsafe check, and any other kind reloads only when a reload is pending.
 * All branches read the layer's fields when they run, not when posted, so a delayed task acts on
 * the state current at that moment.
 */
package com.bravadex.app.ui.connect_ad;

import com.bravadex.domain.ads.AdSession;
import com.bravadex.domain.ads.ConnectAd;
import com.bravadex.domain.ads.RenderedCreative;
import com.bravadex.domain.diag.ConnectJournal;

public final class ConnectAdTask implements Runnable {
   // Selects which task run() performs.
   public final int kind;
   public final ConnectAdLayer owner;

   public ConnectAdTask(ConnectAdLayer layer, int kind) {
      this.kind = kind;
      this.owner = layer;
   }

   @Override
   public final void run() {
      ConnectAdLayer layer = this.owner;
      switch (this.kind) {
         case 0: {
            ConnectAdLayer.ResponseHelper responses = ConnectAdLayer.responses;
            layer.loadAd();
            return;
         }
         case 1: {
            // Creative did not report ready in time.
            AdSession session = layer.session;
            // All three must hold: a session exists, the layer is open and nothing rendered;
            // otherwise the timeout came too late and is ignored.
            if (session != null && !layer.closed && layer.renderedCreative == null) {
               ConnectJournal.INSTANCE.logWarn("реклама: креатив "
                     + session.getCreative().getId()
                     + " не прислал ready за 5000 мс");
               ConnectAd ad = ConnectAd.INSTANCE;
               ad.report("ad.render", session.getCreative().getId(), null, new ConnectAdReporter(layer, 1));
               layer.dismissCreative();
               // Failure is recorded only after the creative is removed, under the same id, with
               // reason render_timeout.
               ad.markFailed(session.getCreative().getId(), "render_timeout");
            }
            return;
         }
         case 2: {
            RenderedCreative rendered = layer.renderedCreative;
            if (rendered != null) {
               if (rendered.shouldForceClose()) {
                  ConnectJournal.INSTANCE.logWarn("реклама: креатив не закрылся сам, закрыла страховка");
                  layer.closeAd("failsafe");
               } else {
                  // The creative has not yet hit the force-close condition, so the check is
                  // scheduled to run again.
                  layer.rescheduleFailsafe();
               }
            }
            return;
         }
         default:
            if (layer.reloadPending) {
               layer.loadAd();
            }
            return;
      }
   }
}
