/*
 * Exercises the record list (InstrumentedListActivity), its entry form (WebViewActivity) and
 * RecordRepository. The list starts the form for a result. The form checks its fields, saves the
 * record and finishes with RESULT_OK. Once that result is delivered, the list reloads its rows
 * from the repository. Records are kept per type, so each case uses its own type string or counts
 * only by type.
 */
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.veltelio.WebViewActivity;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.RecordItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import unnamed.RecordRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    private static WebViewActivity openForm(String type) {
        // The record type travels as a string extra; the form reads it to know which type it
        // saves.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("", type);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** Opens a picker of the form, turns its wheels to the given values (when any) and confirms. */
    private static void pick(Activity activity, int fieldId, int... values) {
        // Clicking the field opens a picker in the window's decor view. Its wheels are
        // NumberPickers in order, so values[0] goes to the first wheel, for example 2024 and then
        // 6. With no values the wheels keep their starting positions, and submit confirms those.
        activity.findViewById(fieldId).performClick();
        View decor = activity.getWindow().getDecorView();
        ViewGroup wheels = decor.findViewById(com.bigkoo.pickerview.R.id.lm_picker_wheels);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        decor.findViewById(com.bigkoo.pickerview.R.id.lm_picker_submit).performClick();
        // Idling for a second runs what the picker posted, such as its dismissal and result,
        // before the caller reads the field.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    @Test
    public void recordListOpensTheFormAndShowsTheSavedRecord() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InstrumentedListActivity.class)
                .putExtra("", "water");
        InstrumentedListActivity list = Robolectric.buildActivity(InstrumentedListActivity.class, start).setup().get();
        RecyclerView rows = list.findViewById(R.id.oOoOoOoOOOOOoOoOoOoOo);
        // With no saved water record, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, list.findViewById(R.id.llLllLl11llLl1).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());

        list.findViewById(R.id.nmnnNnnmnNnNnNm).performClick();
        ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), next.intent.getComponent().getClassName());
        // The form is started for a result with the list's REQUEST_CODE, which the later
        // receiveResult answers.
        assertEquals(InstrumentedListActivity.REQUEST_CODE, next.requestCode);

        // Building the form from the captured intent gives it the same type extra the list sent.
        WebViewActivity form = Robolectric.buildActivity(WebViewActivity.class, next.intent).setup().get();
        pick(form, R.id.oOOooOooOooOoOoOOooOo, 2024, 6);
        assertTrue(((TextView) form.findViewById(R.id.oOOooOooOooOoOoOOooOo)).getText().toString().contains("2024"));
        // the option list is hidden (empty): its picker opens and closes without a choice and without failing
        pick(form, R.id.oOoooooooOooOoOoOOo);
        // Confirming the picker over the empty option list leaves selectedUnit empty, so the field
        // is then set directly.
        assertEquals("", form.selectedUnit);
        form.selectedUnit = "peak"; // stands for a choice from that hidden list
        // The amount is typed with spaces around it and the saved row shows "12.5", so the form
        // trims it before saving.
        type(form, R.id.nmmmnnNnNmnnN, " 12.5 ");
        type(form, R.id.oOoOOoOoooOOoOo, "30");
        form.findViewById(R.id.nnNmmnnmnNnNnNnNnN).performClick();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Delivering RESULT_OK to the list makes it reload: the empty view goes away and one row
        // shows the saved unit, amount and consumption.
        shadowOf(list).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, list.findViewById(R.id.llLllLl11llLl1).getVisibility());
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("peak", ((TextView) row.findViewById(R.id.tv_record_unit)).getText().toString());
        assertEquals("12.5", ((TextView) row.findViewById(R.id.tv_record_amount)).getText().toString());
        assertEquals("30", ((TextView) row.findViewById(R.id.tv_record_consumption)).getText().toString());
        // A saved record gets a nonzero id.
        assertNotEquals(0L, RecordRepository.instance.getRecords(list, "water").get(0).getId());

        list.findViewById(R.id.mmMmmnmnnmmmMn).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void submitStopsWithAToastAtEachMissingField() {
        WebViewActivity form = openForm("gas");
        // Each submit stops at the first missing field with a toast: first no unit, then no date,
        // then an amount made only of spaces, then no consumption. Four toasts, no finish and no
        // saved gas record show that none of them passed.
        Runnable submit = () -> form.findViewById(R.id.nnNmmnnmnNnNnNnNnN).performClick();
        submit.run();
        form.selectedUnit = "peak";
        submit.run();
        // Confirming the date picker without turning a wheel still fills in the date.
        pick(form, R.id.oOOooOooOooOoOoOOooOo);
        type(form, R.id.nmmmnnNnNmnnN, "   ");
        submit.run();
        type(form, R.id.nmmmnnNnNmnnN, "3");
        submit.run();
        assertEquals(4, ShadowToast.shownToastCount());
        assertFalse(form.isFinishing());
        assertTrue(RecordRepository.INSTANCE.getRecords(form, "gas").isEmpty());
    }

    @Test
    public void repositoryKeepsEachTypesRecordsInSaveOrder() {
        Context context = RuntimeEnvironment.getApplication();
        // Three records of two types are saved. The water list must come back in save order with
        // its ids and fields intact, power must hold its one record, and a type never saved must
        // give an empty list.
        RecordRepository.INSTANCE.save(context, new RecordItem(1L, "water", "t", "01/2024", "1", "2"));
        RecordRepository.INSTANCE.save(context, new RecordItem(2L, "power", "t", "01/2024", "3", "4"));
        RecordRepository.INSTANCE.save(context, new RecordItem(3L, "water", "t", "02/2024", "5", "6"));
        List<RecordItem> water = RecordRepository.instance.getRecords(context, "water");
        assertEquals(2, water.size());
        assertEquals(1L, water.get(0).getId());
        assertEquals("6", water.get(1).getConsumption());
        assertEquals(1, RecordRepository.instance.getRecords(context, "power").size());
        assertTrue(RecordRepository.instance.getRecords(context, "gas").isEmpty());
    }
}
