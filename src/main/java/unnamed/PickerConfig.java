package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * Android-PickerView's PickerOptions: what a builder sets and its picker reads. A colour of 0 keeps the
 * layout's colour; backgroundColor -1 keeps the layout's dimmed background outside the picker.
 */
public final class PickerConfig {
    public Context context;
    /** The view the picker is added to; the Activity's decor view when left null. */
    public ViewGroup decorView;
    public int backgroundColor = -1;
    public boolean cancelable = true;

    public String title = "";
    public String cancelText = "";
    public String submitText = "";
    public String selectedLabel = "";
    /** Year, month, day, hour, minute, second: which wheels a date picker shows, and their labels. */
    public boolean[] visibleFields = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar calendar;
    public int textSize;

    public int textColor;
    public int accentColor;
    public int headerColor;
    public int dividerColor;
    public int buttonColor;
    public int titleTextColor;
    public int positiveColor;
    public int subtitleColor;
    public int selectedColor;
    public int wheelBackgroundColor;

    public DatePickerBuilder.OnDateSelectListener dateListener;
    public ListPickerBuilder.OnOptionSelectListener optionListener;
}
