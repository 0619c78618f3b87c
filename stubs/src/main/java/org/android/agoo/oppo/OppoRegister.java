// Stands in for Umeng push's OPPO vendor channel (org.android.agoo.oppo.OppoRegister), not served. The vendor's
// push service is a device service that can't run here: registering only logs that it was asked.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "OPPO push channel requested; no vendor push service here");
    }
}
