/*
 * Shows a list of Datum items as quick-link cells, each with two images loaded by Glide, a brand
 * name, and a tap that reports the item through ClickListener. The type fixed at construction
 * picks the layout and the name colour for every row.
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
import com.belrelia.musicplayer.model.Datum;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VeveAdapter extends RecyclerView.Adapter<VeveAdapter.MyViewHolder> {

    private Context context;
    private List<Datum> dataList;
    private ClickListener listener;
    /**
     * 1 selects the home quick-link layout and any other value the plain one; 2 also turns names
     * black.
     */
    private int type;
    public VeveAdapter(Context context, List<Datum> dataList, ClickListener listener, int type) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(type == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_home_quick_links, parent, false);
            return new MyViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_quick_links, parent, false);
            return new MyViewHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Datum data = dataList.get(position);

        // Only type 2 overrides the colour; since type never changes, every row of one adapter
        // gets the same colour, so recycled holders need no reset.
        if(type == 2) {
            holder.txtName.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Each image shows the placeholder until its own URL loads.
        Glide.with(context)
                .load(data.getImpurl())
                .placeholder(R.drawable.ic_img_def)
                .into(holder.imgView1);

        Glide.with(context)
                .load(data.getIurl())
                .placeholder(R.drawable.ic_img_def)
                .into(holder.imgView);

        holder.txtName.setText(data.getBrand());

        // Set on every bind so a recycled holder reports the item now at its position, not the one
        // it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVeveItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgView1;
        public ImageView imgView;
        public TextView txtName;

        public MyViewHolder(View view) {
            super(view);
            imgView1 = view.findViewById(R.id.imgView1);
            imgView = view.findViewById(R.id.imgView);
            txtName = view.findViewById(R.id.txtName);
        }
    }

    public interface ClickListener {
        void onVeveItemClick(Datum data);
    }

    /**
     * Returns the src of the last img tag in the given HTML, or an empty string when none matches.
     * The match ignores case and accepts single or double quotes, so '<IMG src="a.png"><img
     * src="b.png">' gives b.png.
     */
    public String imageSrc(String url) {
        String urlString = "";
        Pattern linkPattern = Pattern.compile("(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
        Matcher pageMatcher = linkPattern.matcher(url);
        while(pageMatcher.find()){
            urlString = pageMatcher.group(1);
        }

        return urlString;
    }

}
