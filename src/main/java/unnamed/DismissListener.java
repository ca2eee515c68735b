package unnamed;

/**
 * Android-PickerView's OnDismissListener under the name the decompiler gave it: told with the picker once it is gone.
 */
public interface DismissListener {
    void onDismiss(Object picker);
}
