package unnamed;

/**
 * Android-PickerView's OnDismissListener under another name: told with the picker once it is gone.
 */
public interface DismissListener {
    void onDismiss(Object picker);
}
