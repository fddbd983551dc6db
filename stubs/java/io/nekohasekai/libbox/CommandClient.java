// Stand-in for io.nekohasekai.libbox.CommandClient (sing-box gomobile library, not served): follows
// the process's running CommandServer on its own thread and hands its status (every status
// interval) or its new log entries to the handler, until disconnect or until the server closes.
package io.nekohasekai.libbox;

public final class CommandClient {
    private final CommandClientHandler handler;
    private final CommandClientOptions options;
    private Thread thread;

    public CommandClient(CommandClientHandler handler, CommandClientOptions options) {
        this.handler = handler;
        this.options = options;
    }

    public synchronized void connect() throws Exception {
        // The library's client dials the command server's Unix socket under the setup base path,
        // but this stub reads the in-process Libbox.running instead, so it only reaches a server
        // started in this same process.
        CommandServer server = Libbox.running;
        if (server == null) throw new Exception("dial command server: no such file or directory");
        disconnect();
        thread = new Thread(() -> follow(server), "libbox-command-client");
        thread.setDaemon(true);
        thread.start();
    }

    private void follow(CommandServer server) {
        handler.connected();
        int logIndex = 0;
        long periodMs = options.command == Libbox.CommandStatus ? Math.max(options.statusInterval / 1_000_000L, 100L) : 200L;
        try {
            while (Libbox.running == server) {
                if (options.command == Libbox.CommandStatus) {
                    handler.writeStatus(server.status());
                } else {
                    java.util.List<Object[]> entries;
                    synchronized (server) {
                        entries = server.logsFrom(logIndex);
                        logIndex = server.logCount();
                    }
                    for (Object[] entry : entries) handler.writeLog((Integer) entry[0], (String) entry[1]);
                }
                Thread.sleep(periodMs);
            }
            handler.disconnected("command server closed");
        } catch (InterruptedException e) {
            handler.disconnected(null);
        }
    }

    public synchronized void disconnect() throws Exception {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }
}
