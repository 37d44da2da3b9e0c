/*
 * Lists referral entries as a circular avatar and a name and passes taps to a ClickListener.
 * onCreateViewHolder inflates cell_leading_list, and onBindViewHolder loads the image with Glide
 * and wires the row click from the list kept as given.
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
import com.belrelia.musicplayer.model.ReferralsResponse;

import java.util.List;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.MyViewHolder> {

    /**
     * The list is kept by reference, and getItemCount reads its size on every call.
     */
    private List<ReferralsResponse> dataList;
    private Context context;
    private ClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgView;
        public TextView txtName;

        public MyViewHolder(View view) {
            super(view);
            imgView = view.findViewById(R.id.imgView);
            txtName = view.findViewById(R.id.txtName);
        }
    }


    public LeaderBoardAdapter(Context context, List<ReferralsResponse> dataList, ClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_leading_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ReferralsResponse data = dataList.get(position);
        // circleCrop crops the loaded image to a circle, and profile_pric is shown while the load
        // is in progress.
        Glide.with(context).load(data.getImageURL()).circleCrop().placeholder(R.drawable.profile_pric).into(holder.imgView);
        holder.txtName.setText(data.getName());


        // The listener captures this row's ReferralsResponse, so a recycled holder reports the
        // referral it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface ClickListener {
        void onItemClick(ReferralsResponse referral);
    }


}
