/*
 * Shows styled date, date-time and list picker dialogs and passes each choice to a callback
 * supplied by the caller. Each public show method checks its arguments and builds a dialog through
 * a builder, taking colors from the context's resources. It then shows the dialog and returns it.
 * The builder's selection listener is a lambda that forwards to a private static helper, which
 * turns the picked Date into epoch milliseconds or a locale-formatted string, or looks up the
 * picked list item, before invoking the callback. The two format methods build the same strings
 * for the current time without any dialog, and every label, title and check message comes from
 * decodeString.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/**
 * Holds no state besides the singleton, so its methods can be called in any order and share
 * nothing between calls.
 */
public final class DateTimePickers {
    /**
     * Single shared instance: the constructor is private, so callers go through this field, and
     * showDateTimePickerDefault takes it as its first argument.
     */
    @NotNull
    public static final DateTimePickers instance = new DateTimePickers();

    private DateTimePickers() {
    }

    /**
     * Listener for showDateTimePicker: converts the picked Date to epoch milliseconds boxed as a
     * Long, which matches the callback's Function1<? super Long, Unit> type.
     */
    private static final void invokeWithTimeMillis(Function1 callback, Date date, View v) {
        NullChecks.checkNotNullParameter(callback, decodeString(new byte[]{}, new byte[]{}));
        callback.invoke(Long.valueOf(date.getTime()));
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorDecode(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;

        // The two class-name lengths cancel, so the loop runs exactly data.length times; for
        // example, 5 data bytes with a 2-byte key use key indexes 0, 1, 0, 1, 0.
        for (int i = 0; i < DateTimePickers.class.getName().length() + dataLen - DateTimePickers.class.getName().length(); i++) {
            // Wrapping the index back to 0 is what repeats the key; with an empty key and
            // non-empty data, key[0] is still read and throws ArrayIndexOutOfBoundsException.
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        // The returned array is the same object as data, so the caller's encoded array now holds
        // the decoded bytes.
        return data;
    }

    /**
     * Listener for showFormattedDatePicker: turns the picked Date into a day-level string, in the
     * same format that formatCurrentDate produces.
     */
    private static final void formatDateAndInvoke(Function1 callback, Date date, View v) {
        NullChecks.checkNotNullParameter(callback, decodeString(new byte[]{}, new byte[]{}));
        // getBestDateTimePattern reorders the skeleton and adds separators for the default locale,
        // so a US English locale gets a pattern such as MM/dd/yyyy rather than the raw yyyyMMdd.
        SimpleDateFormat format = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMdd"), Locale.getDefault());
        String formatted = format.format(date);
        NullChecks.checkNotNullExpressionValue(formatted, decodeString(new byte[]{}, new byte[]{}));

        callback.invoke(formatted);
    }

    /**
     * Bytes are XORed in place and then read as UTF-8, so any non-ASCII text must have been
     * encoded as its UTF-8 bytes before the XOR.
     */
    public static String decodeString(byte[] encoded, byte[] key) {
        byte[] decoded = xorDecode(encoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Listener for showListPicker: the first index reported by the list picker selects from the
     * same items list the dialog displays, so the index and the shown row agree.
     */
    private static final void pickListItem(Function1 callback, ArrayList items, int which, int option2, int option3, View v) {
        NullChecks.checkNotNullParameter(callback, decodeString(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(items, decodeString(new byte[]{}, new byte[]{}));
        // ArrayList.get throws IndexOutOfBoundsException if which lies outside 0..size-1.
        Object object = items.get(which);
        NullChecks.checkNotNullExpressionValue(object, decodeString(new byte[]{}, new byte[]{}));
        callback.invoke(object);
    }

    /**
     * Listener for showDatePicker: formats with a skeleton that adds hours and minutes, in the
     * same format that formatNow produces.
     */
    private static final void formatDateString(Function1 callback, Date date, View v) {
        NullChecks.checkNotNullParameter(callback, decodeString(new byte[]{}, new byte[]{}));
        SimpleDateFormat format = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMddHHmm"), Locale.getDefault());
        String formatted = format.format(date);
        NullChecks.checkNotNullExpressionValue(formatted, decodeString(new byte[]{}, new byte[]{}));

        callback.invoke(formatted);
    }

    /**
     * Listener for showStringListPicker; it works like pickListItem, looking up idx in the list
     * that was handed to setItems.
     */
    private static final void pickListItemValue(Function1 callback, ArrayList list, int idx, int option2, int option3, View v) {
        NullChecks.checkNotNullParameter(callback, decodeString(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(list, decodeString(new byte[]{}, new byte[]{}));
        Object object = list.get(idx);
        NullChecks.checkNotNullExpressionValue(object, decodeString(new byte[]{}, new byte[]{}));

        callback.invoke(object);
    }

    // Default-argument bridge: bit 2 of the mask means "initial" was omitted
    public static PickerDialog showDateTimePickerDefault(DateTimePickers pickers, Context context, long initial,
                                                         Function1 onPicked, int mask, Object marker) {
        // Only the bit with value 2 is tested: a mask of 2 or 3 replaces initial with the current
        // time, while a mask of 0 or 1 keeps the value passed in.
        if ((mask & 2) != 0) {
            initial = System.currentTimeMillis();
        }
        return pickers.showDateTimePicker(context, initial, onPicked);
    }

    @NotNull
    public final PickerDialog showDateTimePicker(@NotNull Context context, long initial,
                                                 @NotNull Function1<? super Long, Unit> onPicked) {
        // Fails fast on a null context or callback before any dialog is built.
        NullChecks.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(onPicked, decodeString(new byte[]{}, new byte[]{}));

        // Calendar.getInstance uses the default time zone, so the dialog starts at the local-time
        // fields of the initial instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initial);
        // The first five of six fields are visible, with six labels. The divider color -1 is
        // 0xFFFFFFFF, the same value as Color.WHITE. The lambda captures onPicked so that a
        // confirmed choice reaches invokeWithTimeMillis.
        PickerDialog dpd = new DatePickerBuilder(context, (date, v) -> invokeWithTimeMillis(onPicked, date, v))
                .setVisibleFields(new boolean[]{true, true, true, true, true, false})
                .setLabels(
                        decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}))
                .setTextColor(context.getColor(R.color.lm_picker_text))
                .setAccentColor(context.getColor(R.color.lm_picker_accent))
                .setHeaderColor(context.getColor(R.color.lm_picker_header))
                .setTextSize(18).setCancelable(false).setDividerColor(-1)
                .setButtonColor(context.getColor(R.color.lm_picker_button))
                .setTitle(decodeString(new byte[]{}, new byte[]{}))
                .setTitleTextColor(context.getColor(R.color.lm_picker_title))
                .setPositiveColor(context.getColor(R.color.lm_picker_positive))
                .setSubtitleColor(context.getColor(R.color.lm_picker_subtitle))
                .setCalendar(calendar)
                .build();
        // The dialog is shown before it is returned, so the caller gets one that is already on
        // screen; setCancelable(false) was applied during the build.
        dpd.show();
        NullChecks.checkNotNullExpressionValue(dpd, decodeString(new byte[]{}, new byte[]{}));

        return dpd;
    }

    @NotNull
    public final ListPickerDialog<String> showListPicker(@NotNull Context context,
                                                         @NotNull Function1<? super String, Unit> onSelected) {
        NullChecks.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(onSelected, decodeString(new byte[]{}, new byte[]{}));

        // This one list is both captured by the listener lambda and passed to setItems, so a
        // selected index is always looked up in the list on screen.
        ArrayList items = ListFactory.arrayListOf(new String[]{});
        ListPickerDialog selector = new ListPickerBuilder(
                context,
                (p1, p2, p3, p4) -> pickListItem(onSelected, items, p1, p2, p3, p4)
        )
                .setTitle(decodeString(new byte[]{}, new byte[]{}))
                .setTextColor(context.getColor(R.color.lm_picker_text))
                .setAccentColor(context.getColor(R.color.lm_picker_accent))
                .setBackgroundColor(context.getColor(R.color.lm_picker_background))
                .setTextSize(18)
                .setCancelable(false)
                .setDividerColor(-1)
                .setButtonColor(context.getColor(R.color.lm_picker_button))
                .setTitleTextColor(context.getColor(R.color.lm_picker_title))
                .setSelectedColor(context.getColor(R.color.lm_picker_selected))
                .setSubtitleColor(context.getColor(R.color.lm_picker_subtitle))
                .build();
        // Items are attached after build(), on the built dialog rather than through the builder.
        selector.setItems(items);

        // The selector is shown here and then returned, so the caller receives a dialog that is
        // already visible.
        selector.show();

        NullChecks.checkNotNullExpressionValue(selector, decodeString(new byte[]{}, new byte[]{}));

        return selector;
    }

    @NotNull
    public final PickerDialog showDatePicker(@NotNull Context context,
                                             @NotNull Function1<? super String, Unit> onPicked) {
        NullChecks.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(onPicked, decodeString(new byte[]{}, new byte[]{}));

        // Same field and color setup as showDateTimePicker, but with no setCalendar call, so the
        // starting position is whatever the builder defaults to; picks arrive as strings through
        // formatDateString.
        PickerDialog dpd = new DatePickerBuilder(context, (date, v) -> formatDateString(onPicked, date, v))
                .setVisibleFields(new boolean[]{true, true, true, true, true, false})
                .setLabels(decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}))
                .setTextColor(context.getColor(R.color.lm_picker_text))
                .setAccentColor(context.getColor(R.color.lm_picker_accent))
                .setHeaderColor(context.getColor(R.color.lm_picker_header))
                .setTextSize(18)
                .setCancelable(false)
                .setDividerColor(-1)
                .setButtonColor(context.getColor(R.color.lm_picker_button))
                .setTitle(decodeString(new byte[]{}, new byte[]{}))
                .setTitleTextColor(context.getColor(R.color.lm_picker_title))
                .setPositiveColor(context.getColor(R.color.lm_picker_positive))
                .setSubtitleColor(context.getColor(R.color.lm_picker_subtitle))
                .build();
        // Shown before returning, as in the other show methods.
        dpd.show();
        NullChecks.checkNotNullExpressionValue(dpd, decodeString(new byte[]{}, new byte[]{}));

        return dpd;
    }

    @NotNull
    public final String formatNow() {
        // Uses the same skeleton and locale as formatDateString, so the current time comes out in
        // the same form as a result from showDatePicker.
        SimpleDateFormat format = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMddHHmm"), Locale.getDefault());
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between calls or threads.
        String formatted = format.format(new Date());
        NullChecks.checkNotNullExpressionValue(formatted, decodeString(new byte[]{}, new byte[]{}));
        return formatted;
    }

    @NotNull
    public final PickerDialog showFormattedDatePicker(@NotNull Context context,
                                                      @NotNull Function1<? super String, Unit> onDate) {
        NullChecks.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(onDate, decodeString(new byte[]{}, new byte[]{}));

        // Only the first three of six fields are visible, so three real labels are paired with
        // three empty ones; picks reach formatDateAndInvoke as day-level strings.
        PickerDialog dpd = new DatePickerBuilder(context, (date, v) -> formatDateAndInvoke(onDate, date, v))
                .setVisibleFields(new boolean[]{true, true, true, false, false, false})
                .setLabels(decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}),
                        decodeString(new byte[]{}, new byte[]{}),
                        "", "", "")
                .setTextColor(context.getColor(R.color.lm_picker_text))
                .setAccentColor(context.getColor(R.color.lm_picker_accent))
                .setHeaderColor(context.getColor(R.color.lm_picker_header))
                .setTextSize(18).setCancelable(false).setDividerColor(-1)
                .setButtonColor(context.getColor(R.color.lm_picker_button))
                .setTitle(decodeString(new byte[]{}, new byte[]{}))
                .setTitleTextColor(context.getColor(R.color.lm_picker_title))
                .setPositiveColor(context.getColor(R.color.lm_picker_positive))
                .setSubtitleColor(context.getColor(R.color.lm_picker_subtitle))
                .build();
        // Shown before returning, matching the other dialog methods.
        dpd.show();
        NullChecks.checkNotNullExpressionValue(dpd, decodeString(new byte[]{}, new byte[]{}));

        return dpd;
    }

    @NotNull
    public final ListPickerDialog<String> showStringListPicker(@NotNull Context context,
                                                               @NotNull Function1<? super String, Unit> onSelected) {
        NullChecks.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(onSelected, decodeString(new byte[]{}, new byte[]{}));

        // As in showListPicker, the same list feeds both setItems and the listener, which keeps
        // the index lookup in pickListItemValue aligned with the displayed rows.
        ArrayList items = ListFactory.arrayListOf(new String[]{});
        ListPickerDialog selector = new ListPickerBuilder(
                context,
                (p1, p2, p3, p4) -> pickListItemValue(onSelected, items, p1, p2, p3, p4)
        )
                .setTitle(decodeString(new byte[]{}, new byte[]{}))
                .setTextColor(context.getColor(R.color.lm_picker_text))
                .setAccentColor(context.getColor(R.color.lm_picker_accent))
                .setBackgroundColor(context.getColor(R.color.lm_picker_background))
                .setTextSize(18)
                .setCancelable(false)
                .setDividerColor(-1)
                .setButtonColor(context.getColor(R.color.lm_picker_button))
                .setTitleTextColor(context.getColor(R.color.lm_picker_title))
                .setSelectedColor(context.getColor(R.color.lm_picker_selected))
                .setSubtitleColor(context.getColor(R.color.lm_picker_subtitle))
                .build();
        // Items are set on the built selector before it is shown.
        selector.setItems(items);

        selector.show();

        NullChecks.checkNotNullExpressionValue(selector, decodeString(new byte[]{}, new byte[]{}));

        return selector;
    }

    @NotNull
    public final String formatCurrentDate() {
        // Uses the yyyyMMdd skeleton, so the output matches what showFormattedDatePicker delivers
        // to its callback.
        SimpleDateFormat format = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMdd"), Locale.getDefault());
        String formatted = format.format(new Date());
        NullChecks.checkNotNullExpressionValue(formatted, decodeString(new byte[]{}, new byte[]{}));
        return formatted;
    }
}
