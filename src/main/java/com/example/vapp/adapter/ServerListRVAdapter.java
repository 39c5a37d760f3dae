package com.example.vapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.vapp.R;
import com.example.vapp.model.Server;

import java.util.List;

/**
 * Shows the server list with a flag icon, the name and a protocol label, and forwards row clicks
 * to a listener.
 */
public class ServerListRVAdapter extends RecyclerView.Adapter<ServerListRVAdapter.ViewHolder> {

    private List<Server> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public ServerListRVAdapter(Context context, List<Server> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_servers_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the flag, name and protocol label of each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {



            // The flag drawable is looked up by name: the server name lowercased with spaces
            // turned into underscores, so "United States" becomes "united_states". If no drawable
            // has that name, resourceId is 0 and the row shows no flag.
            int resourceId = holder.itemView.getContext().getResources()
                    .getIdentifier(mData.get(position).getName().toLowerCase().replace(" ", "_"),
                            "drawable",
                            holder.itemView.getContext().getPackageName());
            Drawable myDrawable = resourceId == 0 ? null : holder.itemView.getContext().getResources().getDrawable(resourceId);

            holder.flag.setImageDrawable(myDrawable);


            Server myServer = mData.get(position);
            holder.tName.setText(myServer.getName());
        // vpnType 0, 1 and 2 map to the labels C, B and A. Any other value leaves the recycled
        // row's old label in place.
        if(myServer.getVpnType() == 0){
            holder.tP.setText("Protocol C");
            holder.tP.setTextColor(Color.parseColor("#ff8f00"));
            }
        else if (myServer.getVpnType() == 1){
            holder.tP.setText("Protocol B");
            holder.tP.setTextColor(Color.parseColor("#c62828"));
            }
        else if (myServer.getVpnType() == 2){
            holder.tP.setText("Protocol A");
            holder.tP.setTextColor(Color.parseColor("#b0bec5"));
            }




        // The first row never shows a protocol label; a row recycled into a later position shows
        // it again.
        if(position==0){
            holder.tP.setVisibility(View.GONE);
        }
        else {
            holder.tP.setVisibility(View.VISIBLE);
        }






    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tName,tP;
        ImageView flag;

        ViewHolder(View itemView) {
            super(itemView);
            tName = itemView.findViewById(R.id.tServerName);
            tP = itemView.findViewById(R.id.tServerP);
            flag = itemView.findViewById(R.id.flagIcon);

            // This anonymous listener is what actually handles clicks. The holder's own onClick is
            // never registered, so it does not run.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION (-1) while the list is being updated,
                    // and listeners must cope with that.
                    if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
                }
            });


        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // callback for clicks on a row
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
