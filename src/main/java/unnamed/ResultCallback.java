package unnamed;

// The app's own result callback: a value on success, the exception on failure.
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Exception exception);
}
