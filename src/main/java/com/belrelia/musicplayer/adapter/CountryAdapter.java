/*
 * Lists countries with a flag from the app's bundled assets, the English name and the code, and
 * passes taps to a ClickListener. Flags load through Glide from file URLs built by getAssetsRes.
 * updateList swaps in a new list and redraws every row.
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
import com.belrelia.musicplayer.model.CountryData;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {

    private List<CountryData> countryDataList;
    private Context context;
    private ClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgCountryFlag;
        public TextView txtCountryName,txtCountryCode;

        public MyViewHolder(View view) {
            super(view);
            imgCountryFlag = view.findViewById(R.id.imgCountryFlag);
            txtCountryName = view.findViewById(R.id.txtCountryName);
            txtCountryCode = view.findViewById(R.id.txtCountryCode);
        }
    }


    public CountryAdapter(Context context, List<CountryData> countryDataList, ClickListener listener) {
        this.context = context;
        this.countryDataList = countryDataList;
        this.listener = listener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_country, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CountryData data = countryDataList.get(position);
        Glide.with(context).load(getAssetsRes(countryDataList.get(position).getIcon().toLowerCase())).into(holder.imgCountryFlag);
        holder.txtCountryName.setText(data.getEn());
        holder.txtCountryCode.setText(data.getCode());
        // The listener captures this row's CountryData, so recycled holders report the country
        // they currently show.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return countryDataList.size();
    }

    public interface ClickListener {
        void onItemClick(CountryData countryData);
    }

    /**
     * Builds the path only; nothing here checks that the asset file exists.
     */
    public String getAssetsRes(String iconName) {
        return "file:///android_asset/country/flag_" + iconName + ".png";
    }

    /**
     * Replaces the reference without copying, then rebinds all rows with no per-item animation.
     * Like any RecyclerView change, this must run on the main thread.
     */
    public void updateList(List<CountryData> newList) {
        this.countryDataList = newList;
        notifyDataSetChanged();

    }
}
