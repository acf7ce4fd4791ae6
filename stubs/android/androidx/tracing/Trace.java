// Stand-in for androidx.tracing's Trace: begins and ends trace sections through the platform's Trace.
package androidx.tracing;

public final class Trace {
    private Trace() {
    }

    public static void beginSection(String label) {
        android.os.Trace.beginSection(label);
    }

    public static void endSection() {
        android.os.Trace.endSection();
    }
}
