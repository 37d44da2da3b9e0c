/*
 * Shows a mixed feed of NewsArticle items in a RecyclerView. Items whose type is 0 get the ad view
 * type, and all others are news. Only the news view type is bound: articles show date, title,
 * image and HTML-stripped content, while type 4 items turn the same cell into a gift row. The gift
 * row runs a CountDownTimer that writes the remaining time back into the item and keeps the row
 * unclickable until the timer finishes. Row taps pass the item and its position to the
 * ClickListener.
 */
package com.belrelia.musicplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.activities.NewsDetailActivity;
import com.belrelia.musicplayer.model.NewsArticle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ClickListener listener;
    private final Context mContext;
    private final List<NewsArticle> mRecyclerViewItems;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 0;
    private static final int NEWS_VIEW_TYPE = 1;

    public interface ClickListener {
        void onItemClick(NewsArticle item, int pos);
    }
    public NewsViewAdapter(Context context, List<NewsArticle> recyclerViewItems, ClickListener listener) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
        this.listener = listener;
        // Because getItemId returns the position, a stable id belongs to a slot in the list, not
        // to an article.
        setHasStableIds(true);
    }
    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only an item type of 0 maps to the ad view type. Types such as 1 or 4 all become
        // NEWS_VIEW_TYPE and are told apart during binding.
        if (mRecyclerViewItems.get(position).getType() == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        } else {
            return NEWS_VIEW_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate cell_news into a NewsViewHolder, so the cast in onBindViewHolder
        // holds for every row.
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_news, parent, false);
                return new NewsViewHolder(itemView);
            default:
                View mainView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_news, parent, false);
                return new NewsViewHolder(mainView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows of the ad view type skip this block entirely and keep whatever a recycled holder
        // last showed.
        if (getItemViewType(position) == NEWS_VIEW_TYPE) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            final NewsArticle data = mRecyclerViewItems.get(position);

            if (data.getType() != 4) {
                newsViewHolder.cv1.setVisibility(View.VISIBLE);
                newsViewHolder.cv2.setVisibility(View.GONE);
                // A recycled gift row's timer would keep making this row unclickable.
                if (newsViewHolder.timer != null)
                    newsViewHolder.timer.cancel();

                newsViewHolder.txtTime.setText(formatPubDate(data.getPubDate()));
                newsViewHolder.txtTitle.setText(data.getTitle());

                // With no enclosure the default image replaces whatever a recycled view held.
                if (data.getEnclosure() != null)
                    Glide.with(mContext).load(data.getEnclosure().getUrl())
                            .centerCrop()
                            .placeholder(R.drawable.ic_img_def)
                            .into(newsViewHolder.imgView);
                else
                    Glide.with(mContext).load(R.drawable.ic_img_def).into(newsViewHolder.imgView);

                // The non-greedy pattern removes each img tag up to its first ">" before
                // rendering, so pictures embedded in the description text are not drawn.
                newsViewHolder.txtContent.setText(Html.fromHtml(data.getDescription().replaceAll("<img.+?>", "")));
                // Only type 1 sets the publisher text. Other types keep the layout's text or what
                // a recycled row left.
                if (data.getType() == 1)
                    newsViewHolder.txtPublisher.setText("NewsBytesApp.com");
                // A publisher tap opens NewsDetailActivity with a fixed site address and title
                // under the URL and TITLE extras, whatever the article.
                newsViewHolder.txtPublisher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, NewsDetailActivity.class);
                        intent.putExtra("URL", "https://www.newsbytesapp.com");
                        intent.putExtra("TITLE", "News");
                        mContext.startActivity(intent);
                    }
                });
            } else {
                newsViewHolder.cv1.setVisibility(View.GONE);
                newsViewHolder.cv2.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(R.drawable.ic_gift_box).into(newsViewHolder.imgViewGift);
                Glide.with(mContext).load(R.drawable.ic_gift_open).into(newsViewHolder.imgViewGift1);

                // The earlier timer is cancelled before a new one is made, so only one countdown
                // writes into this holder.
                if (newsViewHolder.timer != null)
                    newsViewHolder.timer.cancel();

                // The timer counts down from the item's stored remaining time and ticks every
                // second. A remaining time of zero or less makes start() call onFinish at once, so
                // the reward state shows immediately.
                newsViewHolder.timer = new CountDownTimer(data.getTimeRemaining(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Saving each tick back into the item lets a later rebind start a new
                        // timer from where this one stopped, instead of from the original time.
                        data.setTimeRemaining(millisUntilFinished);
                        // Splits the milliseconds into clock fields. For example, 3,725,000 ms
                        // gives 1 hour, a remainder of 125,000 ms that holds 2 minutes, and 5,000
                        // ms that holds 5 seconds, shown as "01:02:05".
                        long hours = millisUntilFinished / (60 * 60 * 1000);
                        long minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                        long seconds = (millisUntilFinished % (60 * 1000)) / 1000;
                        String totalTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                        newsViewHolder.imgViewGift1.setVisibility(View.VISIBLE);
                        newsViewHolder.imgViewGift.setVisibility(View.GONE);
                        newsViewHolder.txtNext.setText("Next REWARD");
                        newsViewHolder.txtHours.setText(totalTime);
                        // Repeated on every tick, because setting a click listener makes the row
                        // clickable again.
                        newsViewHolder.itemView.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        newsViewHolder.imgViewGift1.setVisibility(View.GONE);
                        newsViewHolder.imgViewGift.setVisibility(View.VISIBLE);
                        newsViewHolder.txtNext.setText("WATCH VIDEO AD");
                        newsViewHolder.txtHours.setText("TO GET REWARD");
                        newsViewHolder.itemView.setClickable(true);
                    }
                }.start();
            }

            // Set after the timer starts. This marks the row clickable, and the running timer's
            // next tick turns clickability off again.
            newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(data, position);
                }
            });


        }
    }

    /**
     * Parses an RSS-style "EEE, dd MMM yyyy hh:mm:ss Z" string and reformats it as "dd-MMM-yyyy".
     * Returns "" if parsing fails. The feed's English day and month names are read in English; the
     * result uses the default locale.
     */
    public static String formatPubDate(String pubDate) {
        // A fresh pair of formatters on each call means no parser state is shared between calls or
        // threads.
        SimpleDateFormat feedFormat = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm:ss Z", Locale.ENGLISH);
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String output = "";

        try {
            Date date = feedFormat.parse(pubDate);
            output = displayFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Matches img tags case-insensitively and captures the quoted src value. The loop keeps
     * overwriting the result, so with two images the second src is returned, and with none it
     * returns "".
     */
    public String imageSrc(String text) {
        Matcher m = Pattern.compile("(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>").matcher(text);
        String imgsrc = "";
        while (m.find())
            imgsrc = m.group(1);
        return imgsrc;
    }

    /**
     * Builds a path to "<id>.png" in the images folder of the app's assets. The id is not checked.
     */
    public String getAssetsRes(String id) {
        return "file:///android_asset/images/" + id + ".png";
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle, txtContent, txtTime, txtPublisher;
        public ImageView imgPublisher, imgView, imgViewGift, imgViewGift1;
        public LinearLayout cv1, cv2;
        public TextView txtNext, txtHours;
        /**
         * Set only by gift-row binds, so a rebind can cancel the countdown that still refers to
         * this holder.
         */
        public CountDownTimer timer;

        NewsViewHolder(View view) {
            super(view);

            txtTitle = view.findViewById(R.id.txtTitle);
            imgView = view.findViewById(R.id.imgView);
            txtContent = view.findViewById(R.id.txtContent);
            txtTime = view.findViewById(R.id.txtTime);
            txtPublisher = view.findViewById(R.id.txtPublisher);
            imgPublisher = view.findViewById(R.id.imgPublisher);
            cv1 = view.findViewById(R.id.cv1);
            cv2 = view.findViewById(R.id.cv2);
            imgViewGift = view.findViewById(R.id.imgViewGift);
            imgViewGift1 = view.findViewById(R.id.imgViewGift1);
            txtNext = view.findViewById(R.id.txtNext);
            txtHours = view.findViewById(R.id.txtHours);

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
