/*
 * Shows a row of quick-link icons with names from MoreAppsImage items. The type given at
 * construction is fixed for the adapter's life and picks the layout for every row, and type 2 also
 * switches the name text to black. Each bind loads a circle-cropped image through Glide, and a tap
 * passes the bound item to the ClickListener.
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

public class QuickLinksAdapter extends RecyclerView.Adapter<QuickLinksAdapter.MyViewHolder> {

    private List<MoreAppsImage> dataList;
    private ClickListener listener;
    private Context context;
    /**
     * The values read are 1, which selects the home layout, and 2, which selects black text. Any
     * other value uses the plain layout with the layout's own text colour.
     */
    private int type = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgView;
        public TextView txtName;

        public MyViewHolder(View view) {
            super(view);
            imgView = view.findViewById(R.id.imgView);
            txtName = view.findViewById(R.id.txtName);
        }
    }

    public QuickLinksAdapter(Context context, List<MoreAppsImage> dataList, ClickListener listener, int type) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
        this.type = type;
    }

    public interface ClickListener {
        void onQuickItemClick(MoreAppsImage item);
    }

    @Override
    public QuickLinksAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The RecyclerView's viewType is ignored. Since type never changes, all rows share one
        // layout and recycling never mixes the two layouts.
        if (type == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_home_quick_links, parent, false);

            return new QuickLinksAdapter.MyViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_quick_links, parent, false);

            return new QuickLinksAdapter.MyViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(QuickLinksAdapter.MyViewHolder holder, int position) {

        final MoreAppsImage data = dataList.get(position);

        // Both the GIF path, chosen when the string contains ".gif", and the bitmap path crop the
        // image to a circle behind the same placeholder.
        if (data.getImage().contains(".gif"))
            Glide.with(context).asGif().load(data.getImage()).circleCrop().placeholder(R.drawable.ic_img_def).into(holder.imgView);
        else
            Glide.with(context).asBitmap().load(data.getImage()).circleCrop().placeholder(R.drawable.ic_img_def).into(holder.imgView);

        holder.txtName.setText(data.getName());

        // Only type 2 sets a colour. Because every row of this adapter has the same type, recycled
        // rows never need the colour reset.
        if (type == 2)
            holder.txtName.setTextColor(context.getResources().getColor(R.color.black));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the item bound to this row, not its position.
                listener.onQuickItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
