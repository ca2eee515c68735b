/*
 * Kotlin companion holder with no state; the public constructor only delegates to the private one.
 */
package cn.jpush.android.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PushActivity$Companion {
    private PushActivity$Companion() {
    }

    public PushActivity$Companion(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
