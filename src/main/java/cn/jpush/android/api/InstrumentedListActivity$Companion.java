/*
 * Holds the activity's static Companion instance; the marker-taking constructor just delegates to
 * the private one.
 */
package cn.jpush.android.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InstrumentedListActivity$Companion {
	private InstrumentedListActivity$Companion() {
	}

	public InstrumentedListActivity$Companion(DefaultConstructorMarker constructorMarker) {
		this();
	}
}
