/*
 * Shows a searchable list of countries and returns the one the user taps to whichever activity
 * started this screen. The rows come from the shared TrueColorApplication.countryDataList. Each
 * change to the search text rebuilds a filtered copy of that list and hands it to the adapter. A
 * tap puts the country's code and icon in a result intent and closes the screen. The up button and
 * the back key close it without setting a result.
 */
package com.belrelia.musicplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.adapter.CountryAdapter;
import com.belrelia.musicplayer.model.CountryData;

import java.util.ArrayList;
import java.util.List;

public class Country extends AppCompatActivity implements CountryAdapter.ClickListener, SearchView.OnQueryTextListener {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.recyclerViewCountry)
    RecyclerView recyclerViewCountry;

    /**
     * Stays null when the shared list is missing or empty; filter checks for that before using it.
     */
    CountryAdapter countryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView( R.layout.activity_country);
        ButterKnife.bind(this);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle(R.string.country);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The adapter and layout manager are only set up when there is data, so an empty or null
        // list leaves the RecyclerView with no adapter.
        if (TrueColorApplication.countryDataList != null && TrueColorApplication.countryDataList.size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerViewCountry.setLayoutManager(mLayoutManager);
            recyclerViewCountry.setItemAnimator(new DefaultItemAnimator());
            // The activity is passed twice: once as the Context, and once as the ClickListener
            // that receives row taps in onItemClick.
            countryAdapter = new CountryAdapter(this, TrueColorApplication.countryDataList, this);
            recyclerViewCountry.setAdapter(countryAdapter);
        }
        // The listener is registered even when there is no adapter; filter then returns at once.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public void onItemClick(CountryData countryData) {
        // Callers read the extras "CountryCode" and "CountryFlag" from the result.
        Intent intent = new Intent();
        intent.putExtra("CountryCode", countryData.getCode());
        intent.putExtra("CountryFlag", countryData.getIcon());
        // The result must be set before finish() so that it reaches the calling activity.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id here is the up arrow enabled in onCreate; it closes the screen with no
        // result, so the caller sees RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected( item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filter(newText);
        // Returning false lets the SearchView carry out its own default handling after the list is
        // filtered.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, because filtering already runs on every keystroke.
        return false;
    }

    /**
     * Keeps rows whose English name contains the text ignoring case, or whose code contains the
     * text exactly as typed. Empty text matches every row, which restores the full list. "IND"
     * matches the name "India" because both sides are lowercased first. Without a country list
     * there is no adapter and nothing to filter.
     */
    public void filter(String text) {
        if (countryAdapter == null)
            return;
        List<CountryData> temp = new ArrayList<>();
        for (CountryData d : TrueColorApplication.countryDataList) {
            // Unlike the name, the code is compared with its case as typed, so "in" does not match
            // a code stored as "IN".
            if (d.getEn().toLowerCase().contains(text.toLowerCase()) || d.getCode().contains(text)) {
                temp.add(d);
            }
        }
        // The adapter receives a new list each time, so the shared source list is never changed.
        countryAdapter.updateList(temp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes without setting a result, the same as the up arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            this.finish();
        return super.onKeyDown(keyCode, event);
    }

}
