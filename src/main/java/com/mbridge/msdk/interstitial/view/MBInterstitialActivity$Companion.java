/*
 * Starts MBInterstitialActivity from the given context with no extras; checkNotNullParameter
 * rejects a null context before the Intent is built.
 */
package com.mbridge.msdk.interstitial.view;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

public final class MBInterstitialActivity$Companion {
    private MBInterstitialActivity$Companion() {
    }

    /**
     * The marker parameter only selects this constructor, which delegates to the private one.
     */
    public MBInterstitialActivity$Companion(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public final void start(@NotNull Context context) {
        Preconditions.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, MBInterstitialActivity.class));
    }
}
