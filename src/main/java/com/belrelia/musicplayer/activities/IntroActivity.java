/*
 * Shows three intro pages in a pager and then sends the user to the Authentication screen. init
 * builds the page data, attaches the adapter, and sets the first page's background. A page
 * listener changes the background colour and the label of the action button on each page change. A
 * tap on that button either moves to the next page or, when the label is no longer the "next"
 * text, starts Authentication and finishes. The button's text is the only record of which of these
 * two actions comes next.
 */
package com.belrelia.musicplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.adapter.MyViewPagerAdapter;
import com.belrelia.musicplayer.model.IntroData;
import com.belrelia.musicplayer.utils.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {

    /**
     * Built in init from data; the pager reads its pages from this adapter.
     */
    MyViewPagerAdapter myPagerAdapter;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.txtNext)
    TextView txtNext;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.layoutDots)
    LinearLayout layoutDots;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    private TextView[] dots;
    /**
     * The page models. Their count also decides which page counts as the last one in
     * onPageSelected.
     */
    private List<IntroData> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView( R.layout.activity_intro);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // Paging is switched off on the custom pager. The only page change this class makes itself
        // is the setCurrentItem call in onViewClicked.
        viewPager.setPagingEnabled(false);
        // The pages are added in display order: page 0 uses iconintro1, page 1 uses earniconintro2
        // and page 2 uses iconscreen3.
        data.add(new IntroData( R.drawable.iconintro1, getResources().getString( R.string.register_login), getResources().getString( R.string.intro1)));
        data.add(new IntroData( R.drawable.earniconintro2, getResources().getString( R.string.how_to_earn_money), getResources().getString( R.string.intro2)));
        data.add(new IntroData( R.drawable.iconscreen3, getResources().getString( R.string.want_to_earn_more_money), getResources().getString( R.string.intro3)));
        myPagerAdapter = new MyViewPagerAdapter(this, data);
        viewPager.setAdapter(myPagerAdapter);
        // A limit of 3 covers the neighbours of every page, so with only three pages all of them
        // stay in memory.
        viewPager.setOffscreenPageLimit(3);
        // The starting colour is set here as well, because the listener below is attached after
        // the adapter is set and is only told about later selections.
        rlMain.setBackgroundColor(getResources().getColor( R.color.bonus));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each index from 0 to 2 gets its own background colour; any other index keeps the
                // colour it already has.
                if (position == 0) {
                    rlMain.setBackgroundColor(getResources().getColor( R.color.bonus));
                }
                if (position == 1) {
                    rlMain.setBackgroundColor(getResources().getColor( R.color.pollfish));
                }
                if (position == 2) {
                    rlMain.setBackgroundColor(getResources().getColor( R.color.theorem));
                }
                // Example: with 3 pages, selecting index 2 (3 - 1) changes the label to
                // register_login1, and any earlier index restores it to "next".
                if (position == data.size() - 1) {
                    txtNext.setText(getResources().getString( R.string.register_login1));
                } else {
                    txtNext.setText(getResources().getString( R.string.next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick(R.id.txtNext)
    public void onViewClicked(View view) {
        // The check on the id matters because this method is the handler for the txtNext click.
        if (view.getId() == R.id.txtNext) {
            // The label decides the action. From page 0, a tap moves to page 1, and from page 1 to
            // page 2. On page 2 the label no longer equals the "next" string, so the next tap
            // opens Authentication. Only the shown text is trimmed, so the resource string must
            // match it without surrounding spaces.
            if (txtNext.getText().toString().trim().equals(getResources().getString( R.string.next))) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                Intent intent = new Intent(this, Authentication.class);
                startActivity(intent);
                // finish() takes the intro off the back stack, so pressing back from
                // Authentication does not return to it.
                finish();
            }
        }
    }

}
