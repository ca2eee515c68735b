package unnamed;

// Stand-in for the sign-in service's requests: there is no sign-in service, so every request is refused.
public final class AuthRequester {
    public static final int NOT_AVAILABLE = -1;

    public void logout() {
    }

    public void fetchAccessToken(String uid, AuthCallback authCallback) {
        authCallback.onFailure(NOT_AVAILABLE, "sign-in service not available");
    }

    public void authorize(String uid, boolean silent, TokenCallback tokenCallback) {
        tokenCallback.onFailure(NOT_AVAILABLE, "sign-in service not available");
    }
}
