/*
 * Shows BonusDatum items as rows of icon and title and passes taps to a ClickListener.
 * onCreateViewHolder inflates cell_list. onBindViewHolder loads the icon with Glide, as an
 * animated GIF or a bitmap, and wires the row click. The list is kept as given, so later changes
 * to it show only after the owner calls a notify method.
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
import com.belrelia.musicplayer.model.BonusDatum;

import java.util.List;

public class BonusListAdapter extends RecyclerView.Adapter<BonusListAdapter.MyViewHolder> {

    /**
     * getItemCount reads this list's size on every call, so it must not be null.
     */
    public List<BonusDatum> dataList;
    public Context context;
    public BonusListAdapter.ClickListener clickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgView;
        public TextView txtName;

        public MyViewHolder(View view) {
            super(view);
            imgView = view.findViewById(R.id.imgView);
            txtName = view.findViewById(R.id.txtName);
        }
    }


    public BonusListAdapter(Context context, List<BonusDatum> dataList, BonusListAdapter.ClickListener clickListener) {
        this.context = context;
        this.dataList = dataList;
        this.clickListener = clickListener;

    }

    @Override
    public BonusListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_list, parent, false);
        return new BonusListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BonusListAdapter.MyViewHolder holder, int position) {
        final BonusDatum data = dataList.get(position);
        // This is a substring test on the whole URL, not an extension check. "a/b.gif" and any
        // other URL containing "gif" anywhere take the GIF path; all others decode as a bitmap. A
        // null icon throws here.
        if (data.getIcon().contains("gif")) {
            Glide.with(context)
                    .asGif()
                    .load(data.getIcon())
                    .placeholder(R.drawable.ic_img_def)
                    .into(holder.imgView);
        } else {
            Glide.with(context).asBitmap()
                    .load(data.getIcon())
                    .placeholder(R.drawable.ic_img_def)
                    .into(holder.imgView);
        }
        holder.txtName.setText(data.getTitle());

        // A fresh listener on each bind captures this row's item, so a recycled holder reports the
        // item it shows now, not one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Receives the tapped BonusDatum itself rather than its position.
     */
    public interface ClickListener {
        void onItemClick(BonusDatum data);
    }

}
