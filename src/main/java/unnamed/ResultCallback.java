package unnamed;

// The app's own result callback: a value on success, the exception on failure.
public interface Callback2 {
    void onSuccess(Object result);

    void onFailure(Exception exception);
}
