/*
 * Shows a month calendar with details for the chosen day. When a day is selected, the activity
 * fills text views with its Gregorian date and a formatted time, plus the lunar month, day and
 * year texts and two festival lists from LunarCalendar. onCreate binds every view by id and wires
 * the previous and next buttons to page the CalendarView. It then installs CustomMonthView and the
 * selection listener, and last calls showToday to move the calendar to the current date. The view
 * fields are set only in onCreate, so showToday and the click handlers depend on it having run
 * first.
 */
package com.valratra.im.uikit.chatlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.zentevan.enttrace.R;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.CalendarDay;
import unnamed.CollectionUtils;
import unnamed.CustomMonthView;
import unnamed.LunarCalendar;
import unnamed.Preconditions;
import unnamed.TimeFormatter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatListActivity extends BaseActivity {
    /**
     * Each view field is public and stays null until onCreate looks it up by id. Every method that
     * reads one first checks it for null and passes an unset field to Preconditions before using
     * it.
     */
    public CalendarView calendarView;
    public TextView dayNumberText;
    public TextView festivalText;
    public View footerView;
    public View headerView;
    public TextView lunarDateText;
    public TextView lunarSubtitleText;
    public RecyclerView listView;
    public ImageView nextButton;
    public TextView otherFestivalText;
    public ImageView prevButton;
    public TextView selectedDateText;
    public RecyclerView secondListView;
    public TextView weekText;
    public TextView yearMonthText;

    /**
     * The static getters below let the anonymous selection listener in onCreate reach the
     * activity's views through an explicit instance. Each returns the field as it is, which is
     * null if onCreate has not bound it yet.
     */
    public static final TextView getLunarDateText(ChatListActivity activity) {
        return activity.lunarDateText;
    }

    public static final TextView getYearMonthText(ChatListActivity activity) {
        return activity.yearMonthText;
    }

    public static final TextView getWeekText(ChatListActivity activity) {
        return activity.weekText;
    }

    public static final TextView getSelectedDateText(ChatListActivity activity) {
        return activity.selectedDateText;
    }

    public static final TextView getOtherFestivalText(ChatListActivity activity) {
        return activity.otherFestivalText;
    }

    public static final TextView getFestivalText(ChatListActivity activity) {
        return activity.festivalText;
    }

    /**
     * Moves the calendar to the current date and writes today's day number and a month-day text
     * into two header views. It reads calendarView, dayNumberText and lunarSubtitleText, so
     * onCreate calls it only after all three are bound.
     */
    public final void showToday() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the 1-to-12 month that
        // scrollToCalendar is given; in January the field returns 0 and 1 is passed.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        CalendarView calendarView = this.calendarView;
        if (calendarView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
            calendarView = null;
        }
        calendarView.scrollToCalendar(year, month, day);
        TextView textView = this.dayNumberText;
        if (textView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
            textView = null;
        }
        textView.setText(String.valueOf(day));
        TextView textView2 = this.lunarSubtitleText;
        if (textView2 == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
            textView2 = null;
        }
        // Month and day are joined as decimal digits with nothing between them, so March 7 yields
        // the text 37 and November 12 yields 1112.
        textView2.setText(month + "" + day + "");
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be inflated before any findViewById call, because every lookup below
        // searches this content view.
        setContentView(R.layout.nnNnNnNnNnNnnNm);
        View findViewById = findViewById(R.id.oOooOOoOOoooooOOo);
        // Each lookup result is checked for null before the cast; a view of the wrong type would
        // still fail at the cast with ClassCastException.
        Preconditions.checkNotNullExpressionValue(findViewById, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.listView = (RecyclerView) findViewById;
        View findViewById2 = findViewById(R.id.nnNnNmmnNnmnmm);
        Preconditions.checkNotNullExpressionValue(findViewById2, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.secondListView = (RecyclerView) findViewById2;
        View findViewById3 = findViewById(R.id.i1iIiIiIiIiiiIiIiIiI);
        Preconditions.checkNotNullExpressionValue(findViewById3, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.prevButton = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.l1l1lL1l1llLllL);
        Preconditions.checkNotNullExpressionValue(findViewById4, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.nextButton = (ImageView) findViewById4;
        View findViewById5 = findViewById(R.id.oOoOOoOoOooOooOOoo);
        Preconditions.checkNotNullExpressionValue(findViewById5, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.selectedDateText = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.mnnnmnmMnnmnm);
        Preconditions.checkNotNullExpressionValue(findViewById6, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.yearMonthText = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.nmmmnnmnnNnNmn);
        Preconditions.checkNotNullExpressionValue(findViewById7, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.lunarDateText = (TextView) findViewById7;
        View findViewById8 = findViewById(R.id.l1lL1lLll1l1lL);
        Preconditions.checkNotNullExpressionValue(findViewById8, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.weekText = (TextView) findViewById8;
        View findViewById9 = findViewById(R.id.oOOoOoOOoOooOoOOoOoOO);
        Preconditions.checkNotNullExpressionValue(findViewById9, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.festivalText = (TextView) findViewById9;
        View findViewById10 = findViewById(R.id.nnNnNnmmnnmmnNm);
        Preconditions.checkNotNullExpressionValue(findViewById10, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.otherFestivalText = (TextView) findViewById10;
        View findViewById11 = findViewById(R.id.oOooOoOOooOoooOoOo);
        Preconditions.checkNotNullExpressionValue(findViewById11, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.footerView = findViewById11;
        View findViewById12 = findViewById(R.id.oOOoOoOoOoOoOOoOoOooOOo);
        Preconditions.checkNotNullExpressionValue(findViewById12, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.headerView = findViewById12;
        // The local calendarView starts as null here and is replaced by the field further down
        // only when that field is set.
        ImageView imageView = this.prevButton;
        CalendarView calendarView = null;
        if (imageView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
            imageView = null;
        }
        // The buttons get their listeners before calendarView is bound. This works because the
        // handlers read the field only when clicked, and by then onCreate has finished.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChatListActivity.onPrevButtonClick(ChatListActivity.this, view);
            }
        });
        ImageView imageView2 = this.nextButton;
        if (imageView2 == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
            imageView2 = null;
        }
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChatListActivity.onNextButtonClick(ChatListActivity.this, view);
            }
        });
        View findViewById13 = findViewById(R.id.nmmnnNnnNnNnNnN);
        Preconditions.checkNotNullExpressionValue(findViewById13, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.calendarView = (CalendarView) findViewById13;
        View findViewById14 = findViewById(R.id.llLllL11lLlll11);
        Preconditions.checkNotNullExpressionValue(findViewById14, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.dayNumberText = (TextView) findViewById14;
        View findViewById15 = findViewById(R.id.l1lL111llLlLllLl);
        Preconditions.checkNotNullExpressionValue(findViewById15, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.lunarSubtitleText = (TextView) findViewById15;
        CalendarView calendarView2 = this.calendarView;
        if (calendarView2 == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
            calendarView2 = null;
        }
        // CustomMonthView is given as the class the calendar uses for its month pages; this is
        // done on the freshly bound view before the listener is attached.
        calendarView2.setMonthView(CustomMonthView.class);
        CalendarView calendarView3 = this.calendarView;
        if (calendarView3 == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
        } else {
            calendarView = calendarView3;
        }
        // The selection listener turns each chosen CalendarDay into the texts of five views,
        // reading those views through the static getters.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(@Nullable CalendarDay calendarDay) {
            }

            @Override
            public void onCalendarSelect(@NotNull CalendarDay day, boolean isClick) {
                Preconditions.checkNotNullParameter(day, xorDecodeToString(new byte[]{}, new byte[]{}));
                int year = day.getYear();
                int month = day.getMonth();
                int dayOfMonth = day.getDay();
                TextView selectedDateText = ChatListActivity.getSelectedDateText(ChatListActivity.this);
                if (selectedDateText == null) {
                    Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
                    selectedDateText = null;
                }
                // Year, month and day are joined with no separators. Then come a string from
                // xorDecodeToString and the day's millisecond value as formatted by TimeFormatter.
                selectedDateText.setText(year + "" + month + "" + dayOfMonth + xorDecodeToString(new byte[]{}, new byte[]{}) + TimeFormatter.format(day.getTimeInMillis()));
                TextView yearMonthText = ChatListActivity.getYearMonthText(ChatListActivity.this);
                if (yearMonthText == null) {
                    Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
                    yearMonthText = null;
                }
                yearMonthText.setText(year + "" + month + "");
                // The lunar date is built from the same millisecond value as the Gregorian text,
                // so both describe one instant.
                LunarCalendar lunar = LunarCalendar.fromDate(new Date(day.getTimeInMillis()));
                TextView lunarDateText = ChatListActivity.getLunarDateText(ChatListActivity.this);
                if (lunarDateText == null) {
                    Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
                    lunarDateText = null;
                }
                lunarDateText.setText(xorDecodeToString(new byte[]{}, new byte[]{}) + lunar.getMonthText() + "" + lunar.getDayText());
                TextView weekText = ChatListActivity.getWeekText(ChatListActivity.this);
                if (weekText == null) {
                    Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
                    weekText = null;
                }
                // The text is built in this order: the lunar year text, an opening parenthesis,
                // the year note, a string from xorDecodeToString, then the lunar month and day
                // texts joined directly.
                StringBuilder sb = new StringBuilder();
                sb.append(lunar.getYearText());
                sb.append('(');
                sb.append(lunar.getYearNote());
                sb.append(xorDecodeToString(new byte[]{}, new byte[]{}));
                sb.append(lunar.getMonthText());
                sb.append("");
                sb.append(lunar.getDayText());
                weekText.setText(sb.toString());
                TextView festivalText = ChatListActivity.getFestivalText(ChatListActivity.this);
                if (festivalText == null) {
                    Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
                    festivalText = null;
                }
                List<String> festivals = lunar.getFestivals();
                // The festival list is checked for null and then joined into one string by
                // CollectionUtils, using a separator from xorDecodeToString; the remaining
                // arguments are passed as given.
                Preconditions.checkNotNullExpressionValue(festivals, xorDecodeToString(new byte[]{}, new byte[]{}));
                festivalText.setText(CollectionUtils.joinToString(festivals, xorDecodeToString(new byte[]{}, new byte[]{}), null, null, 0, null, null, 62, null));
                TextView otherFestivalText = ChatListActivity.getOtherFestivalText(ChatListActivity.this);
                if (otherFestivalText == null) {
                    Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
                    otherFestivalText = null;
                }
                // Same steps as for the main festivals, but with the second festival list, so the
                // two views are filled independently for each selected day.
                List<String> otherFestivals = lunar.getOtherFestivals();
                Preconditions.checkNotNullExpressionValue(otherFestivals, xorDecodeToString(new byte[]{}, new byte[]{}));
                otherFestivalText.setText(CollectionUtils.joinToString(otherFestivals, xorDecodeToString(new byte[]{}, new byte[]{}), null, null, 0, null, null, 62, null));
            }
        });
        // Runs last, after every view and the listener are in place, so showToday finds its three
        // views bound.
        showToday();
    }

    /**
     * Pages the calendar forward with scrollToNext. The activity is passed in explicitly because
     * the button's click listener calls this static method.
     */
    public static final void onNextButtonClick(ChatListActivity chatListActivity, View view) {
        Preconditions.checkNotNullParameter(chatListActivity, xorDecodeToString(new byte[]{}, new byte[]{}));
        CalendarView calendarView = chatListActivity.calendarView;
        if (calendarView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
            calendarView = null;
        }
        calendarView.scrollToNext();
    }

    /**
     * Counterpart of onNextButtonClick that pages the calendar backwards with scrollToPre.
     */
    public static final void onPrevButtonClick(ChatListActivity chatListActivity, View view) {
        Preconditions.checkNotNullParameter(chatListActivity, xorDecodeToString(new byte[]{}, new byte[]{}));
        CalendarView calendarView = chatListActivity.calendarView;
        if (calendarView == null) {
            Preconditions.throwUninitializedPropertyAccessException(xorDecodeToString(new byte[]{}, new byte[]{}));
            calendarView = null;
        }
        calendarView.scrollToPre();
    }

    // XORs the input in place with a repeating key.
    public static byte[] xorBytes10(byte[] input, byte[] key) {
        // The key index wraps to zero when it reaches the key length, so a 3-byte key is applied
        // as key bytes 0, 1, 2, 0, 1 to a 5-byte input. The input array itself is changed and then
        // returned. An empty key with a non-empty input reaches key[0] and throws
        // ArrayIndexOutOfBoundsException.
        int keyIndex = 0;
        int nameLength = ChatListActivity.class.getName().length();
        // The class name length is added and then subtracted, so the bound equals input.length and
        // each input byte is XORed exactly once.
        for (int i = 0; i < input.length + nameLength - nameLength; i++) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            // Each byte is XORed with the current key byte; for example 0x41 XOR 0x03 gives 0x42,
            // and applying the same key again restores 0x41.
            input[i] ^= key[keyIndex];
            keyIndex++;
        }
        return input;
    }

    /**
     * Decodes the XORed bytes as UTF-8. Because xorBytes10 works in place, the array passed as
     * encoded is overwritten with the result.
     */
    public static String xorDecodeToString(byte[] encoded, byte[] key) {
        return new String(xorBytes10(encoded, key), StandardCharsets.UTF_8);
    }
}
