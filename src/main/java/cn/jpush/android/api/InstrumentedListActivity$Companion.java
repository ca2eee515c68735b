package cn.jpush.android.api;

import unnamed.ConstructorMarker;

public final class InstrumentedListActivity$Companion {
	private InstrumentedListActivity$Companion() {
	}

	public InstrumentedListActivity$Companion(ConstructorMarker constructorMarker) {
		this();
	}
}
