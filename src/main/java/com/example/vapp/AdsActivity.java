/*
 * Runs a disconnect screen that tries to show an ad, then stops the VPN service, stores
 * "connected" as false and closes itself. onCreate first asks the shared ad holder on MainActivity
 * for a ready ad; if it has none, ShowAd loads an interstitial whose id is read from TinyDB and
 * starts a 12-second countdown as a fallback. The AdOk flag links these paths to onResume: once an
 * ad has been shown or has failed, the next resume does the stop-and-finish step. The load-failure
 * callback, the timer's end and onResume each cancel or skip the timer, stop the service, write
 * the flag and finish after 100 ms.
 */
package com.example.vapp;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dorlelor.android.service.V2RayVpnService;
import com.dorlelor.android.ui.MainActivity;
import com.dorlelor.android.util.TinyDB;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsActivity extends AppCompatActivity {
    ProgressBar progressBar;
    TextView textViewTitleDialog;

    CountDownTimer countDownTimer;
    /**
     * showAd makes ShowAd start the load and the timer at most once; AdOk is set once the ad path
     * is settled, and onResume reads it.
     */
    private Boolean showAd =false,  AdOk = false;

    int progress =10;
   @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.ad_activity);
       progressBar = findViewById(R.id.progress);
       textViewTitleDialog = findViewById(R.id.titleDialog);


       //динамическая реклама
       if(MainActivity.ads.ShowReadyAd(this) ){
           // The first onResume, right after onCreate, runs before this 100 ms delay ends and sees
           // AdOk false; only a later resume, such as one after the ready ad closes, disconnects.
           new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
               @Override
               public void run() {
                   findViewById(R.id.adParent).setVisibility(View.GONE);
                   AdOk = true;
               }
           }, 100);
       }else{
           ShowAd();
       }


   }

   private void ShowAd(){
       if (!showAd) {
           showAd = true;
           AdRequest adRequest = new AdRequest.Builder().build();

           // The ad unit id is not fixed in code; it is read from stored preferences under the key
           // "adDisconnect".
           String AD_ID_INTER = new TinyDB(this).getString("adDisconnect");

           InterstitialAd.load(this,AD_ID_INTER, adRequest, new InterstitialAdLoadCallback() {
               @Override
               public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                   findViewById(R.id.adParent).setVisibility(View.GONE);
                   // The disconnect does not happen here. AdOk hands it to onResume. The callback
                   // cancels countDownTimer, which is assigned further down in this method, so it
                   // relies on the load answering only after ShowAd has returned.
                   interstitialAd.show(AdsActivity.this);

                   AdOk = true;
                   countDownTimer.cancel();
               }

               @Override
               public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                   findViewById(R.id.adParent).setVisibility(View.GONE);
                   AdOk = true;
                   countDownTimer.cancel();
                   // A failed load disconnects at once instead of waiting for the 12-second
                   // fallback.
                   V2RayVpnService.stop(AdsActivity.this);
                   //put flag false
                   new TinyDB(getApplicationContext()).putBoolean("connected", false);

                   // Closing waits 100 ms on a Handler bound to the current (main) thread's
                   // looper, so it runs after the current callback has returned.
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           finish();
                       }
                   }, 100);
               }
           });


           // Reset before the timer starts: the first tick sees 10, which matches no case, and
           // moves the bar from 0 to 20.
           progress =10;
           progressBar.setProgress(0);
           textViewTitleDialog.setText("Disconnecting.");

           // Fallback if the ad never answers: 12 s in 1.2 s ticks gives about 10 ticks, so
           // progress climbs from 10 to about 110 and the dots cycle along with it.
           countDownTimer = new CountDownTimer(12 * 1000, 1200) {
               public void onTick(long millisUntilFinished) {

                   // progress starts at 10 and only changes in steps of 10, so the only matching
                   // cases are 20 to 90; every other value leaves the text as it is.
                   switch (progress){
                       case 20:
                           textViewTitleDialog.setText("Disconnecting..");
                           break;
                       case 30:
                           textViewTitleDialog.setText("Disconnecting...");
                           break;
                       case 40:
                           textViewTitleDialog.setText("Disconnecting.");
                           break;
                       case 50:
                           textViewTitleDialog.setText("Disconnecting..");
                           break;
                       case 60:
                           textViewTitleDialog.setText("Disconnecting...");
                           break;
                       case 70:
                           textViewTitleDialog.setText("Disconnecting.");
                           break;
                       case 80:
                           textViewTitleDialog.setText("Disconnecting..");
                           break;
                       case 90:
                           textViewTitleDialog.setText("Disconnecting...");
                           break;
                   }

                   // The bar shows the value after the step, while the text chosen above used the
                   // value before it. So the tick that shows two dots sets the bar to 30.
                   progress+= 10;
                   progressBar.setProgress(progress);
               }

               // Reached only when neither ad callback cancelled the timer within 12 s; it takes
               // the same stop, flag and finish steps as the failure path.
               public void onFinish() {
                   countDownTimer.cancel();
                   V2RayVpnService.stop(AdsActivity.this);
                   //put flag false
                   new TinyDB(getApplicationContext()).putBoolean("connected", false);

                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           finish();
                       }
                   }, 100);
               }
           }.start();

       }

   }

    @Override
    protected void onResume() {
        super.onResume();
        // Stays false until the ad path settles, so resuming while the ad is still loading does
        // nothing.
        if(AdOk){
            // On the ready-ad path ShowAd never runs, so no timer exists and the null check is
            // needed.
            if(countDownTimer!=null)countDownTimer.cancel();
            //put flag false
            new TinyDB(getApplicationContext()).putBoolean("connected", false);
            V2RayVpnService.stop(AdsActivity.this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 100);
        }

    }

    // back navigation is ignored while disconnecting
    @Override
    public void onBackPressed() {
    }
}
