/*
 * Lets one Callable class carry six unrelated jobs. The type code selects the job, and the three
 * untyped slots hold its inputs. The jobs are: a display computation, decoding a bitmap from a
 * media3 data source, a blocking Guava cache reload, a reflective method call, a Qiwi payment
 * request wrapped as an Observable, and building the parameter map for an "ads.stat" request. Each
 * branch casts the slots to the types it needs, so the code and the slot contents must match.
 */
package PridaTix;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.view.Display;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.eHlmU0Tkex_2;
import androidx.media3.datasource.z7x1eCLQM7_2;

import com.google.common.cache.CacheLoader;
import com.google.common.util.concurrent.aNZegLVZYG;
import com.bravadex.domain.data.args.SendPayArgs;
import com.bravadex.domain.data.server.CheckPayResponse;
import com.bravadex.domain.data.server.EnumTypeOfPay;
import com.bravadex.domain.mvp.ui.payments_screen.QiwiPresenter;
import com.bravadex.domain.use_case.impl.ApiUseCase;
import com.bravadex.domain.use_case.impl.ApiUseCaseImpl;

import io.reactivex.Single;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import kotlin.collections.MapsKt;

import app.callbacks.ArgHandler;

import yads.gi4;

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
        if (i == 0) {
            return gi4.a((Display) this.first, (Point) this.second, (gi4) this.third);
        }
        if (i == 1) {
            eHlmU0Tkex_2 loader = (eHlmU0Tkex_2) this.first;
            Uri uri = (Uri) this.second;
            BitmapFactory.Options options = (BitmapFactory.Options) this.third;
            // A new DataSource is created on every call from the loader's factory. The finally
            // closes it even when open or decoding throws.
            DataSource dataSource = loader.kiQQg1AYYq.createDataSource();
            try {
                dataSource.open(new DataSpec(uri));
                return eHlmU0Tkex_2.UGEzG4rvUH(z7x1eCLQM7_2.Z1J1vPrI9p(dataSource), options);
            } finally {
                dataSource.close();
            }
        }
        if (i == 2) {
            // reload returns a future, and get() blocks the calling thread until the reloaded
            // value is ready, rethrowing any failure as ExecutionException.
            return ((CacheLoader) this.first).reload(this.second, this.third).get();
        }
        if (i == 3) {
            Method method = (Method) this.first;
            Object[] args = (Object[]) this.third;
            try {
                // second is the receiver (null suits a static method), and third holds the
                // arguments in parameter order.
                return method.invoke(this.second, args);
            } catch (InvocationTargetException e) {
                aNZegLVZYG.I6Ut1p6SCh(e, false);
                throw null;
            }
        }
        if (i == 4) {
            // Any error from the payment call is replaced by CheckPayResponse(0), so the
            // Observable emits that item instead of an error.
            return ((Single) ((ArgHandler) ((QiwiPresenter) this.first).sendPayUseCase.getValue()).handle(new SendPayArgs(EnumTypeOfPay.qiwi, "", null, (String) this.second, (String) this.third, 4, null))).onErrorReturnItem(new CheckPayResponse(0)).toObservable();
        }
        ApiUseCaseImpl.Companion companion = ApiUseCaseImpl.Companion;
        // A LinkedHashMap keeps the keys in the order they are put below, and that order carries
        // into the map that toMap returns.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("method", "ads.stat");
        ApiUseCase apiUseCase = (ApiUseCaseImpl) this.first;
        linkedHashMap.put("device_id", apiUseCase.getDeviceInfo().getDeviceId());
        linkedHashMap.put("device_token", apiUseCase.getPreferences().getDeviceToken());
        // user_id and user_token are added only when non-empty, so an empty id or token leaves its
        // key out of the map altogether.
        if (apiUseCase.getPreferences().getUser().getId().length() > 0) {
            linkedHashMap.put("user_id", apiUseCase.getPreferences().getUser().getId());
        }
        if (apiUseCase.getPreferences().getUser().getToken().length() > 0) {
            linkedHashMap.put("user_token", apiUseCase.getPreferences().getUser().getToken());
        }
        linkedHashMap.put("token_id", apiUseCase.getPreferences().getTokenId());
        linkedHashMap.put("type_show", "own");
        linkedHashMap.put("platform", "own");
        linkedHashMap.put("place_show", "vpn_enable");
        // second and third are the two inputs to buildRequestBody, and its result is stored under
        // ads_data.
        linkedHashMap.put("ads_data", ApiUseCaseImpl.Companion.buildRequestBody((String) this.second, (String) this.third));
        return MapsKt.toMap(linkedHashMap);
    }
}
