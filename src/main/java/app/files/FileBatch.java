/*
 * Pairs a File array with an int slot; the constructor keeps the caller's array reference rather
 * than a copy, so later changes to that array show through getFiles.
 */
package app.files;

import java.io.File;

public class FileBatch {

    public final File[] files;
    public final int slot;

    public FileBatch(File[] files, int slot) {
        this.files = files;
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    public File[] getFiles() {
        return files;
    }
}
