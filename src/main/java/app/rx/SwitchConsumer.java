/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. accept passes each emitted value to the stored
 * function, first casting it to the concrete type its code selects. Code and function are fixed at
 * construction, so one class serves many subscriptions. The result of invoke is discarded. If the
 * function is not of the type its code expects, the first value fails with ClassCastException.
 */
package app.rx;

import PridaTix.ActionWrapper;
import app.language.LanguageCallbacks;
import app.prefs.RxCallback;
import app.retry.NotVpnRetryInit;

import com.free.tiptop.vpn.proxy.App;
import com.bravadex.app.service.MyQSTileService;
import com.bravadex.domain.mvp.ui.payments_screen.QiwiPresenterCallback;
import com.bravadex.domain.mvp.ui.splash_screen.HomeTextsBuilder;
import com.bravadex.domain.mvp.ui.splash_screen.SplashPresenter;
import com.bravadex.domain.mvp.ui.splash_screen.SplashStepHandler;
import com.bravadex.domain.premium.PremiumOrderHandler;
import com.bravadex.domain.premium.PremiumReconnector;
import com.bravadex.domain.premium.PremiumSync;
import com.bravadex.domain.premium.PremiumSyncHandler;
import com.bravadex.domain.premium.ReconnectCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchConsumer implements Consumer {
    /**
     * Chooses the branch; 0 to 28 have their own case, and every other value, negatives included,
     * takes the default.
     */
    public final int type;
    /**
     * Invoked once per accepted value; it is never replaced after construction.
     */
    public final Function1 function;

    public SwitchConsumer(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Read into a local once; each branch then casts this local.
        Function1 function1 = this.function;
        switch (this.type) {
            // Cases 0 and 1 both cast to TickHandler. Paired cases like these behave identically.
            case 0:
                ((TickHandler) function1).invoke(obj);
                return;
            case 1:
                ((TickHandler) function1).invoke(obj);
                return;
            case 2: {
                // Codes 2 and 3 cast to RxCallback, as do codes 11 to 13.
                NotVpnRetryInit.Companion companion = NotVpnRetryInit.Companion;
                ((RxCallback) function1).invoke(obj);
                return;
            }
            case 3: {
                NotVpnRetryInit.Companion companion = NotVpnRetryInit.Companion;
                ((RxCallback) function1).invoke(obj);
                return;
            }
            // Codes 4 to 8 and 15 all cast to ActionWrapper; for example, code 6 with an
            // ActionWrapper simply invokes it with the value.
            case 4:
                ((ActionWrapper) function1).invoke(obj);
                return;
            case 5:
                ((ActionWrapper) function1).invoke(obj);
                return;
            case 6:
                ((ActionWrapper) function1).invoke(obj);
                return;
            case 7:
                ((ActionWrapper) function1).invoke(obj);
                return;
            case 8:
                ((ActionWrapper) function1).invoke(obj);
                return;
            // Codes 9 and 10 expect LanguageCallbacks.
            case 9:
                ((LanguageCallbacks) function1).invoke(obj);
                return;
            case 10:
                ((LanguageCallbacks) function1).invoke(obj);
                return;
            case 11: {
                int defaultValue = App.DEFAULT_VALUE;
                ((RxCallback) function1).invoke(obj);
                return;
            }
            case 12: {
                int defaultValue = App.DEFAULT_VALUE;
                ((RxCallback) function1).invoke(obj);
                return;
            }
            case 13: {
                int defaultValue = App.DEFAULT_VALUE;
                ((RxCallback) function1).invoke(obj);
                return;
            }
            // Code 14 is the only one that expects CaseHandler.
            case 14:
                ((app.handlers.CaseHandler) function1).invoke(obj);
                return;
            case 15:
                ((ActionWrapper) function1).invoke(obj);
                return;
            // Codes 16 and 18 expect TileCallback; codes 17, 20, 22 and 28 share a different
            // target type.
            case 16: {
                int defaultIndex = MyQSTileService.DEFAULT_INDEX;
                ((com.bravadex.app.service.TileCallback) function1).invoke(obj);
                return;
            }
            case 17: {
                int defaultIndex = MyQSTileService.DEFAULT_INDEX;
                ((com.startapp.sdk.internal.XfspMOxVyA_2) function1).invoke(obj);
                return;
            }
            case 18: {
                int defaultIndex = MyQSTileService.DEFAULT_INDEX;
                ((com.bravadex.app.service.TileCallback) function1).invoke(obj);
                return;
            }
            // Codes 19 and 21 expect QiwiPresenterCallback.
            case 19:
                ((QiwiPresenterCallback) function1).invoke(obj);
                return;
            case 20:
                ((com.startapp.sdk.internal.XfspMOxVyA_2) function1).invoke(obj);
                return;
            case 21:
                ((QiwiPresenterCallback) function1).invoke(obj);
                return;
            case 22:
                ((com.startapp.sdk.internal.XfspMOxVyA_2) function1).invoke(obj);
                return;
            // Code 23 expects HomeTextsBuilder and code 24 expects SplashStepHandler, so the two
            // codes are not interchangeable.
            case 23: {
                String tag = SplashPresenter.TAG;
                ((HomeTextsBuilder) function1).invoke(obj);
                return;
            }
            case 24: {
                String tag = SplashPresenter.TAG;
                ((SplashStepHandler) function1).invoke(obj);
                return;
            }
            // Codes 25 and 26 both expect ReconnectCallback, while code 27 expects
            // PremiumSyncHandler.
            case 25: {
                int initialState = PremiumReconnector.initialState;
                ((ReconnectCallback) function1).invoke(obj);
                return;
            }
            case 26: {
                int initialState = PremiumReconnector.initialState;
                ((ReconnectCallback) function1).invoke(obj);
                return;
            }
            case 27: {
                PremiumSync.TransitionChecker transitionChecker = PremiumSync.transitionChecker;
                ((PremiumSyncHandler) function1).invoke(obj);
                return;
            }
            case 28: {
                PremiumSync.TransitionChecker transitionChecker = PremiumSync.transitionChecker;
                ((com.startapp.sdk.internal.XfspMOxVyA_2) function1).invoke(obj);
                return;
            }
            // Catches every code above 28 or below 0, such as 29 or -1, and casts to
            // PremiumOrderHandler.
            default: {
                PremiumSync.TransitionChecker transitionChecker = PremiumSync.transitionChecker;
                ((PremiumOrderHandler) function1).invoke(obj);
                return;
            }
        }
    }
}
