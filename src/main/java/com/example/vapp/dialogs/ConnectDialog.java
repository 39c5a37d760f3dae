/*
 * Shows a borderless progress dialog that plays timed status messages for connecting or
 * disconnecting, then reports the end to a StopDialog listener. Play and PlayDisconnect each show
 * the dialog, reset the shared counter and bar, cancel any running timer and start a new 12-second
 * CountDownTimer that ticks every 1200 ms. On each tick the counter picks a status line and then
 * rises by 10. When the timer ends, onFinish calls the listener (Stop or StopDisconnect) and then
 * Stop, which fills the bar and dismisses the dialog. setStop must be called before a sequence
 * finishes, since onFinish uses the listener.
 */
package com.example.vapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.vapp.R;
import com.example.vapp.interfaces.StopDialog;

public class ConnectDialog extends Dialog {
    ProgressBar progressBar;
    TextView textViewTitleDialog;
    CountDownTimer countDownTimer;
    StopDialog stopDialog;
    /**
     * Sets the listener that is told when a sequence's timer runs out; the constructor does not
     * set it.
     */
    public void setStop(StopDialog stopDialog){
        this.stopDialog=stopDialog;
    }
    /**
     * Step counter shared by both sequences; it moves in tens and selects the status text on each
     * tick. Both play methods reset it to 10.
     */
    int progress=10;
    public ConnectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.progress_layout);

        // These views exist only after onCreate, which the first show() triggers.
        progressBar=findViewById(R.id.progress);
        textViewTitleDialog=findViewById(R.id.titleDialog);
    }

    public void Play()
    {
        // Showing comes first because onCreate runs on the first show and assigns progressBar and
        // textViewTitleDialog; without it the next lines would have no views to update.
        if(!isShowing())show();
        progress=10;
        progressBar.setProgress(0);
        textViewTitleDialog.setText("Preparation connection...");
        // A sequence still running is cancelled, so that only the new one advances the counter.
        if(countDownTimer!=null)countDownTimer.cancel();
        countDownTimer=new CountDownTimer(12000,1200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The text is chosen from the value before the increment below. Trace: the first
                // tick sees 10, matches nothing and moves the bar to 20; the next tick sees 20,
                // shows "Get server address..." and moves the bar to 30.
                switch (progress){
                    case 20:{
                        textViewTitleDialog.setText("Get server address...");
                        break;
                    }
                    case 30:{
                        textViewTitleDialog.setText("Send request to server...");
                        break;
                    }
                    case 40:{
                        textViewTitleDialog.setText("Initialize connection...");
                        break;
                    }
                    case 50:{
                        textViewTitleDialog.setText("Wait for sever response...");
                        break;
                    }
                    case 60:{
                        textViewTitleDialog.setText("Send handshake...");
                        break;
                    }
                    case 70:{
                        textViewTitleDialog.setText("Stabilization connection...");
                        break;
                    }
                    case 80:{
                        textViewTitleDialog.setText("Stabilization connection...");
                        break;
                    }
                    case 90:{
                        textViewTitleDialog.setText("All right");
                        break;
                    }
                }
                progress+=10;
                progressBar.setProgress(progress);
            }

            @Override
            public void onFinish() {
                // The listener is notified before Stop dismisses the dialog.
                stopDialog.Stop();
                Stop();
            }
        };
        countDownTimer.start();
    }
    public void PlayDisconnect()
    {
        if(!isShowing())show();
        // Same pacing as Play; only the text differs, cycling through one to three dots, and the
        // end is reported through StopDisconnect instead.
        progress=10;
        progressBar.setProgress(0);
        textViewTitleDialog.setText("Disconnecting.");
        if(countDownTimer!=null)countDownTimer.cancel();
        countDownTimer=new CountDownTimer(12000,1200) {
            @Override
            public void onTick(long millisUntilFinished) {
                switch (progress){
                    case 20:{
                        textViewTitleDialog.setText("Disconnecting..");
                        break;
                    }
                    case 30:{
                        textViewTitleDialog.setText("Disconnecting...");
                        break;
                    }
                    case 40:{
                        textViewTitleDialog.setText("Disconnecting.");
                        break;
                    }
                    case 50:{
                        textViewTitleDialog.setText("Disconnecting..");
                        break;
                    }
                    case 60:{
                        textViewTitleDialog.setText("Disconnecting...");
                        break;
                    }
                    case 70:{
                        textViewTitleDialog.setText("Disconnecting.");
                        break;
                    }
                    case 80:{
                        textViewTitleDialog.setText("Disconnecting..");
                        break;
                    }
                    case 90:{
                        textViewTitleDialog.setText("Disconnecting...");
                        break;
                    }
                }
                progress+=10;
                progressBar.setProgress(progress);
            }

            @Override
            public void onFinish() {
                stopDialog.StopDisconnect();
                Stop();
            }
        };
        countDownTimer.start();
    }
    /**
     * Both onFinish handlers also call this; cancelling the timer keeps later ticks from pulling
     * the bar back below 100 after it has been filled.
     */
    public void Stop()
    {
        countDownTimer.cancel();
        progressBar.setProgress(100);
        textViewTitleDialog.setText("All right");
        dismiss();
    }

}
