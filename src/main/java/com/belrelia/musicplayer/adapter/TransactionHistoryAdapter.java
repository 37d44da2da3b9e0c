/*
 * Shows transaction history as a list of dated groups, where each row holds its own nested list.
 * onBindViewHolder writes the group's date and then builds a fresh TransactionSourceAdapter over
 * that group's transactions. The inner list is therefore rebuilt on every bind, including when a
 * recycled row is reused for another position.
 */
package com.belrelia.musicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.model.TransactionHistoryResponse;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.MyViewHolder> {

    /**
     * Kept for the nested adapter and layout manager made in onBindViewHolder; the row views
     * themselves inflate from the parent's context.
     */
    private Context context;
    private List<TransactionHistoryResponse> dataList;

    public TransactionHistoryAdapter(Context context, List<TransactionHistoryResponse> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_transaction_history, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final TransactionHistoryResponse data = dataList.get(position);

        holder.txtDate.setText(data.getDate());

        // A new layout manager, animator and adapter are set on each bind, replacing whatever a
        // recycled row showed for its previous position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.rvTransactionHistory.setLayoutManager(linearLayoutManager);
        holder.rvTransactionHistory.setItemAnimator(new DefaultItemAnimator());

        TransactionSourceAdapter sourceAdapter = new TransactionSourceAdapter(context, data.getTransactions());
        holder.rvTransactionHistory.setAdapter(sourceAdapter);
        sourceAdapter.notifyDataSetChanged();
        // Opens every parent group at once, so each app's transactions are visible without a tap.
        sourceAdapter.expandAllParents();

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private RecyclerView rvTransactionHistory;

        public MyViewHolder(View view) {
            super(view);
            txtDate = view.findViewById(R.id.txtDate);
            rvTransactionHistory = view.findViewById(R.id.rvTransactionHistory);
        }
    }

    public interface ClickListener {
        void onItemClick(TransactionHistoryResponse data);
    }
}
