package com.anythink.core.api;

// Stand-in for the AnyThink (TopOn) ad SDK's AdError, which is not served as a plain jar: why a load or show failed.
public class AdError {
}
