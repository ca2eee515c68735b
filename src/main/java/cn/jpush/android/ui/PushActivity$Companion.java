package cn.jpush.android.ui;

import unnamed.ConstructorMarker;

public final class PushActivity$Companion {
    private PushActivity$Companion() {
    }

    public PushActivity$Companion(ConstructorMarker constructorMarker) {
        this();
    }
}
