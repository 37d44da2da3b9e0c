/*
 * ViewPager adapter that shows one page per EntryExitImage and reports taps on its image.
 * instantiateItem inflates a page, loads the image with Glide, adds the page to the container and
 * returns the same view as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes it.
 */
package com.belrelia.musicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.model.EntryExitImage;

import java.util.List;

public class CrossPlatformAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater layoutInflater;
    public List<EntryExitImage> images;
    public OnItemClickListener clickItem;

    public CrossPlatformAdapter(Context context, List<EntryExitImage> images, OnItemClickListener clickItem) {
        this.context = context;
        this.images = images;
        this.clickItem = clickItem;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflater is fetched again for each page. attachToRoot is false so the returned root
        // is the page rather than the container, and the page is added only once, by addView
        // below.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = view.findViewById(R.id.imgView);
        final EntryExitImage data = images.get(position);
        // Unlike the list adapters, this checks ".gif" with the dot, though still anywhere in the
        // URL. "x.gif?s=1" takes the GIF path.
        if (data.getImage().contains(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(data.getImage())
                    .placeholder(R.drawable.default_landscape)
                    .into(imageView);
        } else {
            Glide.with(context).asBitmap()
                    .load(data.getImage())
                    .placeholder(R.drawable.default_landscape)
                    .into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem.onClick(data);
            }
        });

        // PagerAdapter expects the page to be in the container when instantiateItem returns;
        // destroyItem undoes exactly this.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public interface OnItemClickListener {
        void onClick(EntryExitImage entryExitImage);
    }
}
