// Stand-in for LoadSir 1.3.8 (com.kingja.loadsir:loadsir), not served here: com.kingja.loadsir.core.LoadSir, the app-wide
// set of page-state callbacks and the default one, configured through its builder.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultLoadSir;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = Collections.unmodifiableList(new ArrayList<>(builder.callbacks));
        defaultCallback = builder.defaultCallback;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this configuration the app-wide default. */
        public void commit() {
            // Nothing in this stub reads the stored default back, while the real LoadSir hands it
            // out through getDefault() to register pages.
            defaultLoadSir = new LoadSir(this);
        }
    }
}
