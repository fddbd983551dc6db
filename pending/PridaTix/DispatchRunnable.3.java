/*
 * Wraps a deferred call as a Runnable. The constructor stores a target object, an int code, an
 * extra object and a kind selector, and run() later casts those values to the types the chosen
 * branch expects and forwards them. Most kinds pass straight through to one method. Kind 11 runs a
 * whole VPN service start instead: it resolves the profile from the start Intent or from saved
 * state, finds or unpacks the OpenVPN executable, brings up management, launches the process
 * thread, writes the config and swaps in a new DeviceStateReceiver. The fields are only cast
 * inside run(), so a wrong pairing of kind and types fails with ClassCastException when the
 * runnable executes, not when it is built.
 */
package PridaTix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.media.Yi;
import com.inmobi.media.p2;
import com.maticoo.sdk.video.exo.drm.u;
import com.maticoo.sdk.video.exo.drm.v;
import com.maticoo.sdk.video.exo.o0;
import com.maticoo.sdk.video.exo.util.q;
import com.maticoo.sdk.video.exo.util.t;
import com.startapp.sdk.ads.banner.BannerRequest;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.internal.l7;
import com.bravadex.test.R;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.DeviceStateReceiver;
import de.blinkt.openvpn.core.MPLwqT9tAa_2;
import de.blinkt.openvpn.core.NativeUtils;
import de.blinkt.openvpn.core.OpenVPNManagement;
import de.blinkt.openvpn.core.S7xgWMXtp6_2;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.core.keepVPNAlive;
import de.blinkt.openvpn.core.yNgygbm5Us_2;
import de.blinkt.openvpn.core.z7x1eCLQM7_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;

import DalsaTor.StringHelpers;
import yads.vz2;
import yads.yz2;

