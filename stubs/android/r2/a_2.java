// Stand-in for small androidx helpers under one obfuscated name: b = Trace.beginSection, i = CameraX's direct executor.
package r2;

import android.os.Trace;

public final class a_2 {
    private static final D.c_2 DIRECT = new D.c_2();

    private a_2() {
    }

    public static void b(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static D.c_2 i() {
        return DIRECT;
    }
}
