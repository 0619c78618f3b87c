// Stands in for ImmersionBar 2.3 (com.gyf.barlibrary.SimpleImmersionProxy), not served: calls the
// fragment's initImmersionBar whenever the fragment becomes the one on screen.
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SimpleImmersionProxy {

    private Fragment fragment;
    private final SimpleImmersionOwner owner;
    private boolean activityCreated;

    public SimpleImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
        if (!(fragment instanceof SimpleImmersionOwner)) {
            throw new IllegalArgumentException("Fragment must implement SimpleImmersionOwner");
        }
        this.owner = (SimpleImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (activityCreated) apply();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        activityCreated = true;
        apply();
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden) apply();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        apply();
    }

    public void onDestroy() {
        if (fragment != null && fragment.getActivity() != null) ImmersionBar.with(fragment).destroy();
        fragment = null;
    }

    private void apply() {
        if (fragment != null && fragment.getUserVisibleHint() && !fragment.isHidden() && owner.immersionBarEnabled()) {
            owner.initImmersionBar();
        }
    }
}
