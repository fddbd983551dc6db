// Stand-in for io.nekohasekai.libbox.CommandServer of the sing-box gomobile library (not served on
// Maven). It parses the config it is given, keeps the service state, calls the handler and the
// platform interface back, keeps the core's log and reports status and traffic totals to
// CommandClients. It moves no packets: the totals are the device's traffic since the service
// started, as the system counts it.
package io.nekohasekai.libbox;

import android.net.TrafficStats;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class CommandServer {
    private final CommandServerHandler handler;
    private final PlatformInterface platformInterface;
    private final List<Object[]> logs = new ArrayList<>();
    private boolean started;
    private boolean serviceRunning;
    private int droppedLogs;
    private boolean needWIFIState;
    private InterfaceUpdateListener interfaceListener;
    private String defaultInterface = "";
    private long txBase;
    private long rxBase;

    public CommandServer(CommandServerHandler handler, PlatformInterface platformInterface) {
        this.handler = handler;
        this.platformInterface = platformInterface;
    }

    /**
     * The library's start listens on a Unix socket under the base path, but this one only records
     * itself in Libbox.running, so only clients in this process can follow it.
     */
    public synchronized void start() throws Exception {
        if (Libbox.options == null) throw new Exception("command server: libbox is not set up");
        Libbox.running = this;
        started = true;
    }

    public synchronized void startOrReloadService(String config, OverrideOptions options) throws Exception {
        if (!started) throw new Exception("command server is not started");
        JSONObject root;
        try {
            root = new JSONObject(config);
        } catch (JSONException e) {
            throw new Exception("decode config: " + e.getMessage());
        }
        // The library decodes the whole sing-box option schema and builds the service from it, but
        // this stub checks only that inbounds and outbounds are lists of typed objects.
        checkTyped(root, "inbounds");
        checkTyped(root, "outbounds");
        if (serviceRunning) closeService();
        JSONObject route = root.optJSONObject("route");
        needWIFIState = route != null && route.toString().matches(".*\"wifi_(ssid|bssid)\".*");
        if (route != null && route.optBoolean("auto_detect_interface")) {
            interfaceListener = (name, index, isExpensive, isConstrained) -> {
                synchronized (CommandServer.this) {
                    defaultInterface = name;
                }
                log(4, "network: default interface " + (name.isEmpty() ? "none" : name + ", index " + index));
            };
            platformInterface.startDefaultInterfaceMonitor(interfaceListener);
        }
        txBase = counter(TrafficStats.getTotalTxBytes());
        rxBase = counter(TrafficStats.getTotalRxBytes());
        serviceRunning = true;
        JSONArray outbounds = root.optJSONArray("outbounds");
        log(4, "sing-box started (" + (outbounds == null ? 0 : outbounds.length()) + " outbounds)");
        handler.writeDebugMessage("service started");
    }

    private static void checkTyped(JSONObject root, String key) throws Exception {
        JSONArray items = root.optJSONArray(key);
        if (root.has(key) && items == null) throw new Exception("decode config: " + key + " is not a list");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null || item.optString("type").isEmpty()) throw new Exception("decode config: " + key + "[" + i + "]: missing type");
        }
    }

    public synchronized void closeService() throws Exception {
        if (!serviceRunning) return;
        serviceRunning = false;
        if (interfaceListener != null) {
            platformInterface.closeDefaultInterfaceMonitor(interfaceListener);
            interfaceListener = null;
        }
        log(4, "sing-box stopped");
    }

    public void close() throws Exception {
        closeService();
        synchronized (this) {
            started = false;
            if (Libbox.running == this) Libbox.running = null;
        }
    }

    public void setError(String message) {
        log(2, message);
    }

    /**
     * The library pauses the service's network activity here, and wake resumes it, but this stub
     * only logs both.
     */
    public void pause() {
        log(5, "service paused (device idle)");
    }

    public void wake() {
        log(5, "service woken");
    }

    public synchronized boolean needWIFIState() {
        return needWIFIState;
    }

    synchronized StatusMessage status() {
        if (!serviceRunning) return new StatusMessage(0, 0, 0);
        long up = counter(TrafficStats.getTotalTxBytes()) - txBase;
        long down = counter(TrafficStats.getTotalRxBytes()) - rxBase;
        return new StatusMessage(Math.max(up, 0), Math.max(down, 0), 0);
    }

    synchronized void log(int level, String message) {
        logs.add(new Object[]{level, message});
        if (logs.size() > 300) {
            logs.remove(0);
            droppedLogs++;
        }
    }

    /** Entries from the absolute position index on; the oldest beyond 300 are gone. */
    synchronized List<Object[]> logsFrom(int index) {
        int from = Math.min(Math.max(index - droppedLogs, 0), logs.size());
        return new ArrayList<>(logs.subList(from, logs.size()));
    }

    synchronized int logCount() {
        return droppedLogs + logs.size();
    }

    private static long counter(long value) {
        return value == TrafficStats.UNSUPPORTED ? 0 : value;
    }
}
