package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Android-PickerView's OptionsPickerView under another name: a PickerPopup with a title bar over
 * one wheel of items. Confirm hands the chosen position to the listener and dismisses; with no items there is
 * nothing to choose, so confirm only dismisses.
 */
public class ListPickerDialog<T> extends PickerPopup {
    private List<T> items = new ArrayList<>();
    private final NumberPicker wheel;

    public ListPickerDialog(PickerConfig config) {
        super(config.context);
        this.config = config;
        initView();
        initAnimations();
        setTouchEnabled(config.cancelable);
        LinearLayout row = PickerDialog.buildContent(this, config, this::submit);
        wheel = PickerDialog.addWheel(row, config, 0, 0, 0, config.selectedLabel,
                config.selectedColor != 0 ? config.selectedColor : config.accentColor);
        setItems(items);
    }

    public void setItems(List<T> newItems) {
        items = newItems != null ? newItems : new ArrayList<>();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(labels);
        }
        wheel.setValue(0);
        wheel.setVisibility(items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    private void submit(View view) {
        if (!items.isEmpty() && config.optionListener != null) {
            config.optionListener.onOptionSelect(wheel.getValue(), 0, 0, view);
        }
        dismiss();
    }
}
