package com.belrelia.musicplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The entry ad: shows the image from imagePath with a close button. A tap on the image opens
 * clickURL; closing dismisses the dialog and reports close() to the listener.
 */
public class EntryCustomDialog extends Dialog {

    private Activity activity;
    private String imagePath;
    private String clickURL;
    private DialogListener listener;

    public EntryCustomDialog(Activity activity, String imagePath, String clickURL, DialogListener listener) {
        super(activity);
        this.activity = activity;
        this.imagePath = imagePath;
        this.clickURL = clickURL;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry_custom_dialog);
        // Only the close button leaves the dialog, so close() is always reported.
        setCancelable(false);
        ImageView imgView = findViewById(R.id.imgView);
        ImageView imgClose = findViewById(R.id.imgClose);
        Glide.with(activity).load(imagePath).into(imgView);

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickURL)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                listener.onClick();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.close();
            }
        });
    }

    public interface DialogListener {
        void close();

        void onClick();
    }
}
