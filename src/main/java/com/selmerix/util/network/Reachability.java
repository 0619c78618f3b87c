/*
 * Registers one default-network callback with ConnectivityManager and turns its available and lost
 * events into true or false for a single static listener, which can be set or replaced at any
 * time.
 */
package com.selmerix.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Tells the app's listener when the device goes on or off line, once {@link #watch} has
 * registered with the system (AppManager.init does at start).
 */
public class Reachability {
    private static Listener listener;
    private static boolean watching;

    private Reachability() {
    }

    public static void setListener(Listener listener) {
        Reachability.listener = listener;
    }

    public static synchronized void watch(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The watching flag, checked under the class lock, keeps repeat calls from registering a
        // second callback.
        if (watching || manager == null) {
            return;
        }
        watching = true;
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyListener(true);
            }

            @Override
            public void onLost(Network network) {
                notifyListener(false);
            }
        });
    }

    private static void notifyListener(boolean available) {
        // With no listener set, events are dropped; no last state is stored, so a listener set
        // later learns nothing until the next change.
        if (listener != null) {
            listener.onNetworkChanged(available);
        }
    }

    public interface Listener {
        void onNetworkChanged(boolean available);
    }
}
