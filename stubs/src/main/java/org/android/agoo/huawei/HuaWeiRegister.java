// Stands in for Umeng push's Huawei vendor channel (org.android.agoo.huawei.HuaWeiRegister), not served. The vendor's
// push service is a device service that can't run here: registering only logs that it was asked.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {

    public static void register(Application application) {
        Log.i("HuaWeiRegister", "Huawei push channel requested; no vendor push service here");
    }
}