/**
 * Runnable that performs one of several deferred calls, chosen by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Receiver or first argument of the forwarded call, cast per kind; for kind 11 it is the
     * MPLwqT9tAa_2 service.
     */
    public final Object target;
    /**
     * Int code passed to the forwarded call; for kind 11 it is the start id later given to
     * stopSelf.
     */
    public final int event;
    /**
     * Second argument, cast per kind; for kind 11 it is the start Intent, which may be null.
     */
    public final Object info;

    /**
     * Branch selector: values 0 to 12 have their own case, and any other value runs the default
     * branch with that branch's casts.
     */
    public final int kind;

    /**
     * Both constructors store the same four values and differ only in whether the int or the
     * object comes second, so call sites choose one by argument order.
     */
    public DispatchRunnable(Object target, int event, Object info, int kind) {
        this.kind = kind;
        this.target = target;
        this.event = event;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int i = this.event;
                vz2 yadsEvent = (vz2) this.info;
                yz2.a((CopyOnWriteArraySet) this.target, i, yadsEvent);
                break;
            case 1:
                Yi inMobiArg = (Yi) this.info;
                int inMobiCode = this.event;
                p2.a((p2) this.target, inMobiArg, inMobiCode);
                break;
            case 2:
                v maticooDrmArg = (v) this.info;
                int maticooDrmCode = this.event;
                ((u) this.target).a(maticooDrmArg, maticooDrmCode);
                break;
            case 3:
                Pair pair = (Pair) this.info;
                int pairCode = this.event;
                ((o0) this.target).a(pair, pairCode);
                break;
            case 4:
                // Index and period are read from the dispatcher in target, and the listener in
                // info is called twice in a fixed order: first with index and period, then with
                // the same two plus the event code.
                androidx.media3.exoplayer.drm.HnxtHRTkea_2.BMLrEylDuE_2 drmDispatcher = (androidx.media3.exoplayer.drm.HnxtHRTkea_2.BMLrEylDuE_2) this.target;
                int drmIndex = drmDispatcher.BMLrEylDuE;
                androidx.media3.exoplayer.source.T617mshdUl.kiQQg1AYYq_2 drmPeriod = drmDispatcher.kiQQg1AYYq;
                androidx.media3.exoplayer.drm.HnxtHRTkea_2 drmListener = (androidx.media3.exoplayer.drm.HnxtHRTkea_2) this.info;
                drmListener.lnFDl8QBuB(drmIndex, drmPeriod);
                androidx.media3.exoplayer.drm.HnxtHRTkea_2 drmListener2 = (androidx.media3.exoplayer.drm.HnxtHRTkea_2) this.info;
                drmListener2.nSUt8xc2qL(drmDispatcher.BMLrEylDuE, drmDispatcher.kiQQg1AYYq, this.event);
                break;
            case 5:
                ((androidx.profileinstaller.kiQQg1AYYq_2) this.target).Z1J1vPrI9p.BMLrEylDuE(this.event, (Serializable) this.info);
                break;
            case 6:
                Collection collection = (Collection) this.info;
                int placerCode = this.event;
                MaxAdPlacer.kiQQg1AYYq((MaxAdPlacer) this.target, placerCode, collection);
                break;
            case 7:
                BannerRequest.UGEzG4rvUH((BannerRequest) this.target, (BannerRequest.Callback) this.info, this.event);
                break;
            case 8:
                BannerStandard.IxneLin((BannerStandard) this.target, (l7) this.info, this.event);
                break;
            case 9:
                StartAppAd.BMLrEylDuE((StartAppAd) this.target, (AdEventListener) this.info, this.event);
                break;
            case 10:
                // The roles are reversed here: target is the listener and is passed first, then
                // the code and then info as a String.
                SdkProperties.IxneLin((InitializationListener) this.target, this.event, (String) this.info);
                break;
            case 11:
                MPLwqT9tAa_2 service = (MPLwqT9tAa_2) this.target;
                Intent intent = (Intent) this.info;
                int startId = this.event;
                String serviceConstant = MPLwqT9tAa_2.n4ic7kaBWZ;

                // A null Intent, or one without the "<package>.profileUUID" extra, takes the
                // restart path; the log text names null-intent start, always-on or a restart after
                // a crash.
                if (intent == null || !intent.hasExtra(service.getPackageName() + ".profileUUID")) {
                    // The profile from I6Ut1p6SCh is tried first; only when it returns null does
                    // the code fall back to HnxtHRTkea, which the log calls the default profile.
                    service.DXJmlaZdEm = yNgygbm5Us_2.I6Ut1p6SCh(service);
                    VpnStatus.qTwBpuzIKM(R.string.service_restarted);
                    if (service.DXJmlaZdEm == null) {
                        Log.d("OpenVPN", "Got no last connected profile on null intent. Assuming always on.");
                        service.DXJmlaZdEm = yNgygbm5Us_2.HnxtHRTkea(service);
                        VpnProfile defaultProfile = service.DXJmlaZdEm;
                        if (defaultProfile != null) {
                            // checkForRestart runs on the chosen profile before the fetch is
                            // logged; a null profile skips both.
                            defaultProfile.checkForRestart(service);
                            VpnStatus.S7xgWMXtp6("Fetched VPN profile (" + (service.DXJmlaZdEm != null ? service.DXJmlaZdEm.getName() : "(null)") + ") triggered by could not get last connected profile, using default (started with null intent, always-on or restart after crash)");
                        }
                    } else {
                        VpnProfile lastProfile = service.DXJmlaZdEm;
                        if (lastProfile != null) {
                            lastProfile.checkForRestart(service);
                            VpnStatus.S7xgWMXtp6("Fetched VPN profile (" + (service.DXJmlaZdEm != null ? service.DXJmlaZdEm.getName() : "(null)") + ") triggered by Using last connected profile (started with null intent, always-on or restart after crash)");
                        }
                    }
                } else {
                    String profileUuid = intent.getStringExtra(service.getPackageName() + ".profileUUID");
                    int profileVersion = intent.getIntExtra(service.getPackageName() + ".profileVersion", 0);
                    String startReason = intent.getStringExtra(service.getPackageName() + ".startReason");
                    // A missing start reason is logged as "(unknown)" so the status line always
                    // names a trigger.
                    if (startReason == null) startReason = "(unknown)";
                    // The profile is looked up by the UUID and version extras; a missing version
                    // extra becomes 0.
                    service.DXJmlaZdEm = yNgygbm5Us_2.IxneLin(service, profileUuid, profileVersion, 100);
                    VpnProfile requestedProfile = service.DXJmlaZdEm;
                    // Shortcut usage is reported only on API 25 or later, where ShortcutManager
                    // exists, and only when a profile was found.
                    if (Build.VERSION.SDK_INT >= 25 && requestedProfile != null) {
                        ShortcutManager shortcutManager = (ShortcutManager) service.getSystemService(ShortcutManager.class);
                        if (shortcutManager != null)
                            shortcutManager.reportShortcutUsed(requestedProfile.getUUIDString());
                    }
                    VpnProfile fetchedProfile = service.DXJmlaZdEm;
                    VpnStatus.S7xgWMXtp6("Fetched VPN profile (" + (fetchedProfile != null ? fetchedProfile.getName() : "(null)") + ") triggered by " + startReason);
                }

                VpnProfile neededProfile = service.DXJmlaZdEm;
                // With no profile, only this start request is stopped through stopSelf(startId)
                // and the branch ends without launching anything.
                if (neededProfile == null) {
                    service.stopSelf(startId);
                } else {
                    Field[] fields = neededProfile.getClass().getFields();
                    String fieldList = "{ ";
                    for (Field field : fields) {
                        // Only field names are logged; the values include passwords and keys.
                        fieldList = fieldList + "\"" + field.getName() + "\", ";
                    }
                    Log.i("VPN_PROFILE", fieldList + "}");

                    // These three calls run with the resolved profile before any process or
                    // management thread exists.
                    yNgygbm5Us_2.TrSeUJQu3o(service, service.DXJmlaZdEm);
                    VpnStatus.CMfOO2pB3k(service.DXJmlaZdEm.getUUIDString());
                    keepVPNAlive.BMLrEylDuE(service, neededProfile);
                    String nativeLibraryDir = service.getApplicationInfo().nativeLibraryDir;
                    // Working directory passed to the process runnable; it stays "/tmp" only when
                    // the cache directory's canonical path throws IOException.
                    String path = "/tmp";

                    try {
                        Context context = service.getApplication();
                        File outputFile = context.getCacheDir();
                        String outputDirectory = outputFile.getCanonicalPath();
                        path = outputDirectory;
                    } catch (IOException ioException) {
                        Log.i("TEST", "!!! startOpenVPN IOException");
                        ioException.printStackTrace();
                    }

                    Vector<String> argv = new Vector();
                    String realArgv;

                    String abi = NativeUtils.kiQQg1AYYq();
                    Log.i("TEST", "writeMiniVPN -> " + service.getApplicationInfo().nativeLibraryDir);
                    service.getApplicationInfo().nativeLibraryDir.replace("", "");
                    findExecutable:
                    {
                        // From API 28 on, the executable is always libovpnexec.so in the native
                        // library directory; no copy is made and its existence is not checked
                        // here.
                        if (Build.VERSION.SDK_INT >= 28) { //android 9
                            realArgv = new File(service.getApplicationInfo().nativeLibraryDir, "libovpnexec.so").getPath();
                        } else {
                            // Below API 28, each ABI in preference order is tried. If the ABI
                            // reported by NativeUtils differs from the first supported one, a
                            // warning is logged and only that ABI is tried: for supported
                            // {"arm64-v8a", "armeabi-v7a"} and reported "armeabi-v7a", only
                            // "armeabi-v7a" is tried.
                            String[] abis = Build.SUPPORTED_ABIS;
                            if (!abi.equals(abis[0])) {
                                VpnStatus.P666DoX27l(R.string.abi_mismatch, Arrays.toString(abis), abi);
                                abis = new String[]{abi};
                            }
                            int abiCount = abis.length;

                            for (int index = 0; index < abiCount; ++index) {
                                String arch = abis[index];
                                File writeTo = new File(service.getCacheDir(), StringHelpers.concat("c_pie_openvpn.", arch));
                                // A cached copy named "c_pie_openvpn.<arch>" that exists and is
                                // executable is reused without touching the assets.
                                if (writeTo.exists() && writeTo.canExecute()) {
                                    realArgv = writeTo.getPath();
                                    break findExecutable;
                                }

                                InputStream is;
                                // A missing "pie_openvpn.<arch>" asset is logged and the next ABI
                                // is tried.
                                try {
                                    is = service.getAssets().open("pie_openvpn." + arch);
                                } catch (IOException e) {
                                    VpnStatus.VCWY6fVJIx("Failed getting assets for architecture " + arch);
                                    continue;
                                }

                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(writeTo);
                                    // Copies the asset in 4096-byte chunks until read returns 0 or
                                    // -1.
                                    byte[] buffer = new byte[4096];
                                    for (int read = is.read(buffer); read > 0; read = is.read(buffer)) {
                                        fileOutputStream.write(buffer, 0, read);
                                    }
                                    fileOutputStream.close();

                                    // A copy that cannot be made executable is unusable, so the
                                    // loop moves on to the next ABI.
                                    if (!writeTo.setExecutable(true)) {
                                        VpnStatus.xDbUi1DOdp("Failed to make OpenVPN executable");
                                        continue;
                                    }

                                    realArgv = writeTo.getPath();
                                    break findExecutable;
                                } catch (IOException e) {
                                    // A write failure is logged and the loop continues with the
                                    // next ABI.
                                    VpnStatus.fVDGzH4p46(e);
                                }
                            }

                            // Reached only after every ABI failed; the exception propagates out of
                            // run().
                            throw new RuntimeException("Cannot find any executable for this device's ABIs " + Arrays.toString(abis));
                        }
                    }
                    Log.i("TEST", realArgv);
                    // The process is told to read its configuration from stdin; the config is
                    // written later through writeConfigFileOutput.
                    argv.add(realArgv);
                    argv.add("--config");
                    argv.add("stdin");

                    String[] argvFinal = (String[]) argv.toArray(new String[0]);

                    // js6FZl3WAZ stays true while any existing management object is asked to stop
                    // and rMC8ZewEqM runs, and is cleared after that.
                    service.js6FZl3WAZ = true;
                    Log.i("TEST", "!!!!!!!!!!!!!!!" + service.gT9YtgbXia + " | " + null);
                    OpenVPNManagement currentManagement = service.gT9YtgbXia;
                    // When the current management object accepts kiQQg1AYYq(true), the thread
                    // waits one second before rMC8ZewEqM; an interrupt only shortens that wait.
                    if (currentManagement != null && currentManagement.kiQQg1AYYq(true)) {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException interrupted) {
                        }
                    }

                    service.rMC8ZewEqM();
                    service.js6FZl3WAZ = false;
                    boolean useOpenVPN3 = VpnProfile.doUseOpenVPN3(service);
                    boolean ovpn3 = useOpenVPN3;
                    // Without OpenVPN3, the management socket must open through cVeCyEKHDk before
                    // any process starts; if it fails, Ewsqj0iTrq runs and nothing is launched.
                    if (!useOpenVPN3) {
                        S7xgWMXtp6_2 managemnt = new S7xgWMXtp6_2(service.DXJmlaZdEm, service);
                        if (managemnt.cVeCyEKHDk(service)) {
                            (new Thread(managemnt, "OpenVPNManagementThread")).start();
                            service.gT9YtgbXia = managemnt;
                            VpnStatus.VCWY6fVJIx("started Socket Thread");
                        } else {
                            service.Ewsqj0iTrq();
                            return;
                        }
                    }

                    Object vpnRunnable;
                    // The OpenVPN3 core is loaded by class name and built with the (MPLwqT9tAa_2,
                    // VpnProfile) constructor. It serves both as the process runnable and as the
                    // management object, so any reflection failure leaves both null.
                    if (ovpn3) {
                        try {
                            Class<?> ovpn3class = Class.forName("de.blinkt.openvpn.core.OpenVPNThreadv3");
                            Constructor<?> ovpnConstructor = ovpn3class.getConstructor(MPLwqT9tAa_2.class, VpnProfile.class);
                            vpnRunnable = (OpenVPNManagement) ovpnConstructor.newInstance(service, service.DXJmlaZdEm);
                        } catch (IllegalArgumentException argumentException) {
                            Log.i("TEST", "!!! instantiateOpenVPN3Core Exception");
                            argumentException.printStackTrace();
                            vpnRunnable = null;
                        } catch (InstantiationException instantiationException) {
                            Log.i("TEST", "!!! instantiateOpenVPN3Core Exception");
                            instantiationException.printStackTrace();
                            vpnRunnable = null;
                        } catch (InvocationTargetException targetException) {
                            Log.i("TEST", "!!! instantiateOpenVPN3Core Exception");
                            targetException.printStackTrace();
                            vpnRunnable = null;
                        } catch (NoSuchMethodException methodException) {
                            Log.i("TEST", "!!! instantiateOpenVPN3Core Exception");
                            methodException.printStackTrace();
                            vpnRunnable = null;
                        } catch (ClassNotFoundException classException) {
                            Log.i("TEST", "!!! instantiateOpenVPN3Core Exception");
                            classException.printStackTrace();
                            vpnRunnable = null;
                        } catch (IllegalAccessException accessException) {
                            Log.i("TEST", "!!! instantiateOpenVPN3Core Exception");
                            accessException.printStackTrace();
                            vpnRunnable = null;
                        }
                        service.gT9YtgbXia = (OpenVPNManagement) vpnRunnable;
                    } else {
                        // The classic path runs the executable found above, with argv, the native
                        // library directory and the working directory.
                        vpnRunnable = new z7x1eCLQM7_2(service, argvFinal, nativeLibraryDir, path);
                    }

                    // The process thread is created and started while holding UCAuSfZq8C, so code
                    // locking the same object sees ftpGZ9gjYS already assigned and started.
                    synchronized (service.UCAuSfZq8C) {
                        service.ftpGZ9gjYS = new Thread((Runnable) vpnRunnable, "OpenVPNProcessThread");
                        service.ftpGZ9gjYS.start();
                    }

                    // The config is written only after the process thread has started, to the
                    // target returned by the runnable's kiQQg1AYYq(). The caught
                    // ExecutionException and InterruptedException show that this can block or
                    // fail; on failure Ewsqj0iTrq runs and the receiver swap is skipped.
                    if (!ovpn3) {
                        try {
                            service.DXJmlaZdEm.writeConfigFileOutput(service, ((z7x1eCLQM7_2) vpnRunnable).kiQQg1AYYq());
                        } catch (IOException | ExecutionException | InterruptedException configException) {
                            VpnStatus.yNgygbm5Us("Error generating config file", configException);
                            service.Ewsqj0iTrq();
                            return;
                        }
                    }

                    // The old receiver is captured and a new one is bound to the management object
                    // now in place. Both are handed to a kind-3 runnable posted on the xao8rrXLDh
                    // handler, so the swap happens on that handler's thread.
                    DeviceStateReceiver receiver1 = service.YrlhYemEqD;

                    DeviceStateReceiver nnetworkSateReceiver = new DeviceStateReceiver(service.gT9YtgbXia);
                    service.xao8rrXLDh.post(new com.vungle.ads.internal.downloader.kiQQg1AYYq_2(service, 3, receiver1, nnetworkSateReceiver));
                }
                break;
            case 12:
                io.bidmachine.media3.exoplayer.drm.HnxtHRTkea_2.BMLrEylDuE_2 bidDispatcher = (io.bidmachine.media3.exoplayer.drm.HnxtHRTkea_2.BMLrEylDuE_2) this.target;
                int bidIndex = bidDispatcher.BMLrEylDuE;
                io.bidmachine.media3.exoplayer.source.wf6peoCHUm_2.kiQQg1AYYq_2 bidPeriod = bidDispatcher.kiQQg1AYYq;
                io.bidmachine.media3.exoplayer.drm.HnxtHRTkea_2 bidListener = (io.bidmachine.media3.exoplayer.drm.HnxtHRTkea_2) this.info;
                // Unlike kind 4, this makes a single listener call carrying index, period and
                // event code.
                bidListener.feS88sbxOy(bidIndex, bidPeriod, this.event);
                break;
            default:
                int utilCode = this.event;
                q utilArg = (q) this.info;
                // Also reached by any kind outside 0 to 12, so target must be a
                // CopyOnWriteArraySet and info a q.
                t.a((CopyOnWriteArraySet) this.target, utilCode, utilArg);
                break;
        }
    }

    public DispatchRunnable(Object target, Object info, int event, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
        this.event = event;
    }
}
