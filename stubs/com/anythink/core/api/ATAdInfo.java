package com.anythink.core.api;

// Stand-in for the AnyThink (TopOn) ad SDK's ATAdInfo, which is not served as a plain jar: the facts of a shown ad.
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return this.placementId;
    }
}
