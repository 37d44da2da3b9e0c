/*
 * Shows the invite screen inside MyAccountActivity: title texts from
 * TrueColorApplication.inviteResponse, the stored referral code, and actions to share, copy and
 * open links. onCreateView inflates the layout and binds it through ButterKnife. onViewCreated
 * casts the host activity into context. onActivityCreated then fills the texts and attaches
 * listeners that depend on that context. The four bound views send their clicks to onViewClicked.
 * txtRecentReferral, and txtKnowMore when a response exists, get their own listeners instead.
 */
package com.belrelia.musicplayer.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.activities.MyAccountActivity;
import com.belrelia.musicplayer.activities.NewsDetailActivity;
import com.belrelia.musicplayer.activities.ReferralsActivity;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

public class FragmentInvitenEarn extends Fragment {

    /**
     * Filled by the generated FragmentInvitenEarn_ViewBinding during ButterKnife.bind in
     * onCreateView, so they are null before that call.
     */
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;
    @BindView(R.id.txtSubTitle1)
    TextView txtSubTitle1;
    @BindView(R.id.txtReferralCode)
    TextView txtReferralCode;
    @BindView(R.id.imgCopy)
    ImageView imgCopy;
    @BindView(R.id.txtWhatsApp)
    TextViewDrawableSize txtWhatsApp;
    @BindView(R.id.txtShare)
    TextViewDrawableSize txtShare;
    @BindView(R.id.txtKnowMore)
    TextView txtKnowMore;

    @BindView(R.id.txtRecentReferral)
    TextView txtRecentReferral;

    /**
     * The host activity, cast in onViewCreated. Every click path and onActivityCreated use it, so
     * hosting this fragment in any other activity fails there with a ClassCastException.
     */
    public MyAccountActivity context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inviten_earn, container, false);
        // Binding must happen before the view is returned, so the @BindView fields and @OnClick
        // listeners exist by the time onActivityCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = (MyAccountActivity) getActivity();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Depends on context already being set in onViewCreated, which the fragment lifecycle
        // calls before onActivityCreated.
        context.showHideHeader(true);

        // When inviteResponse is null, the three texts keep their layout values and txtKnowMore
        // keeps the binding's listener, which opens TrueColorApplication.Policy. Otherwise the
        // listener set below replaces that one, so the txtKnowMore case in onViewClicked never
        // runs.
        if (TrueColorApplication.inviteResponse != null) {
            txtTitle.setText(TrueColorApplication.inviteResponse.getTitle());
            txtSubTitle.setText(TrueColorApplication.inviteResponse.getSubtitle());
            txtSubTitle1.setText(TrueColorApplication.inviteResponse.getContent());
            txtKnowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // inviteResponse is read again at click time, not captured now, so a later
                    // change to the static field changes the link that opens.
                    Intent intentLink = new Intent(context, NewsDetailActivity.class);
                    intentLink.putExtra("URL", TrueColorApplication.inviteResponse.getKnow_more_link());
                    intentLink.putExtra("TITLE", "");
                    context.startActivity(intentLink);
                }
            });
        }

        txtReferralCode.setText(XRadioSettingManager.getReferralCode(context));

        txtRecentReferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentRef = new Intent(context, ReferralsActivity.class);
                context.startActivity(intentRef);
            }
        });


    }

    /**
     * Shared handler for the four views wired by the binding. It switches on the clicked view's
     * id, and an id not listed passes through with no action.
     */
    @OnClick({R.id.txtWhatsApp, R.id.txtShare, R.id.txtKnowMore, R.id.imgCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtWhatsApp:
                ApplicationUtils.shareAppWhatsApp(context);
                break;
            case R.id.txtShare:

                ApplicationUtils.shareApp(context);
                break;
            case R.id.txtKnowMore:
                Intent intentLink = new Intent(context, NewsDetailActivity.class);
                intentLink.putExtra("URL", TrueColorApplication.Policy);
                intentLink.putExtra("TITLE", "");
                context.startActivity(intentLink);
                break;
            case R.id.imgCopy:
                // Copies the code exactly as displayed, with surrounding whitespace trimmed,
                // rather than reading it again from XRadioSettingManager.
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData
                        .newPlainText("Referral Code",
                                txtReferralCode.getText().toString().trim());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, getString(R.string.copied),
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
