/*
 * Tests the country picker. Typing in the search box filters TrueColorApplication.countryDataList
 * by name or dialling code. Tapping a row finishes the picker with the code and flag as its
 * result. An empty country list yields no rows. A key other than back leaves the picker open,
 * while back closes it.
 */
package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.model.CountryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountryTest {

    /** Types the query into the picker's search box and returns the name shown in each row. */
    private static String search(Country country, String query) {
        ((SearchView) country.findViewById(R.id.searchView)).setQuery(query, false);
        // Idling lets the query's filtering and the list's rebuild run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only attached child views are read, so the result is the rows laid out, not the
        // adapter's full count.
        RecyclerView list = country.findViewById(R.id.recyclerViewCountry);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Names are joined with commas and no leading comma. Two rows give "India,Indonesia",
            // and no rows give an empty string.
            names.append(i == 0 ? "" : ",")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.txtCountryName)).getText());
        }
        return names.toString();
    }

    @Test
    public void searchNarrowsByNameOrCodeAndPickReturnsCodeAndFlag() {
        Country country = Robolectric.buildActivity(Country.class).setup().get();
        // "ind" matches by name, while "44" matches by dialling code alone.
        assertEquals("India,Indonesia", search(country, "ind"));
        assertEquals("United Kingdom", search(country, "44"));

        ((RecyclerView) country.findViewById(R.id.recyclerViewCountry)).getChildAt(0).performClick();
        // The tap on the single remaining row ends the picker with a result at once.
        assertTrue(country.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(country).getResultCode());
        Intent result = shadowOf(country).getResultIntent();
        // The code comes back without a plus sign and the flag as a lower-case country code.
        assertEquals("44", result.getStringExtra("CountryCode"));
        assertEquals("gb", result.getStringExtra("CountryFlag"));
    }

    @Test
    public void searchWithNoCountriesAndKeysOtherThanBackKeepThePickerOpen() {
        // The shared static list is swapped for an empty one and restored in finally, so later
        // tests still see the full list.
        List<CountryData> countries = TrueColorApplication.countryDataList;
        TrueColorApplication.countryDataList = new ArrayList<>();
        try {
            Country empty = Robolectric.buildActivity(Country.class).setup().get();
            assertEquals("", search(empty, "ind"));
        } finally {
            TrueColorApplication.countryDataList = countries;
        }

        Country country = Robolectric.buildActivity(Country.class).setup().get();
        // A volume key must not close the picker; only the back key below finishes it.
        country.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(country.isFinishing());
        country.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(country.isFinishing());
    }
}
