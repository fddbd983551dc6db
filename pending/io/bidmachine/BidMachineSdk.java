/*
 * Holds the process-wide SDK state as a lazily created singleton: app key, test flag, context,
 * privacy checks, price floors, cache settings and the callbacks waiting on initialization. An
 * InitRequest2 reports its results to InitResponseHandler, which passes each response through
 * applyInitResponse. That method refreshes the endpoint, event tracking, timeouts, token and cache
 * configuration, then hands off to an InitCompletionTask on a background thread.
 * notifyInitFinished sets the initialized and in-progress flags and posts every queued callback to
 * the main thread once. The logger installed at class load reads the singleton's test flag on
 * every message.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Logger2;
import io.bidmachine.core.ThreadUtils;
import io.bidmachine.iab.mraid.MraidScripts;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.rendering.utils.UserAgentProvider;
import io.bidmachine.util.SharedPrefsKt;
import io.bidmachine.utils.EventMapUtils;
import io.bidmachine.utils.ExtrasUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

final class BidMachineSdk {

    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    static {
        // Prefixes every log message while test mode is enabled
        Logger2.setLogger(
                new logging.BaseLogger("BidMachineLog") {
                    @Override
                    public final String formatMessage(
                            Object object,
                            String message,
                            di.Provider provider,
                            Throwable throwable) {
                        message =
                                super.formatMessage(object, message, provider, throwable);
                        // getInstance is called when each message is formatted, not at class load,
                        // so the test flag is read as it stands at that moment. If nothing has
                        // created the singleton yet, this call creates it.
                        if (getInstance().testMode) {
                            message = DalsaTor.StringHelpers.concatTwo("(TEST MODE) ", message);
                        }
                        return message;
                    }
                });
    }

    public final InitResponseHandler initCallback = new InitResponseHandler();

    public String appKey;
    public String vendorId;
    public boolean testMode;
    public Publisher publisher;
    public InitRequest2 initRequest;
    public Context context;
    /**
     * Set-based, so adding an equal callback twice queues it only once; the set is emptied after
     * each notification.
     */
    public final CopyOnWriteArraySet<InitializationCallback> initCallbacks = new CopyOnWriteArraySet<>();
    public final AtomicBoolean initInProgress = new AtomicBoolean(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final EventTrackingHelper.EventConfigHolder eventTracking = new EventTrackingHelper.EventConfigHolder();
    public final EventTrackingHelper.EventConfigListener eventConfigTracker = new EventConfigTracker(eventTracking);
    public final PrivacyChecker privacyChecker = new PrivacyChecker();
    // Default floor under a random id
    public final PriceFloorParams priceFloorParams = new PriceFloorParams().addPriceFloor(UUID.randomUUID().toString(), 0.01d);
    public final AppParams appParams = new AppParams(new AppInfoSource());
    public final NetworkConfigStore networkConfig = new NetworkConfigStore(new NetworkConfigLoader());
    public final SessionState sessionState = new SessionState();
    public final PlacementCacheSettings cacheSettings = new PlacementCacheSettings();
    public final EnumMap trackEventMap = new EnumMap<>(TrackEventType.class);
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final MessageBus messageBus = new MessageBus();
    public final CacheStore cacheStore = new CacheStore();
    public final BidMachineAssetCacheInitializer assetCacheInitializer = new BidMachineAssetCacheInitializer();
    public final InstallInfoProvider installInfoProvider = new InstallInfoProvider();
    public TargetingParams targetingParams = new TargetingParams();
    /**
     * Both timeouts stay zero until an init response supplies values in applyInitResponse.
     */
    public int adRequestTmax = 0;
    public int adNetworksTimeout = 0;
    public long initTimestamp = 0;

    public BidMachineSdk() {
        new CustomParams();
    }

    public volatile static BidMachineSdk instance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized fast path see a fully
     * built instance. The second null check inside the lock stops two threads that both saw null
     * from each creating an instance.
     */
    public static BidMachineSdk getInstance() {
        if (instance == null) {
            synchronized (BidMachineSdk.class) {
                if (instance == null)
                    instance = new BidMachineSdk();
            }
        }
        return instance;
    }

    public final void notifyInitFinished() {
        Logger2.log("Notify initialization finished");
        // Flags change before any callback is posted, so code that checks initialized from inside
        // a callback already sees true.
        initialized.set(true);
        initInProgress.set(false);
        for (final InitializationCallback initCallback : initCallbacks) {
            if (initCallback == null) {
                continue;
            }
            // Each callback is posted to run later on the main thread, not within this loop.
            ThreadUtils.runOnMain(new InitCallbackRunnable(initCallback, 3));
        }
        initCallbacks.clear();
    }

    public final String getOrCreateVendorId(Context context) {
        // The privacy gate comes first, so a cached or stored id is never returned while vendor
        // ids are disallowed. In that case a fixed constant is returned and preferences are
        // neither read nor written.
        if (!privacyChecker.isVendorIdAllowed()) {
            return "00000000-0000-0000-0000-000000000000";
        }
        // The in-memory copy avoids reading preferences again after the first successful call.
        if (!TextUtils.isEmpty(vendorId)) {
            return vendorId;
        }
        SharedPreferences sharedPreferences = PrefsProvider.getPreferences(context);
        String idVendor = SharedPrefsKt.getString(
                sharedPreferences,
                "bid_machine_ifv",
                null
        );
        // A missing or empty stored value is treated as a first run: a random UUID is generated
        // and saved under the same key, so later launches reuse it.
        if (TextUtils.isEmpty(idVendor)) {
            idVendor = UUID.randomUUID().toString();
            SharedPrefsKt.putString(
                    sharedPreferences,
                    "bid_machine_ifv",
                    idVendor
            );
        }
        vendorId = idVendor;
        return vendorId;
    }

    public final void applyInitResponse(String oldSessionId, InitResponse response, String errorMessage) {
        UrlProvider.setAuctionUrlFromInit(response.getEndpoint());
        // The map is cleared before refilling, so event types absent from this response don't keep
        // values from an earlier one.
        trackEventMap.clear();
        EventMapUtils.fillEventMap(trackEventMap, response.getEventList());
        eventTracking.setConfiguration(response.getEventConfiguration());
        SessionManager.get().setSessionResetAfter(response.getSessionResetAfter());
        adRequestTmax = response.getAdRequestTmax();
        adNetworksTimeout = response.getAdNetworksLoadingTimeout();
        // This is a static flag, so the setting applies across the whole process.
        ShowWithoutInternetFlag.enabled = response.getShowWithoutInternet();
        List<TokenConfiguration> configurations = response.getTokenConfigurationsList();
        // The registry is always cleared, so a response with no token configurations leaves it
        // empty. Entries whose type AdFormat.byRemoteName doesn't recognise are skipped, and a
        // later entry for the same format overwrites an earlier one.
        TokenConfigRegistry.configurations.clear();
        if (configurations != null) {
            for (TokenConfiguration configuration : configurations) {
                AdFormat adFormat = AdFormat.byRemoteName(configuration.getType());
                if (adFormat == null) {
                    continue;
                }
                TokenConfigRegistry.configurations.put(adFormat, configuration);
            }
        }

        Map<String, AdCachePlacementControl> controlMap = response.getAdCachePlacementControlMap();
        if (controlMap != null) {
            // Placement controls are replaced only when the response carries a map; a null map
            // leaves the previous controls in place.
            AdCachePlacementRegistry.controls.clear();
            AdCachePlacementRegistry.controls.putAll(controlMap);

            // Combined cache size of interstitial and rewarded placements
            int controlSize = 0;
            AdCachePlacementControl adCachePlacementControl = controlMap.get(AdsType.Interstitial.getName());
            if (adCachePlacementControl != null) {
                controlSize += adCachePlacementControl.getMaxCacheSize();
            }

            adCachePlacementControl = controlMap.get(AdsType.Rewarded.getName());
            if (adCachePlacementControl != null) {
                controlSize += adCachePlacementControl.getMaxCacheSize();
            }
            // The sum is applied only above 5. For example, interstitial 3 plus rewarded 4 gives
            // 7, which becomes the VAST cache size, while 2 plus 3 gives 5 and leaves that setting
            // unchanged. A missing placement adds nothing to the sum.
            if (controlSize > 5) {
                io.bidmachine.iab.vast.VastCacheConfig.setMaxCacheSize(controlSize);
            }
        }

        // The script is overwritten on every response, so a response without this extra replaces
        // any earlier script with whatever the lookup returns for an absent key.
        MraidScripts.mraidJs = ExtrasUtils.getString(response.getExtras().getInternal(), "mraid_js");
        // This runs last so the completion task sees all of the configuration above already
        // applied.
        ThreadUtils.runInBackground(context, new InitCompletionTask(this, oldSessionId, response, errorMessage));
    }

    public class InitResponseHandler implements InitRequest2.Listener {

        @Override
        public void onFullResponse(@NonNull InitRequest2.InitResult result) {
            // The session id is read before the response is applied and is passed through to the
            // completion task.
            String oldSessionId = SessionManager.get().getSessionId();
            InitResponse initResponse = result.getResponse();
            String warning = result.getMessage();
            applyInitResponse(oldSessionId, initResponse, warning);

            // Without a context, storing extras and registering networks are skipped, even though
            // the configuration has already been applied.
            if (context == null) {
                return;
            }
            ExtraParamsManager.get().setExtras(context, initResponse.getExtras());
            Context context = BidMachineSdk.this.context;
            List<AdNetwork> networks = initResponse.getAdNetworksList();
            if (networks != null) {
                for (AdNetwork network : networks) {
                    NetworkRegistry.registerInitNetwork(context, network);
                }
            }
        }

        /**
         * Handles a partial result by registering networks only; configuration, session and extras
         * are left untouched.
         */
        @Override
        public void onNetworksResponse(@NonNull InitRequest2.InitResult result) {
            Context context = BidMachineSdk.this.context;
            if (context == null) {
                return;
            }
            List<AdNetwork> networks = result.getResponse().getAdNetworksList();
            if (networks != null) {
                for (AdNetwork network : networks) {
                    NetworkRegistry.registerInitNetwork(context, network);
                }
            }
        }

        /**
         * Handles a partial result by applying configuration only; no extras are stored and no
         * networks are registered.
         */
        @Override
        public void onConfigResponse(@NonNull InitRequest2.InitResult result) {
            String oldSessionId = SessionManager.get().getSessionId();
            InitResponse initResponse = result.getResponse();
            String warning = result.getMessage();
            applyInitResponse(oldSessionId, initResponse, warning);
        }
    }

    @annotations.ConnectionMode
    public static class ContextUserAgentProvider implements UserAgentProvider {
        public final Context context;

        public ContextUserAgentProvider(@NonNull Context context) {
            // Keeps the application context rather than the one passed in, so the provider doesn't
            // hold on to an activity or another short-lived context.
            this.context = context.getApplicationContext();
        }

        @Nullable
        @Override
        public String getUserAgent() {
            return UserAgentManager.getUserAgent(context);
        }
    }

    @NonNull
    public SessionState getSessionState() {
        return sessionState;
    }
}
