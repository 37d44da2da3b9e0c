/*
 * Renders one date's transactions as an expandable two-level list using the bignerdranch
 * ExpandableRecyclerAdapter. TransactionHistoryData items are the parent rows, labelled by their
 * app, and the TransactionHistory items under them are the child rows showing type and coins. The
 * library decides which holder to create and bind; the create methods inflate layouts and the bind
 * methods hand the model to each holder's bind. Expansion is requested both by the outer adapter
 * after setAdapter and here each time a parent holder is created.
 */
package com.belrelia.musicplayer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.model.TransactionHistory;
import com.belrelia.musicplayer.model.TransactionHistoryData;

import java.util.List;

public class TransactionSourceAdapter extends ExpandableRecyclerAdapter<TransactionHistoryData,
                                                TransactionHistory, TransactionSourceAdapter.TransactionParentViewHolder,
                                                TransactionSourceAdapter.TransactionChildViewHolder> {

    /**
     * Built once from the constructor's context and shared by both create methods.
     */
    private LayoutInflater mInflater;

    Context context;

    public TransactionSourceAdapter(Context context, List<TransactionHistoryData> list) {
        // The list goes to the library, which derives the flat row positions of parents and their
        // children from it.
        super(list);

        this.context = context;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public TransactionParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View parentView = mInflater.inflate(R.layout.cell_transaction_history_parent, parentViewGroup, false);
        expandAllParents();
        return new TransactionParentViewHolder(parentView);
    }

    @Override
    public TransactionChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View childView = mInflater.inflate(R.layout.cell_transaction_histroy_child, childViewGroup, false);
        return new TransactionChildViewHolder(childView);
    }

    @Override
    public void onBindParentViewHolder(TransactionParentViewHolder parentViewHolder, int position,
                                       TransactionHistoryData group) {
        parentViewHolder.bind(group);
    }

    @Override
    public void onBindChildViewHolder(TransactionChildViewHolder childViewHolder, int parentPosition,
                                      int childPosition, TransactionHistory transaction) {
        childViewHolder.bind(transaction);
    }

    public class TransactionParentViewHolder extends ParentViewHolder {

        private TextView txtDate;

        public TransactionParentViewHolder(View view) {
            super(view);
            txtDate = view.findViewById(R.id.txtDate);
        }

        public void bind(TransactionHistoryData data) {
            txtDate.setText(data.getApp());
        }

    }

    public class TransactionChildViewHolder extends ChildViewHolder {

        private TextView txtSource;
        private TextView txtCoins;
        private ImageView imgView;

        public TransactionChildViewHolder(View view) {
            super(view);
            txtSource = view.findViewById(R.id.txtSource);
            txtCoins = view.findViewById(R.id.txtCoins);
            imgView = view.findViewById(R.id.imgView);
        }

        public void bind(TransactionHistory data) {

            // The type is shown as-is and also picks the coin colour below.
            String source = data.getType();

            txtSource.setText((source));

            // Only an exact, case-sensitive "REDEEM" gets red coin text, every other type green;
            // TextUtils.equals also accepts a null type without throwing.
            if(TextUtils.equals(source, "REDEEM")) {
                txtCoins.setTextColor(context.getResources().getColor(R.color.red));
                // getCoins must hold a plain whole number that fits in a long, for example "250";
                // text such as "12.5", or null, makes parseLong throw.
                txtCoins.setText(TrueColorApplication.numberFormat(Long.parseLong(data.getCoins())));
            } else {
                txtCoins.setTextColor(context.getResources().getColor(R.color.green));
                txtCoins.setText(TrueColorApplication.numberFormat(Long.parseLong(data.getCoins())));
            }

        }

    }

    /**
     * Capitalises the first letter of each space-separated word and leaves the rest unchanged, so
     * "coin bonus" gives "Coin Bonus " with a trailing space after the last word. Each piece must
     * be non-empty, because substring(0, 1) throws on an empty piece, which two spaces in a row or
     * a leading space would produce.
     */
    public String textCap(String text) {
        String[] arr = text.split(" ");
        StringBuffer sbstr = new StringBuffer();

        for (int i = 0; i < arr.length; i++) {
            arr[i] = arr[i].substring(0, 1).toUpperCase() + arr[i].substring(1);
            sbstr.append(arr[i]).append(" ");
        }

        return sbstr.toString();
    }

}
