/*
 * Stores the application context in a static field when the process starts, so code without a
 * Context can read it through appContext or Companion.getContext(). The field is null until
 * onCreate has run.
 */
package com.zentevan.enttrace.init;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

// The application: keeps the application context for the code that reads it statically.
public final class App extends Application {
    public static final Companion Companion = new Companion(null);
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it statically holds no
        // screen in memory.
        appContext = getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Context getContext() {
            return appContext;
        }
    }
}
