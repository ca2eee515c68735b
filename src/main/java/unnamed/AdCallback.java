package unnamed;

// What the screen that asked ActivityAdLoader for an ad hears: the ad started showing, or it ended (closed or failed to load).
public interface AdCallback {
    void onShow();

    void onClose();
}
