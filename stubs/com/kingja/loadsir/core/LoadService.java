/*
 * Stand-in for LoadSir (com.kingja.loadsir), which is not served by the package registries.
 * The target view is moved into a FrameLayout that takes its place in the parent; showCallback
 * lays the state's view over the target and hides the target, showSuccess shows the target again.
 * Tapping a state view calls the reload listener unless the callback handles the tap.
 */
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout layout;
    private final Callback.OnReloadListener onReloadListener;
    private View stateView;

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.target = target;
        this.onReloadListener = onReloadListener;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            throw new IllegalArgumentException("LoadSir needs a target view that has a parent");
        }
        layout = new FrameLayout(target.getContext());
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        layout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(layout, index, params);
    }

    /**
     * Switches on the calling thread, whereas LoadSir posts the switch to the main thread when it
     * is called from another thread.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = null;
        for (Callback c : loadSir.callbacks) {
            if (c.getClass() == callbackClass) callback = c;
        }
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getName() + " is not registered with LoadSir");
        }
        removeStateView();
        View view = LayoutInflater.from(target.getContext()).inflate(callback.onCreateView(), layout, false);
        Callback shown = callback;
        view.setOnClickListener(v -> {
            if (!shown.onReloadEvent(v.getContext(), v) && onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        target.setVisibility(View.INVISIBLE);
        layout.addView(view);
        stateView = view;
    }

    public void showSuccess() {
        removeStateView();
        target.setVisibility(View.VISIBLE);
    }

    private void removeStateView() {
        if (stateView != null) {
            layout.removeView(stateView);
            stateView = null;
        }
    }
}
