/*
 * Stand-in for LoadSir (com.kingja.loadsir), which is not served by the package registries.
 * Written from the app's use (common.loadsir): a state view (loading, empty, error) that a
 * LoadService lays over its target view.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    /** The layout of this state's view. */
    public abstract int onCreateView();

    /**
     * Called when the state view is tapped; returning true keeps the tap from reaching the
     * LoadService's reload listener (a loading view is not retried by tapping it).
     */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
