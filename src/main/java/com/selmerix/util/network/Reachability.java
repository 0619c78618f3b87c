package com.selmerix.util.network;

/**
 * Holds the app's listener for the device going on or off line.
 */
public class Reachability {
    private static Listener listener;

    private Reachability() {
    }

    public static void setListener(Listener listener) {
        Reachability.listener = listener;
    }

    public static Listener getListener() {
        return listener;
    }

    public interface Listener {
        void onNetworkChanged(boolean available);
    }
}
