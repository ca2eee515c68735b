package unnamed;

// The sign-in SDK's public calls.
public interface SdkConfig {
    boolean isValid(String uid);

    void logout();

    void fetchAccessToken(String uid, AuthCallback authCallback);

    void authorize(String uid, TokenCallback tokenCallback);
}
