/*
 * Function0 whose invoke() returns one value chosen by kind: 0 always gives Boolean.TRUE, 1 the
 * current status from the StatusSource holder, and any other kind BoxService.isReportAllowed().
 */
package com.bravadex.app.singbox.sfa.bg;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {
   // Selects which value invoke() supplies.
   public final int kind;

   public ServiceSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            AttemptJournal.Companion companion = AttemptJournal.Companion;
            return Boolean.TRUE;
         }
         case 1: {
            BoxService.Companion companion = BoxService.Companion;
            // The status is read on every invoke(), so each caller gets the value at the moment of
            // its call.
            return StatusSource.Holder.INSTANCE.get().current();
         }
         default: {
            BoxService.Companion companion = BoxService.Companion;
            return BoxService.isReportAllowed();
         }
      }
   }

   /**
    * The service argument is not kept; this constructor always selects kind 2.
    */
   public ServiceSupplier(BoxService service) {
      this.kind = 2;
   }
}
