/*
 * Asks the user to confirm a disconnect and shows a native ad while the dialog is open. Cancel
 * only dismisses; Accept dismisses and then calls Accept on the DisconnectDialoEvent given to the
 * constructor. onCreate also starts loading an ad whose unit id is read from TinyDB under
 * "adNative". The loading part of the layout stays visible until the ad either arrives, which
 * fills the template view and swaps in the main layout, or fails, which swaps in the main layout
 * without an ad.
 */
package com.example.vapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.example.vapp.R;
import com.example.vapp.interfaces.DisconnectDialoEvent;
import com.dorlelor.android.util.TinyDB;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class DisconnectDialog extends Dialog {
    DisconnectDialoEvent disconnectDialoEvent;
    /**
     * Kept for the ad loader and the TinyDB lookup in onCreate.
     */
    Context context;
    public DisconnectDialog(@NonNull Context context,DisconnectDialoEvent disconnectDialoEvent) {
        super(context);
        this.disconnectDialoEvent=disconnectDialoEvent;
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_disconnect);
        findViewById(R.id.bCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.bAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                disconnectDialoEvent.Accept();
            }
        });
        AdLoader.Builder builder = new AdLoader.Builder(context, (new TinyDB(context)).getString("adNative"));
        // On success the rating bar is hidden and the ad template is shown in its place.
        builder.forNativeAd(nativeAd -> {
            NativeTemplateStyle styles = new
                    NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(0xFF2F3A4F)).build();
            TemplateView template = findViewById(R.id.my_template);
            template.setStyles(styles);
            template.setNativeAd(nativeAd);
            findViewById(R.id.rating_bar).setVisibility(View.GONE);
            findViewById(R.id.my_template).setVisibility(View.VISIBLE);
            findViewById(R.id.lDialogDisconnect).setVisibility(View.VISIBLE);
            findViewById(R.id.lDialogDisconnectLoading).setVisibility(View.GONE);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError){
                // A failed load still reveals the main layout, so the dialog does not stay on the
                // loading view. The template keeps the visibility the layout gives it.
                findViewById(R.id.lDialogDisconnect).setVisibility(View.VISIBLE);
                findViewById(R.id.lDialogDisconnectLoading).setVisibility(View.GONE);
                super.onAdFailedToLoad(adError);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
