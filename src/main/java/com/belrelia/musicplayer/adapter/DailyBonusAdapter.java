/*
 * Renders one row per daily-bonus day, showing the day number, the formatted amount and a tick for
 * days already reached. Ticks come from the login count stored by XRadioSettingManager and are
 * read on every bind. The list is kept as given and getItemCount reads its size each time.
 */
package com.belrelia.musicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.model.DailyBonusData;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

import java.util.List;

public class DailyBonusAdapter extends RecyclerView.Adapter<DailyBonusAdapter.MyViewHolder> {

    /**
     * Entry i holds the bonus amount for day i+1.
     */
    private List<Long> dataList;
    private Context context;
    private ClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtDay, txtBonus;
        public ImageView imgCoin, imgTick;

        public MyViewHolder(View view) {
            super(view);
            txtDay = view.findViewById(R.id.txtDay);
            imgCoin = view.findViewById(R.id.imgCoin);
            imgTick = view.findViewById(R.id.imgTick);
            txtBonus = view.findViewById(R.id.txtBonus);
        }
    }

    public DailyBonusAdapter(Context context, List<Long> dataList, ClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_daily_bonus, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Long data = dataList.get(position);
        // Day labels are 1-based, so position 0 shows "Day 1".
        holder.txtDay.setText("Day " + (position + 1));
        holder.txtBonus.setText(TrueColorApplication.numberFormat(data));
        // A day is ticked once the stored login count reaches it. With a count of 3, Days 1 to 3
        // show ticks and Day 4 onward hide them. Both branches set the visibility, so a recycled
        // holder never keeps an old tick.
        if (XRadioSettingManager.getLoginCount(context) >= (position + 1)) {
            holder.imgTick.setVisibility(View.VISIBLE);
        } else {
            holder.imgTick.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface ClickListener {
        void onItemClick(DailyBonusData data);
    }
}
