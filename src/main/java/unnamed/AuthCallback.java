package unnamed;

// Hears how an access-token request ended.
public interface AuthCallback {
    void onFailure(int code, String message);
}
