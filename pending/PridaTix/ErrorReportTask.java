package PridaTix;

import yads.uq2;

public final class ErrorReportTask implements Runnable {
    public final int kind;
    public final uq2 source;

    public ErrorReportTask(uq2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                uq2.b(source);
                return;
            case 1:
                uq2.a(source, "Video player returned error");
                return;
            default:
                uq2.a(source);
                return;
        }
    }
}
