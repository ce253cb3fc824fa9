/*
 * Stand-in for LoadSir (com.kingja.loadsir), which is not served by the package registries.
 * Written from the app's use (common.loadsir): the default instance holds the registered state
 * callbacks; register(view, listener) wraps the view so that those states can be shown over it.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultInstance = new LoadSir(new ArrayList<>());

    final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Wraps a view that sits in a parent; the view stays shown until a state is chosen. */
    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener) {
        // Only a View target works here, since the target is cast to View; LoadSir also accepts an
        // Activity and wraps its content view.
        return new LoadService<>(this, (android.view.View) target, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes these callbacks the default instance's. */
        public void commit() {
            defaultInstance = new LoadSir(new ArrayList<>(callbacks));
        }
    }
}
