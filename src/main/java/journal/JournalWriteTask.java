/*
 * Runs one write to a journal file on whatever thread executes it, using the file, timestamp and
 * message captured at construction. Id 0 appends a single formatted line. Any other id first
 * prunes the file against the timestamp and then appends the message behind a fixed marker prefix.
 */
package journal;

import com.bravadex.domain.diag.ConnectJournal;

import java.io.File;

public final class JournalWriteTask implements Runnable {
    public final int id;
    public final File file;
    public final long timestamp;
    public final String message;

    public JournalWriteTask(File file, long timestamp, String message, int i) {
        this.id = i;
        this.file = file;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String message = this.message;
        long timestamp = this.timestamp;
        File file = this.file;
        switch (this.id) {
            case 0:
                ConnectJournal.INSTANCE.appendLine(file, ConnectJournal.INSTANCE.formatLine(timestamp, message));
                return;
            default:
                ConnectJournal connectJournal = ConnectJournal.INSTANCE;
                // A failure while pruning is caught and dropped, so the marker line is still
                // appended even when pruning throws.
                try {
                    connectJournal.pruneFile(file, timestamp);
                } catch (Throwable error) {
                }
                ConnectJournal.INSTANCE.appendLine(file, ConnectJournal.INSTANCE.formatLine(timestamp, "===== ПОДКЛЮЧЕНИЕ: " + message));
                return;
        }
    }
}
