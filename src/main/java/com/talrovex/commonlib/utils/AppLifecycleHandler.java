/*
 * Tracks whether the app as a whole is in the foreground by counting activity lifecycle callbacks,
 * and tells registered listeners only when that overall state flips. Visibility compares starts
 * with stops, and the resumed state compares resumes with pauses. Each callback reads the state
 * before and after bumping its counter, so a notification fires only on the edge. One shared
 * instance holds the counters, the four listener sets and the list of live activities.
 */
package com.talrovex.commonlib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppLifecycleHandler";

    private static final AppLifecycleHandler INSTANCE = new AppLifecycleHandler();

    /**
     * Counters only ever grow, and each state is read from the difference between two of them.
     * When activity B starts before A stops, start is 2 and stop is 1, so the app stays visible
     * and no stop event is sent.
     */
    private int startCount = 0;
    private int stopCount = 0;
    private int resumeCount = 0;
    private int pauseCount = 0;

    /**
     * These are sets, so adding the same listener twice registers it once, and the order in which
     * listeners are called is not defined.
     */
    private Set<StartListener> startListeners = new HashSet<>();
    private Set<StopListener> stopListeners = new HashSet<>();
    private Set<ResumeListener> resumeListeners = new HashSet<>();
    private Set<PauseListener> pauseListeners = new HashSet<>();

    /**
     * Holds activities in creation order until each one is destroyed.
     */
    private List<Activity> activities = new ArrayList<>();

    private AppLifecycleHandler() {

    }

    public static AppLifecycleHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void addStartListener(@NonNull StartListener listener) {
        startListeners.add(listener);
    }

    public synchronized void removeStartListener(@NonNull StartListener listener) {
        startListeners.remove(listener);
    }

    public synchronized void addStopListener(@NonNull StopListener listener) {
        stopListeners.add(listener);
    }

    public synchronized void removeStopListener(@NonNull StopListener listener) {
        stopListeners.remove(listener);
    }

    public synchronized void addResumeListener(@NonNull ResumeListener listener) {
        resumeListeners.add(listener);
    }

    public synchronized void removeResumeListener(@NonNull ResumeListener listener) {
        resumeListeners.remove(listener);
    }

    public synchronized void addPauseListener(@NonNull PauseListener listener) {
        pauseListeners.add(listener);
    }

    public synchronized void removePauseListener(@NonNull PauseListener listener) {
        pauseListeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean wasVisible = isVisible();
        startCount++;
        // Fires only on the hidden-to-visible edge: from counts 0/0 the first start gives 1/0 and
        // notifies, while a second start gives 2/0 and does not.
        if (!wasVisible && isVisible()) {
            notifyStartListeners();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean wasHidden = isHidden();
        stopCount++;
        // Notifies only when the stop count catches up with the start count, that is, when the
        // last visible activity stops.
        if (!wasHidden && isHidden()) {
            notifyStopListeners();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        boolean wasResumed = isResumed();
        resumeCount++;
        if (!wasResumed && isResumed()) {
            notifyResumeListeners();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        boolean wasPaused = isPaused();
        pauseCount++;
        if (!wasPaused && isPaused()) {
            notifyPauseListeners();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    public boolean isVisible() {
        return startCount > stopCount;
    }

    public boolean isHidden() {
        return !isVisible();
    }

    public boolean isResumed() {
        return resumeCount > pauseCount;
    }

    public boolean isPaused() {
        return !isResumed();
    }

    private synchronized void notifyStartListeners() {
        for (StartListener listener : startListeners) {
            Listener.ListenerInvoker.invokeListener(listener);
        }
    }

    private synchronized void notifyStopListeners() {
        for (StopListener listener : stopListeners) {
            Listener.ListenerInvoker.invokeListener(listener);
        }
    }

    private synchronized void notifyResumeListeners() {
        for (ResumeListener listener : resumeListeners) {
            Listener.ListenerInvoker.invokeListener(listener);
        }
    }

    private synchronized void notifyPauseListeners() {
        for (PauseListener listener : pauseListeners) {
            Listener.ListenerInvoker.invokeListener(listener);
        }
    }

    /**
     * Returns the most recently created activity that has not been destroyed, or null when there
     * is none. This is not necessarily the foreground activity, because the list follows creation
     * and destruction, not resumes.
     */
    public Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    /**
     * Private base interface: callers implement onEvent through the four public subinterfaces,
     * which keep the notify methods apart.
     */
    private interface Listener {
        void onEvent();

        final class ListenerInvoker {
            private final Listener listener;

            private ListenerInvoker(@Nullable Listener listener) {
                this.listener = listener;
            }

            private void invoke() {
                invokeListener(listener);
            }

            /**
             * A null listener is skipped instead of throwing.
             */
            static void invokeListener(Listener listener) {
                if (listener == null) {
                    return;
                }
                listener.onEvent();
            }
        }
    }

    public interface StopListener extends Listener {
    }

    public interface StartListener extends Listener {
    }

    public interface ResumeListener extends Listener {
    }

    public interface PauseListener extends Listener {
    }
}
