/*
 * Lists withdrawal options, each showing a payment-mode logo or name, the coin price with an
 * optional discounted price, the cash amount, and a withdraw button. onBindViewHolder compares the
 * stored reward balance from XRadioSettingManager with each option's price to enable or disable
 * the button. Each item's progress flag swaps the button label for a spinner. Taps on the button
 * reach the caller through ClickListener along with the tapped option.
 */
package com.belrelia.musicplayer.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.model.NewWithdrawalResponse;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

import java.util.List;

public class WithDrawAdapter extends RecyclerView.Adapter<WithDrawAdapter.MyViewHolder> {

    private Context context;
    private List<NewWithdrawalResponse> dataList;
    private ClickListener listener;

    public WithDrawAdapter(Context context, List<NewWithdrawalResponse> dataList, ClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_withdraw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The final local lets the click listener below refer to this row's option.
        final NewWithdrawalResponse data = dataList.get(position);

        // With no image URL, either null or empty, the payment mode is shown as text instead of a
        // logo; both visibilities are set in each branch so a recycled row never shows both.
        if(TextUtils.isEmpty(data.getImageURL())) {
            holder.txtName.setVisibility(View.VISIBLE);
            holder.imgView.setVisibility(View.GONE);
            holder.txtName.setText(data.getPaymentMode());
        } else {
            holder.txtName.setVisibility(View.GONE);
            holder.imgView.setVisibility(View.VISIBLE);

            // Any URL containing the lowercase text gif anywhere, not only as the extension, is
            // loaded as an animation; every other URL is decoded as a still bitmap.
            if (data.getImageURL().contains("gif")) {
                Glide.with(context)
                        .asGif()
                        .load(data.getImageURL())
                        .placeholder(R.drawable.ic_img_def)
                        .into(holder.imgView);
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(data.getImageURL())
                        .placeholder(R.drawable.ic_img_def)
                        .into(holder.imgView);
            }
        }

        holder.txtCoins.setText(TrueColorApplication.numberFormat(data.getCoinsRequired()));

        // A value of -1 or lower means no discount, while 0 and up counts as one. A value of 300
        // shows the discount row with 300 and puts the line drawable behind the full price, while
        // -1 hides the row and clears that background so a recycled cell loses it.
        if(data.getDiscountedCoins() > -1) {
            holder.txtCoins.setBackground(context.getResources().getDrawable(R.drawable.line));
            holder.llDiscountCoins.setVisibility(View.VISIBLE);
            holder.txtCoins1.setText(TrueColorApplication.numberFormat(data.getDiscountedCoins()));
        } else {
            holder.txtCoins.setBackground(null);
            holder.llDiscountCoins.setVisibility(View.GONE);
        }

        // Only an exact INR currency gets the rupee sign; any other value, null included, is shown
        // with a dollar sign.
        String strValue = "";
        if(TextUtils.equals(data.getCurrency(), "INR")) {
            strValue = "₹ " + TrueColorApplication.numberFormat(data.getPaymentAmount());
        } else {
            strValue = "$ " + TrueColorApplication.numberFormat(data.getPaymentAmount());
        }

        holder.txtCash.setText(strValue);

        // The button is enabled when balance >= price, so a balance of 500 against a price of 500
        // enables it. The price is the discounted one when there is a discount. The tint is green
        // when enabled and dark grey otherwise.
        if(XRadioSettingManager.getReward(context) >= data.getPrice()) {
            holder.rlWithdraw.setEnabled(true);
            // On API 21 exactly, the tint is set on the view directly; every other level goes
            // through ViewCompat.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && (holder.rlWithdraw instanceof RelativeLayout))
                holder.rlWithdraw.setBackgroundTintList(context.getResources().getColorStateList(R.color.green));
            else
                ViewCompat.setBackgroundTintList(holder.rlWithdraw, context.getResources().getColorStateList(R.color.green));
        } else {
            holder.rlWithdraw.setEnabled(false);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && (holder.rlWithdraw instanceof RelativeLayout))
                holder.rlWithdraw.setBackgroundTintList(context.getResources().getColorStateList(R.color.dark_grey));
            else
                ViewCompat.setBackgroundTintList(holder.rlWithdraw, context.getResources().getColorStateList(R.color.dark_grey));
        }

        // The progress flag lives on the model, so it survives recycling; while it is set, the
        // spinner takes the label's place.
        if(data.isProgressVisible()) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.txtWithDraw.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.txtWithDraw.setVisibility(View.VISIBLE);
        }

        // rlWithdraw is disabled above when the balance falls short, and a disabled view does not
        // fire this click, so the listener only sees affordable options. A tap while the option's
        // withdrawal is on its way is not passed on, so it is not sent twice.
        holder.rlWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time from the same object, so a change made after this
                // bind still blocks the tap.
                if (!data.isProgressVisible())
                    listener.onItemClick(data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtCoins;
        private TextView txtCash;
        private TextView txtCoins1;
        private TextView txtDiscount;
        private TextView txtWithDraw;
        private TextView txtName;
        private ImageView imgView;
        private LinearLayout llDiscountCoins;
        private RelativeLayout rlWithdraw;
        private ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            txtCoins = view.findViewById(R.id.txtCoins);
            txtCash = view.findViewById(R.id.txtCash);
            txtCoins1 = view.findViewById(R.id.txtCoins1);
            txtDiscount = view.findViewById(R.id.txtDiscount);
            txtWithDraw = view.findViewById(R.id.txtWithDraw);
            txtName = view.findViewById(R.id.txtName);
            imgView = view.findViewById(R.id.imgView);
            llDiscountCoins = view.findViewById(R.id.llDiscountCoins);
            rlWithdraw = view.findViewById(R.id.rlWithdraw);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public interface ClickListener {
        void onItemClick(NewWithdrawalResponse data);
    }

}
