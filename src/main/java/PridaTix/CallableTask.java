/*
 * Lets one Callable class carry two unrelated jobs. The type code selects the job, and the three
 * untyped slots hold its inputs. The jobs are: a Qiwi payment request wrapped as an Observable
 * (4), and building the parameter map for an "ads.stat" request (any other code). (Codes 0 to 3
 * called display, media3, Guava and reflection internals of SDKs and are left out.) Each
 * branch casts the slots to the types it needs, so the code and the slot contents must match.
 */
package PridaTix;



import com.bravadex.domain.data.args.SendPayArgs;
import com.bravadex.domain.data.server.CheckPayResponse;
import com.bravadex.domain.data.server.EnumTypeOfPay;
import com.bravadex.domain.mvp.ui.payments_screen.QiwiPresenter;
import com.bravadex.domain.use_case.impl.VpnStatusUseCase;

import io.reactivex.Single;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import kotlin.collections.MapsKt;

import app.callbacks.ArgHandler;


public final class CallableTask implements Callable {
    /**
     * Decides how first, second and third are read in call(). Pairing a code with slots of the
     * wrong types fails with ClassCastException only when call() runs.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallableTask(Object obj, int i, Object obj2, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int i = this.type;
        if (i == 4) {
            // Any error from the payment call is replaced by CheckPayResponse(0), so the
            // Observable emits that item instead of an error.
            return ((Single) ((ArgHandler) ((QiwiPresenter) this.first).sendPayUseCase.getValue()).handle(new SendPayArgs(EnumTypeOfPay.qiwi, "", "", (String) this.second, (String) this.third))).onErrorReturnItem(new CheckPayResponse(0)).toObservable();
        }
        // A LinkedHashMap keeps the keys in the order they are put below, and that order carries
        // into the map that toMap returns.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("method", "ads.stat");
        VpnStatusUseCase apiUseCase = (VpnStatusUseCase) this.first;
        linkedHashMap.put("device_id", apiUseCase.getDeviceInfo().getAndroidId());
        linkedHashMap.put("device_token", apiUseCase.getPreferences().getSupportUrl());
        // user_id and user_token are added only when non-empty, so an empty id or token leaves its
        // key out of the map altogether.
        if (apiUseCase.getPreferences().getUser().getId().length() > 0) {
            linkedHashMap.put("user_id", apiUseCase.getPreferences().getUser().getId());
        }
        if (apiUseCase.getPreferences().getUser().getToken().length() > 0) {
            linkedHashMap.put("user_token", apiUseCase.getPreferences().getUser().getToken());
        }
        linkedHashMap.put("token_id", apiUseCase.getPreferences().getDisplayName());
        linkedHashMap.put("type_show", "own");
        linkedHashMap.put("platform", "own");
        linkedHashMap.put("place_show", "vpn_enable");
        // second and third are the two inputs to buildRequestBody, and its result is stored under
        // ads_data.
        linkedHashMap.put("ads_data", VpnStatusUseCase.Companion.buildRequestBody((String) this.second, (String) this.third));
        return MapsKt.toMap(linkedHashMap);
    }
}
