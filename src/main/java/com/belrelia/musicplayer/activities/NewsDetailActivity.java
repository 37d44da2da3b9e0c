/*
 * Displays one article page in a WebView, taking its address and title from the extras that
 * NewsActivity puts on its intent. The toolbar carries the same reward-points menu as the list
 * screen, rebuilt in full on each resume once the menu exists. Back and the up arrow both close
 * the screen.
 */
package com.belrelia.musicplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

public class NewsDetailActivity extends AppCompatActivity {
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ad)
    RelativeLayout ad;
    @BindView(R.id.layout_ad)
    RelativeLayout layout_ad;

    /**
     * Starts as an empty string and is replaced by the TITLE extra when extras exist.
     */
    String title = "";
    LinearLayout rootView;
    ImageView imgCoin;
    public Menu mMenu;
    TextViewDrawableSize txtReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        setSupportActionBar(myToolbar);
        // The toolbar shows the app name; the article title is only stored in the title field.
        myToolbar.setTitle(R.string.app_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Without extras nothing is loaded and title stays an empty string. If the extras are
        // present but lack "TITLE", getString gives null.
        if (getIntent().getExtras() != null) {
            init(getIntent().getExtras().getString("URL"));
            title = getIntent().getExtras().getString("TITLE");

        }

    }

    public void init(String url) {
        // JavaScript runs on loaded pages, and a plain WebViewClient keeps links opening inside
        // this WebView instead of handing them to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        mMenu = menu;
        updateReward(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen rather than stepping back through pages visited in the
        // WebView.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //Update Reward Points.
    public void updateReward(Menu menu) {
        // Works as in NewsActivity: it sums the stored and local rewards, loads the coin GIF, and
        // sends a tap to Authentication when no user ID is stored, otherwise to MyAccountActivity.
        rootView = (LinearLayout) menu.findItem(R.id.action_reward).getActionView();
        txtReward = rootView.findViewById(R.id.txtReward);
        long userPoints = XRadioSettingManager.getReward(this) + XRadioSettingManager.getLocalReward(this);
        txtReward.setText(TrueColorApplication.numberFormat(userPoints));
        imgCoin = rootView.findViewById(R.id.imgCoin);
        Glide.with(getApplicationContext()).asGif().load(R.drawable.coinsmall).into(imgCoin);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(XRadioSettingManager.getUserID(view.getContext()))) {
                    startActivity(new Intent(NewsDetailActivity.this, Authentication.class));
                } else {
                    startActivity(new Intent(NewsDetailActivity.this, MyAccountActivity.class));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike NewsActivity, which only updates the text, this re-runs updateReward. The views
        // are looked up again and the GIF and click listener are set anew.
        if (mMenu != null) {
            updateReward(mMenu);
        }
    }
}
