/*
 * Shows an update prompt whose update view runs a click listener supplied by the caller, with an
 * optional skip view that only dismisses the dialog. The constructor flag decides whether skip is
 * offered, and onCreate applies it.
 */
package com.example.vapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.vapp.R;

public class UpdateDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView textView;
    private String mText;
    private int mProgress;
    Boolean skip=false;
    View.OnClickListener l;
    public UpdateDialog(@NonNull Context context, View.OnClickListener l,Boolean skip) {
        super(context);
        this.l=l;
        this.skip=skip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_update_layout);
        textView=findViewById(R.id.update);
        // The dialog does not close itself on this tap; the caller's listener decides what
        // happens.
        textView.setOnClickListener(l);
        // Hidden when skipping is not allowed, so the listener set below cannot be reached.
        if(!skip)findViewById(R.id.skip).setVisibility(View.GONE);
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /**
     * The value is stored first and reaches the bar only if one has been assigned.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        if ( progressBar != null ) {
            progressBar.setProgress(progress);
        }
    }

}
