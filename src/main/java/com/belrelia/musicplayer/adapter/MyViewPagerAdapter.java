/*
 * Feeds a ViewPager of intro pages from a list of IntroData. instantiateItem inflates intro_one
 * for each page, fills its image and two text lines, adds it to the container and returns the view
 * itself as the page key. isViewFromObject and destroyItem then rely on that view being its own
 * key.
 */
package com.belrelia.musicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.model.IntroData;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<IntroData> data = new ArrayList<>();

    public MyViewPagerAdapter(Context context, List<IntroData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Fetched on each call and stored in the field, so the field is only set after the first
        // page has been created.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.intro_one, container, false);
        ImageView imageView = view.findViewById(R.id.imgView1);
        // No placeholder is set, so a recreated page shows an empty image view until Glide
        // finishes loading.
        Glide.with(context).asBitmap().load(data.get(position).getImage()).into(imageView);
        TextView tvText1 = view.findViewById(R.id.txtView1);
        tvText1.setText(data.get(position).getText1());
        TextView tvText2 = view.findViewById(R.id.txtView2);
        tvText2.setText(data.get(position).getText2());
        // The pager expects the page to be attached here, before it is returned; destroyItem later
        // detaches the same view.
        container.addView(view);
        return view;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        // Compares by identity, which is valid because instantiateItem returns the page view as
        // its key object.
        return v == object;
    }

}
