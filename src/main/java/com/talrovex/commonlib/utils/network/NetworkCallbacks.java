/*
 * Reachability listener that shows a short toast through the app context each time available is
 * false, and stays silent when the network returns.
 */
package com.talrovex.commonlib.utils.network;

import com.talrovex.commonlib.AppContext;
import com.selmerix.util.ToastUtils;
import com.selmerix.util.network.Reachability;

/**
 * Tells the user when the device goes off line.
 */
public class NetworkCallbacks implements Reachability.Listener {
    @Override
    public void onNetworkChanged(boolean available) {
        if (!available) {
            ToastUtils.makeShort(AppContext.getContext(), "网络连接不可用，请检查网络设置");
        }
    }
}
