// Stands in for Umeng push's Xiaomi vendor channel (org.android.agoo.xiaomi.MiPushRegistar), not served. The vendor's
// push service is a device service that can't run here: registering only logs that it was asked.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "Xiaomi push channel requested; no vendor push service here");
    }
}
