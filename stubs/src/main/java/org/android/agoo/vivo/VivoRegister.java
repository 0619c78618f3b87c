// Stands in for Umeng push's vivo vendor channel (org.android.agoo.vivo.VivoRegister), not served. The vendor's
// push service is a device service that can't run here: registering only logs that it was asked.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {

    public static void register(Context context) {
        Log.i("VivoRegister", "vivo push channel requested; no vendor push service here");
    }
}
