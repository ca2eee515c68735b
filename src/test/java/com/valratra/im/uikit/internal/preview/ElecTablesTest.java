/*
 * Checks two table screens: the appliance table in GifPreviewActivity and the city price table in
 * ImagePreviewActivity. Each screen starts with no rows, fills its RecyclerView once its adapter
 * is given items, colours its rows alternately and closes from its back control.
 */
package com.valratra.im.uikit.internal.preview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ElecExpendItem;
import com.zentevan.enttrace.entity.ElecPriceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ElecTablesTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        // Reads the solid colour of a row's GradientDrawable background, so rows can be compared
        // by colour.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void applianceTableListsWhatItHoldsInAlternatingRows() {
        GifPreviewActivity screen = Robolectric.buildActivity(GifPreviewActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.oOoOOoOOoOOOoOoOOoo);
        assertEquals(0, rows.getChildCount()); // its own table is hidden (an emptied array)
        screen.adapter.setItems(Arrays.asList(new ElecExpendItem("Fridge", "1.2 kWh/day"),
                new ElecExpendItem("Kettle", "0.3 kWh/use"), new ElecExpendItem("TV", "0.1 kWh/h")));
        // Rows appear right after setItems, without idling; three items give three rows.
        assertEquals(3, rows.getChildCount());
        assertEquals("Kettle", text(rows.getChildAt(1), R.id.nnNnnNnNnNnnNnNmmm));
        assertEquals("0.3 kWh/use", text(rows.getChildAt(1), R.id.mnnnmmmMmmmnmM));
        // Rows 0 and 2 share a colour and row 1 differs, so the colour alternates with position
        // parity.
        assertEquals(background(rows.getChildAt(0)), background(rows.getChildAt(2)));
        assertNotEquals(background(rows.getChildAt(0)), background(rows.getChildAt(1)));
        screen.findViewById(R.id.mmMmmnmnnmmmMn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cityPriceTableNumbersItsRows() {
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_elec_price);
        assertEquals(0, rows.getChildCount());
        screen.adapter.setItems(Arrays.asList(new ElecPriceItem("Shanghai", "0.617"),
                new ElecPriceItem("Beijing", "0.488")));
        View second = rows.getChildAt(1);
        // Numbering starts at 1, so the second row shows "2".
        assertEquals("2", text(second, R.id.tv_index));
        assertEquals("Beijing", text(second, R.id.tv_name));
        assertEquals("0.488", text(second, R.id.tv_price));
        assertNotEquals(background(rows.getChildAt(0)), background(second));
        // The price screen closes from iv_back, just as the appliance screen closes from its own
        // back view.
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
