/*
 * Lists redeemable coin tiers in a RecyclerView, one RewardListData per row. Each bind shows the
 * tier's minimum coins and cash value and enables and tints the withdraw button by comparing the
 * user's current coins with that minimum. It also swaps the button label for a spinner when the
 * item asks for it. Withdraw taps go to the ClickListener, which can set the item's progress flag
 * and rebind the row to show the spinner.
 */
package com.belrelia.musicplayer.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.model.RewardListData;

import java.util.List;

public class MusicCoinAdapter extends RecyclerView.Adapter<MusicCoinAdapter.MyViewHolder> {

    private List<RewardListData> dataList;
    private ClickListener listener;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCoins, txtCash, txtWithDraw;
        public RelativeLayout rlWithDraw;
        public ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            txtCoins = view.findViewById(R.id.txtCoins);
            txtCash = view.findViewById(R.id.txtCash);
            txtWithDraw = view.findViewById(R.id.txtWithDraw);
            rlWithDraw = view.findViewById(R.id.rlWithDraw);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public MusicCoinAdapter(Context context, List<RewardListData> dataList, ClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    public interface ClickListener {
        void onItemWithdrawClick(RewardListData item);
    }

    @Override
    public MusicCoinAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_music_coinlist, parent, false);

        return new MusicCoinAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MusicCoinAdapter.MyViewHolder holder, int position) {

        final RewardListData data = dataList.get(position);

        // The coin count is passed through TrueColorApplication.numberFormat before display. The
        // cash value is shown raw after a fixed currency prefix.
        holder.txtCoins.setText(TrueColorApplication.numberFormat(data.getMinRedeemableCoins()));
        holder.txtCash.setText("\u20b9 " + data.getCashValue());

        // A tier is available once the current coins reach its minimum. For example, with a
        // minimum of 500, a user with 500 coins gets an enabled button with a golden tint, and a
        // user with 499 gets a disabled grey one.
        if (data.getCurrentCoins() >= data.getMinRedeemableCoins()) {
            holder.rlWithDraw.setEnabled(true);

            // The framework setter is called directly only on API 21. Other levels apply the tint
            // through ViewCompat.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && holder.rlWithDraw instanceof RelativeLayout) {
                holder.rlWithDraw.setBackgroundTintList(context.getResources().getColorStateList(R.color.golden));
            } else {
                ViewCompat.setBackgroundTintList(holder.rlWithDraw, context.getResources().getColorStateList(R.color.golden));
            }

        } else {
            holder.rlWithDraw.setEnabled(false);

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && holder.rlWithDraw instanceof RelativeLayout) {
                holder.rlWithDraw.setBackgroundTintList(context.getResources().getColorStateList(R.color.light_grey_1));
            } else {
                ViewCompat.setBackgroundTintList(holder.rlWithDraw, context.getResources().getColorStateList(R.color.light_grey_1));
            }
        }

        // Exactly one of spinner and label is visible. Both branches set both views, so a recycled
        // row never shows the previous item's state.
        if (data.isProgressVisible()) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.txtWithDraw.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.txtWithDraw.setVisibility(View.VISIBLE);
        }

        // The listener is attached even when the button is disabled. A disabled view takes touches
        // without calling its click listener, so taps on a locked tier are dropped.
        holder.rlWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemWithdrawClick(data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
