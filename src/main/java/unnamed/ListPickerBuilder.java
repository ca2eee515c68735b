package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Android-PickerView's OptionsPickerBuilder under another name. It carries both member sets its
 * callers use (setTitleText / setSelectedLabel / setSubmitText, and setTitle with the colour setters). build() makes
 * the ListPickerDialog, which hands the chosen position to the listener.
 */
public final class ListPickerBuilder {
    /** Told the chosen positions (one column: the first) and the view that confirmed them. */
    public interface OnOptionSelectListener {
        void onOptionSelect(int option1, int option2, int option3, View view);
    }

    private final PickerConfig config = new PickerConfig();

    public ListPickerBuilder(Context context, OnOptionSelectListener listener) {
        config.context = context;
        config.optionListener = listener;
    }

    public ListPickerBuilder setTitleText(String title) {
        config.title = title;
        return this;
    }

    public ListPickerBuilder setTitle(String title) {
        return setTitleText(title);
    }

    /** The label shown beside the wheel. */
    public ListPickerBuilder setSelectedLabel(String label) {
        config.selectedLabel = label;
        return this;
    }

    public ListPickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public ListPickerBuilder setCancelable(boolean cancelable) {
        config.cancelable = cancelable;
        return this;
    }

    public ListPickerBuilder setTextSize(int sp) {
        config.textSize = sp;
        return this;
    }

    public ListPickerBuilder setTextColor(int color) {
        config.textColor = color;
        return this;
    }

    public ListPickerBuilder setAccentColor(int color) {
        config.accentColor = color;
        return this;
    }

    /** The background of the wheel area. */
    public ListPickerBuilder setBackgroundColor(int color) {
        config.wheelBackgroundColor = color;
        return this;
    }

    public ListPickerBuilder setDividerColor(int color) {
        config.dividerColor = color;
        return this;
    }

    public ListPickerBuilder setButtonColor(int color) {
        config.buttonColor = color;
        return this;
    }

    public ListPickerBuilder setTitleTextColor(int color) {
        config.titleTextColor = color;
        return this;
    }

    public ListPickerBuilder setSelectedColor(int color) {
        config.selectedColor = color;
        return this;
    }

    public ListPickerBuilder setSubtitleColor(int color) {
        config.subtitleColor = color;
        return this;
    }

    public <T> ListPickerDialog<T> build() {
        return new ListPickerDialog<>(config);
    }
}
