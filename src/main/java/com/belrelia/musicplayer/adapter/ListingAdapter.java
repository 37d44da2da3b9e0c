/*
 * Shows a list of ListingDatum rows in a RecyclerView. onCreateViewHolder inflates
 * cell_home_listing, MyViewHolder looks up its four child views once, and onBindViewHolder fills
 * each row with a Glide-loaded icon, a title, a subtitle and a background tint. The tint comes
 * from the public static setBackgroundTint, so other code can tint its own views from the same
 * colour names. A tap on a row hands that row's item to the ClickListener given at construction.
 */
package com.belrelia.musicplayer.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.model.ListingDatum;

import java.util.List;

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.MyViewHolder> {

    /**
     * Kept by reference, not copied, so the adapter reads the caller's list at each bind; the
     * caller must send a notify call after changing it.
     */
    private List<ListingDatum> dataList;
    private ClickListener listener;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llMain;
        public ImageView imgCoupon;
        public TextView txtCouponTitle, txtCouponSubTitle;

        public MyViewHolder(View view) {
            super(view);
            llMain = view.findViewById(R.id.llMain);
            imgCoupon = view.findViewById(R.id.imgCoupon);
            txtCouponTitle = view.findViewById(R.id.txtCouponTitle);
            txtCouponSubTitle = view.findViewById(R.id.txtCouponSubTitle);
        }
    }

    public ListingAdapter(Context context, List<ListingDatum> dataList, ClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    public interface ClickListener {
        void onItemClick(ListingDatum item);
    }

    @Override
    public ListingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_home_listing, parent, false);

        return new ListingAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListingAdapter.MyViewHolder holder, int position) {

        final ListingDatum data = dataList.get(position);

        // This is a plain substring test, so any icon string containing "gif", such as "x.gif", is
        // loaded as an animated GIF. Every other icon is decoded as a still bitmap, and the
        // placeholder shows until the load finishes.
        if (data.getIcon().contains("gif"))
            Glide.with(context).asGif().load(data.getIcon()).placeholder(R.drawable.ic_img_def).into(holder.imgCoupon);
        else
            Glide.with(context).asBitmap().load(data.getIcon()).placeholder(R.drawable.ic_img_def).into(holder.imgCoupon);

        holder.txtCouponTitle.setText(data.getTitle());
        holder.txtCouponSubTitle.setText(data.getSubtitle());

        // Runs on every bind so the tint follows the current item's bkg value.
        setBackgroundTint(context, holder.llMain, data.getBkg());

        // The listener holds this bind's item, so a tap reports the item that was shown rather
        // than looking the position up again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data);
            }
        });
    }

    /**
     * Tints view by the bkg colour name, as the rows do; shared with the home blocks.
     */
    public static void setBackgroundTint(Context context, View view, String bkg) {
        // Only on API 21 exactly, and only for a LinearLayout, is the framework setter called
        // directly. Every other level and view type goes through ViewCompat.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && view instanceof LinearLayout) {
            // Each of six names is compared with TextUtils.equals, which accepts null, so at most
            // one branch matches. A null or unknown name, such as "red", sets nothing and leaves
            // the view's current tint as it was.
            if (TextUtils.equals(bkg, "yellow")) {
                view.setBackgroundTintList(context.getResources().getColorStateList(R.color.games));
            }
            if (TextUtils.equals(bkg, "purple")) {
                view.setBackgroundTintList(context.getResources().getColorStateList(R.color.coupon));
            }
            if (TextUtils.equals(bkg, "blue")) {
                view.setBackgroundTintList(context.getResources().getColorStateList(R.color.bonus));
            }
            if (TextUtils.equals(bkg, "brown")) {
                view.setBackgroundTintList(context.getResources().getColorStateList(R.color.adgem));
            }
            if (TextUtils.equals(bkg, "lightblue")) {
                view.setBackgroundTintList(context.getResources().getColorStateList(R.color.theorem));
            }
            if (TextUtils.equals(bkg, "fountainblue")) {
                view.setBackgroundTintList(context.getResources().getColorStateList(R.color.pollfish));
            }
        } else {
            // Holds the same six name-to-colour pairs as the branch above, so a new colour has to
            // be added to both.
            if (TextUtils.equals(bkg, "yellow")) {
                ViewCompat.setBackgroundTintList(view, context.getResources().getColorStateList(R.color.games));
            }
            if (TextUtils.equals(bkg, "purple")) {
                ViewCompat.setBackgroundTintList(view, context.getResources().getColorStateList(R.color.coupon));
            }
            if (TextUtils.equals(bkg, "blue")) {
                ViewCompat.setBackgroundTintList(view, context.getResources().getColorStateList(R.color.bonus));
            }
            if (TextUtils.equals(bkg, "brown")) {
                ViewCompat.setBackgroundTintList(view, context.getResources().getColorStateList(R.color.adgem));
            }
            if (TextUtils.equals(bkg, "lightblue")) {
                ViewCompat.setBackgroundTintList(view, context.getResources().getColorStateList(R.color.theorem));
            }
            if (TextUtils.equals(bkg, "fountainblue")) {
                ViewCompat.setBackgroundTintList(view, context.getResources().getColorStateList(R.color.pollfish));
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
