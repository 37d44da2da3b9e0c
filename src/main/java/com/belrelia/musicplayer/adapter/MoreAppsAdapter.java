/*
 * Shows "more apps" entries in a RecyclerView. onCreateViewHolder inflates cell_moreapps,
 * MyViewHolder looks up the image, name and button text views, and onBindViewHolder fills them
 * from each MoreAppsImage. A tap anywhere on the row, not only on the button text, passes the
 * bound item to the ClickListener supplied with the list.
 */
package com.belrelia.musicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.model.MoreAppsImage;

import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MyViewHolder> {

    private List<MoreAppsImage> dataList;
    private ClickListener listener;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgApp;
        public TextView txtAppName, btnPlayStore;

        public MyViewHolder(View view) {
            super(view);
            imgApp = view.findViewById(R.id.imgApp);
            txtAppName = view.findViewById(R.id.txtAppName);
            btnPlayStore = view.findViewById(R.id.btnPlayStore);
        }
    }

    public MoreAppsAdapter(Context context, List<MoreAppsImage> dataList, ClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    public interface ClickListener {
        void onMoreAppsItemClick(MoreAppsImage item);
    }

    @Override
    public MoreAppsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_moreapps, parent, false);

        return new MoreAppsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MoreAppsAdapter.MyViewHolder holder, int position) {

        final MoreAppsImage data = dataList.get(position);

        // Only an image string that contains ".gif" is loaded as an animation. Everything else is
        // decoded as a still bitmap behind the default placeholder.
        if (data.getImage().contains(".gif"))
            Glide.with(context).asGif().load(data.getImage()).placeholder(R.drawable.ic_img_def).into(holder.imgApp);
        else
            Glide.with(context).asBitmap().load(data.getImage()).placeholder(R.drawable.ic_img_def).into(holder.imgApp);

        holder.txtAppName.setText(data.getName());
        // btnPlayStore is a TextView, so it only shows the item's button text. Taps on it are
        // handled by the row-wide listener below.
        holder.btnPlayStore.setText(data.getButtontext());

        // The item captured here is the one bound now, so a recycled view reports its new item
        // once it is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoreAppsItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
