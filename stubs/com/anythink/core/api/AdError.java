package com.anythink.core.api;

// Stand-in for the AnyThink (TopOn) ad SDK's AdError, which is not served as a plain jar: why a load or show failed.
public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return this.desc;
    }
}
