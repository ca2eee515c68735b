/*
 * An Android screen for entering one record: the user picks a unit from a list, picks a year and
 * month, and types an amount and a consumption text, then saves. onCreate reads the record type
 * from the launching intent into recordType, and initView binds the widgets and sets labels and
 * hints according to that type. bindClickListeners then wires the unit picker, date picker and
 * submit button. The picker callbacks store their choices in selectedUnit and selectedDate, which
 * submit validates together with the two text inputs before building a RecordItem, saving it
 * through RecordRepository and finishing with RESULT_OK.
 */
package cn.veltelio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.RecordItem;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DatePickerBuilder;
import unnamed.ListFactory;
import unnamed.ListPickerBuilder;
import unnamed.ListPickerDialog;
import unnamed.ParamChecks;
import unnamed.RecordRepository;
import unnamed.TextSearchKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewActivity extends BaseActivity {

    // XORs the data in place with the key, repeating the key as needed
    public static byte[] xorBytes7(byte[] data, byte[] key) {
        // Works in place: the caller's data array is overwritten and the same array object is
        // returned, so callers must not reuse the original bytes.
        int dataSize = data.length;
        int keySize = key.length;
        int keyIndex = 0;
        int dataIndex = 0;
        // The added and subtracted class-name lengths cancel, so the loop runs exactly once per
        // data byte; empty data skips the loop and is returned unchanged.
        while (dataIndex < dataSize + WebViewActivity.class.getName().length() - WebViewActivity.class.getName().length()) {
            // Wraps the key around; with a 5-byte data array and a 2-byte key the key indices used
            // are 0, 1, 0, 1, 0.
            if (keyIndex >= keySize) {
                keyIndex = 0;
            }
            // A key of length zero with non-empty data reaches key[0] here and throws
            // ArrayIndexOutOfBoundsException.
            data[dataIndex] = (byte) (data[dataIndex] ^ key[keyIndex]);
            dataIndex++;
            keyIndex++;
        }
        return data;
    }

    /**
     * Decodes the XOR result as UTF-8; because xorBytes7 works in place, the data array passed in
     * holds the decoded bytes afterwards.
     */
    public static String decodeString5(byte[] data, byte[] key) {
        byte[] decoded = xorBytes7(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Set only by onOptionSelected; submit refuses to save while it is still empty.
     */
    @NotNull
    public String selectedUnit = "";

    /**
     * Set only by onDateSet to the formatted year and month; submit refuses to save while it is
     * still empty.
     */
    @NotNull
    public String selectedDate = "";

    /**
     * The option picker shows this list, and onOptionSelected reads it by the first wheel index,
     * so the indices it receives must be within its size.
     */
    @NotNull
    public final List<String> units = ListFactory.createList(new String[]{});
    public TextView infoView;
    public TextView summaryView;
    public TextView titleView;
    public TextView pickerView;
    public TextView dateView;
    public EditText amountInput;
    public EditText consumptionInput;
    public Button submitButton;
    /**
     * Filled in onCreate from the intent extra or its default, and read by initView,
     * showOptionPicker and submit to choose wording and to tag the saved record.
     */
    public String recordType;

    /**
     * Closes the screen without setting a result, unlike submit, which sets RESULT_OK first.
     */
    public static final void onBackClicked(WebViewActivity webViewActivity, View view) {
        ParamChecks.checkNotNullParameter(webViewActivity, decodeString5(new byte[]{}, new byte[]{}));
        webViewActivity.finish();
    }

    /**
     * Must run after setContentView, because every findViewById here looks in the layout set in
     * onCreate; the casts assume each id names a TextView, EditText or Button in that layout.
     */
    public final void initView() {
        final int infoBackViewId = R.id.mmMmmnmnnmmmMn;
        final int infoPageViewId = R.id.llL1lLlLlLlL1ll1l;
        final int summaryTitleId = R.id.nnNmnNnNnNnnmnnN;
        final int firstPageTextId = R.id.llLlLlLlllLllLllL1;
        final int dateSelectId = R.id.oOoooooooOooOoOoOOo;
        final int numberTodayId = R.id.oOOooOooOooOoOoOOooOo;
        final int resultInputId = R.id.nmmmnnNnNmnnN;
        final int remarkInputId = R.id.oOoOOoOoooOOoOo;
        final int quickSubmitId = R.id.nnNmmnnmnNnNnNnNnN;

        // Unlike the other views, this lookup has no null check before setOnClickListener is
        // called on it.
        ImageView infoBack = findViewById(infoBackViewId);
        View infoPageView = findViewById(infoPageViewId);
        ParamChecks.checkNotNullExpressionValue(infoPageView, decodeString5(new byte[]{}, new byte[]{}));
        this.infoView = (TextView) infoPageView;
        infoBack.setOnClickListener(ignored -> onBackClicked(this, ignored));
        View summaryTextView = findViewById(summaryTitleId);
        ParamChecks.checkNotNullExpressionValue(summaryTextView, decodeString5(new byte[]{}, new byte[]{}));
        this.summaryView = (TextView) summaryTextView;
        View titleTextView = findViewById(firstPageTextId);
        ParamChecks.checkNotNullExpressionValue(titleTextView, decodeString5(new byte[]{}, new byte[]{}));
        this.titleView = (TextView) titleTextView;
        View pickerTextView = findViewById(dateSelectId);
        ParamChecks.checkNotNullExpressionValue(pickerTextView, decodeString5(new byte[]{}, new byte[]{}));
        this.pickerView = (TextView) pickerTextView;
        View dateTextView = findViewById(numberTodayId);
        ParamChecks.checkNotNullExpressionValue(dateTextView, decodeString5(new byte[]{}, new byte[]{}));
        this.dateView = (TextView) dateTextView;
        View amountEditText = findViewById(resultInputId);
        ParamChecks.checkNotNullExpressionValue(amountEditText, decodeString5(new byte[]{}, new byte[]{}));
        this.amountInput = (EditText) amountEditText;
        View consumptionEditText = findViewById(remarkInputId);
        ParamChecks.checkNotNullExpressionValue(consumptionEditText, decodeString5(new byte[]{}, new byte[]{}));
        this.consumptionInput = (EditText) consumptionEditText;
        View submitTextView = findViewById(quickSubmitId);
        ParamChecks.checkNotNullExpressionValue(submitTextView, decodeString5(new byte[]{}, new byte[]{}));
        this.submitButton = (Button) submitTextView;
        // Both branches below set the same five widgets, differing only in the decoded texts, so a
        // new label must be added to both.
        String type = this.recordType;
        if (type == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            type = null;
        }
        // Picks the wording by comparing recordType with one decoded type name; any other value
        // falls through to the second set of texts.
        if (ParamChecks.equalsText(type, decodeString5(new byte[]{}, new byte[]{}))) {
            TextView view = this.infoView;
            if (view == null) {
                ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
                view = null;
            }
            view.setText(decodeString5(new byte[]{}, new byte[]{}));
            TextView summaryText = this.summaryView;
            if (summaryText == null) {
                ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
                summaryText = null;
            }
            summaryText.setText(decodeString5(new byte[]{}, new byte[]{}));
            TextView titleText = this.titleView;
            if (titleText == null) {
                ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
                titleText = null;
            }
            titleText.setText(decodeString5(new byte[]{}, new byte[]{}));
            TextView pickerText = this.pickerView;
            if (pickerText == null) {
                ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
                pickerText = null;
            }
            pickerText.setHint(decodeString5(new byte[]{}, new byte[]{}));
            TextView consumptionText = this.consumptionInput;
            if (consumptionText == null) {
                ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
                consumptionText = null;
            }
            consumptionText.setHint(decodeString5(new byte[]{}, new byte[]{}));
            // Returns early so the second branch's texts do not overwrite the first.
            return;
        }
        TextView view2 = this.infoView;
        if (view2 == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            view2 = null;
        }
        view2.setText(decodeString5(new byte[]{}, new byte[]{}));
        TextView summaryText2 = this.summaryView;
        if (summaryText2 == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            summaryText2 = null;
        }
        summaryText2.setText(decodeString5(new byte[]{}, new byte[]{}));
        TextView titleText2 = this.titleView;
        if (titleText2 == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            titleText2 = null;
        }
        titleText2.setText(decodeString5(new byte[]{}, new byte[]{}));
        TextView pickerText2 = this.pickerView;
        if (pickerText2 == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            pickerText2 = null;
        }
        pickerText2.setHint(decodeString5(new byte[]{}, new byte[]{}));
        TextView consumptionText2 = this.consumptionInput;
        if (consumptionText2 == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            consumptionText2 = null;
        }
        consumptionText2.setHint(decodeString5(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the view fields that initView assigns, so it must be called after initView, as
     * onCreate does.
     */
    public final void bindClickListeners() {
        View pickerView = this.pickerView;
        if (pickerView == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            pickerView = null;
        }
        // Each listener goes through a static helper that receives the activity explicitly instead
        // of calling the instance method directly.
        pickerView.setOnClickListener(v -> onPickerClicked(WebViewActivity.this, v));

        View dateView = this.dateView;
        if (dateView == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            dateView = null;
        }
        dateView.setOnClickListener(v -> onDateClicked(WebViewActivity.this, v));

        View submitButton = this.submitButton;
        if (submitButton == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            submitButton = null;
        }
        submitButton.setOnClickListener(v -> onSubmitClicked(WebViewActivity.this, v));
    }

    public static final void onPickerClicked(WebViewActivity webViewActivity, View view) {
        ParamChecks.checkNotNullParameter(webViewActivity, decodeString5(new byte[]{}, new byte[]{}));
        webViewActivity.showOptionPicker();
    }

    /**
     * Only firstIndex is used: the picker is filled with a single list, so the second and third
     * indices are ignored.
     */
    public static final void onOptionSelected(WebViewActivity webViewActivity, int firstIndex, int secondIndex, int thirdIndex, View view) {
        ParamChecks.checkNotNullParameter(webViewActivity, decodeString5(new byte[]{}, new byte[]{}));
        // Stores the chosen entry first, so the label and the later submit both read the same
        // value.
        webViewActivity.selectedUnit = webViewActivity.units.get(firstIndex);
        TextView pickerText = webViewActivity.pickerView;
        if (pickerText == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            pickerText = null;
        }
        pickerText.setText(webViewActivity.selectedUnit);
    }

    public static final void onDateClicked(WebViewActivity webViewActivity, View view) {
        ParamChecks.checkNotNullParameter(webViewActivity, decodeString5(new byte[]{}, new byte[]{}));
        webViewActivity.showDatePicker();
    }

    public static final void onDateSet(WebViewActivity webViewActivity, Date date, View view) {
        ParamChecks.checkNotNullParameter(webViewActivity, decodeString5(new byte[]{}, new byte[]{}));
        // getBestDateTimePattern turns the year-month skeleton into the locale's own ordering and
        // separators, so the stored text holds only year and month, laid out per locale.
        String dateText = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMM"), Locale.getDefault()).format(date);
        ParamChecks.checkNotNullExpressionValue(dateText, decodeString5(new byte[]{}, new byte[]{}));
        // This formatted text is what submit saves, so records made under different locales can
        // carry differently laid-out dates.
        webViewActivity.selectedDate = dateText;
        TextView dateTextView = webViewActivity.dateView;
        if (dateTextView == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            dateTextView = null;
        }
        dateTextView.setText(webViewActivity.selectedDate);
    }

    public static final void onSubmitClicked(WebViewActivity webViewActivity, View view) {
        ParamChecks.checkNotNullParameter(webViewActivity, decodeString5(new byte[]{}, new byte[]{}));
        webViewActivity.submit();
    }

    /**
     * The title text depends on recordType in the same way as the labels in initView; the label
     * and submit texts are fixed.
     */
    public final void showOptionPicker() {
        // The lambda passes all three wheel indices and the view on to onOptionSelected.
        ListPickerBuilder builder = new ListPickerBuilder(
                this,
                (firstIndex, secondIndex, thirdIndex, v) -> onOptionSelected(WebViewActivity.this, firstIndex, secondIndex, thirdIndex, v)
        );
        String type = this.recordType;
        if (type == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            type = null;
        }
        ListPickerDialog picker = builder
                .setTitleText(ParamChecks.equalsText(type, decodeString5(new byte[]{}, new byte[]{})) ? decodeString5(new byte[]{}, new byte[]{}) : decodeString5(new byte[]{}, new byte[]{}))
                .setSelectedLabel(decodeString5(new byte[]{}, new byte[]{}))
                .setSubmitText(decodeString5(new byte[]{}, new byte[]{}))
                .build();
        // Items are set on the built dialog before show, so the list contents at this moment are
        // what the user sees.
        picker.setItems(this.units);
        picker.show();
    }

    /**
     * The Calendar instance is created but never passed to the builder, so the picker opens with
     * the builder's own starting date.
     */
    public final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // 构建日期选择器，只显示 年/月
        DatePickerBuilder picker = new DatePickerBuilder(this, (date, view) -> {
                    WebViewActivity.onDateSet(WebViewActivity.this, date, view);
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText(decodeString5(new byte[]{}, new byte[]{}))
                .setCancelText(decodeString5(new byte[]{}, new byte[]{}))
                .setSubmitText(decodeString5(new byte[]{}, new byte[]{}));
        // Each tap builds a new dialog; nothing from an earlier pick is passed back in.
        picker.build().show();
    }

    /**
     * Checks the fields in a fixed order (unit, date, amount, consumption) and stops at the first
     * one missing, so the user sees one toast per tap.
     */
    public final void submit() {
        String checkedType = null;
        // checkedType stays null until recordType is read; it only chooses the wording of the
        // message.
        if (TextUtils.isEmpty(this.selectedUnit)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(decodeString5(new byte[]{}, new byte[]{}));
            final String type = this.recordType;
            if (type == null) {
                ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            } else {
                checkedType = type;
            }
            // The middle of the message depends on the type, in the same way as the picker title.
            stringBuilder.append(ParamChecks.equalsText(checkedType, decodeString5(new byte[]{}, new byte[]{})) ? decodeString5(new byte[]{}, new byte[]{}) : decodeString5(new byte[]{}, new byte[]{}));
            stringBuilder.append(decodeString5(new byte[]{}, new byte[]{}));
            Toast.makeText(this, stringBuilder.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        // selectedDate is only set by the date picker callback, so typing elsewhere cannot satisfy
        // this check.
        if (TextUtils.isEmpty(this.selectedDate)) {
            Toast.makeText(this, decodeString5(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        EditText editText = this.amountInput;
        if (editText == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            editText = null;
        }
        // The amount is stored as the text left after TextSearchKt.trim; nothing here parses it as
        // a number.
        String amount = TextSearchKt.trim(editText.getText().toString()).toString();
        // An amount that trims to nothing is rejected here.
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(this, decodeString5(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        EditText editText2 = this.consumptionInput;
        if (editText2 == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            editText2 = null;
        }
        // Treated like the amount: trimmed text, required to be non-empty, saved as text.
        final String consumption = TextSearchKt.trim(editText2.getText().toString()).toString();
        if (TextUtils.isEmpty(consumption)) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(decodeString5(new byte[]{}, new byte[]{}));
            final String type = this.recordType;
            if (type == null) {
                ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            } else {
                checkedType = type;
            }
            stringBuilder2.append(ParamChecks.equalsText(checkedType, decodeString5(new byte[]{}, new byte[]{})) ? decodeString5(new byte[]{}, new byte[]{}) : decodeString5(new byte[]{}, new byte[]{}));
            Toast.makeText(this, stringBuilder2.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        String type = this.recordType;
        if (type == null) {
            ParamChecks.throwUninitialized(decodeString5(new byte[]{}, new byte[]{}));
            type = null;
        }

        // The current time in milliseconds goes into the first field, followed by the type, the
        // two selections and the two trimmed texts in this order.
        RecordItem record = new RecordItem(
                System.currentTimeMillis(),
                type,
                this.selectedUnit,
                this.selectedDate,
                amount,
                consumption
        );
        // Saves through the shared repository instance with this activity passed as the context.
        RecordRepository.INSTANCE.save(this, record);
        // RESULT_OK is set only on this path; leaving through the back button sets no result.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sets the layout, then resolves the type, then binds views and then listeners; initView needs
     * both the layout and recordType.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i111i1ii1iIii);

        // The extra's key and the fallback value are both decoded strings.
        String typeExtra = getIntent().getStringExtra(decodeString5(new byte[]{}, new byte[]{}));
        // A launching intent without the extra still gets a type, so recordType is non-null for
        // the screen's lifetime.
        if (typeExtra == null) {
            typeExtra = decodeString5(new byte[]{}, new byte[]{});
        }
        this.recordType = typeExtra;

        // initView sets the widget fields that bindClickListeners reads, so these two calls cannot
        // be swapped.
        initView();
        bindClickListeners();
    }
}
