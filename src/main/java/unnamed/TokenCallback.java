package unnamed;

// Hears how an authorisation ended.
public interface TokenCallback {
    void onFailure(int code, String message);
}
