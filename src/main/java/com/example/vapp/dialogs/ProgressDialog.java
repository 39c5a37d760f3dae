/*
 * Lets the user pick a server from a list and writes the choice back to views owned by the caller.
 * SetServer must run before the first show, because onCreate builds the RecyclerView adapter from
 * the servers list and registers this dialog as its click listener. A click puts the server name
 * into t and saves the position and VPN type with TinyDB. It then sets tp to a protocol label and
 * colour, loads a flag drawable into flag, and dismisses the dialog.
 */
package com.example.vapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vapp.R;
import com.example.vapp.adapter.ServerListRVAdapter;
import com.example.vapp.model.Server;
import com.example.vapp.utils.TinyDB;

import java.util.List;

public class ProgressDialog extends Dialog implements ServerListRVAdapter.ItemClickListener {

    private ProgressBar progressBar;
    private TextView textView;
    private String mText;
    private int mProgress;
    public List<Server> servers;
    ServerListRVAdapter adapter;
    TextView t,tp;
    ImageView flag;
    public ProgressDialog(@NonNull Context context) {
        super(context);
    }
    /**
     * Stores references that onCreate and onItemClick read later; nothing is drawn here.
     */
    public void SetServer(Context context, List<Server> servers,TextView t, ImageView flag,TextView tp)
    {
        this.servers=servers;
        this.t=t;
        this.tp=tp;
        this.flag=flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_select_server);
        RecyclerView rvServers = findViewById(R.id.rvServers);
        rvServers.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=  new ServerListRVAdapter(getContext(),servers);
        adapter.setClickListener(this);
        rvServers.setAdapter(adapter);
    }
    public void setText(String text) {
        mText = text;
        if ( textView != null ) {
            textView.setText(text);
        }
    }
    @Override
    public void onItemClick(View view, int position) {
        // Any failure here, such as a missing flag drawable, is swallowed, and the dialog is still
        // dismissed below. The choice is saved first, so a missing flag does not lose it.
        try {
            t.setText(servers.get(position).getName().toString());
            (new TinyDB(getContext())).putInt("uServer",position);
            (new TinyDB(getContext())).putInt("vpnType", servers.get(position).getVpnType());
            // Types 0, 1 and 2 map to three labels and colours; any other type leaves tp as it
            // was.
            if(servers.get(position).getVpnType()==0) {
                tp.setText("Protocol C");
                tp.setTextColor(Color.parseColor("#ff8f00"));
            }
            else if(servers.get(position).getVpnType()==1) {
                tp.setText("Protocol B");
                tp.setTextColor(Color.parseColor("#c62828"));
            }else if(servers.get(position).getVpnType()==2) {
                tp.setText("Protocol A");
                tp.setTextColor(Color.parseColor("#b0bec5"));
            }
            // Position 0 overrides the type check above and blanks the label, whatever the
            // server's type.
            if(position==0) {
                tp.setText("");
            }
            // The drawable name comes from the server name, lowercased with spaces turned into
            // underscores, so "New York" looks up "new_york". If no such drawable exists, the
            // lookup yields 0 and the getDrawable call fails into the catch below.
            int drawableId=getContext().getResources().getIdentifier(servers.get(position).getName().toLowerCase().replace(" ","_"), "drawable", getContext().getPackageName());
            Drawable d = getContext().getResources().getDrawable(drawableId);
            flag.setImageDrawable(d);
        }catch (Exception exception){
        }
        dismiss();
    }
}
