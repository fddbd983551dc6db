/*
 * Runs one write to a journal file on whatever thread executes it, using the file, timestamp and
 * message captured at construction. Id 0 appends a single formatted line. Any other id first
 * prunes the file against the timestamp and then appends the message behind a fixed marker prefix.
 */
package journal;

import com.bravadex.domain.diag.ConnectJournal;

import java.io.File;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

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
                ConnectJournal.access$appendToFile(file, ConnectJournal.INSTANCE.formatLine(timestamp, message));
                return;
            default:
                ConnectJournal connectJournal = ConnectJournal.INSTANCE;
                // A failure while pruning is caught and dropped, so the marker line is still
                // appended even when pruning throws.
                try {
                    Result.Companion companion = Result.Companion;
                    connectJournal.pruneFile(file, timestamp);
                    Result.constructor_impl(Unit.INSTANCE);
                } catch (Throwable error) {
                    Result.Companion companion = Result.Companion;
                    Result.constructor_impl(ResultKt.createFailure(error));
                }
                ConnectJournal.access$appendToFile(file, ConnectJournal.INSTANCE.formatLine(timestamp, "===== ПОДКЛЮЧЕНИЕ: " + message));
                return;
        }
    }
}
