/*
 * Android service that drives a WireGuard tunnel through GoBackend and dispatches on the third
 * onStartCommand argument. Command 1 parses the stored config for the selected server, creates the
 * tunnel, binds the VPN service and prepares a one-second timer. Command 2 brings the tunnel up
 * and starts the timer, which posts traffic totals in a notification. Command 3 tears everything
 * down and stops the service. config, tunnel, backend and Time are static, so command 1 must run
 * before 2 or 3.
 */
package com.example.vapp.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.example.vapp.MainActivity;
import com.example.vapp.R;
import com.example.vapp.utils.TinyDB;
import com.example.vapp.utils.util;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;

import java.io.BufferedReader;
import java.io.StringReader;

public class WireService extends Service {
   private  String TAG="MSErvice ";
    /**
     * Parsed config for the selected server; set by command 1 and left null when parsing fails.
     */
    public static Config config;
    Context context;
    public static Tunnel tunnel;
    public static GoBackend backend;
    NotificationManager notificationManager;
    /**
     * Connected time in milliseconds: grows by 1000 per timer tick and is reset to 0 by command 3
     * and onDestroy.
     */
    public static long Time;
    /**
     * One notification id shared by notify and cancel, so each tick replaces the notification in
     * place.
     */
    int reqCode = 1;
    CountDownTimer countDownTimer;
    int startMode;       // returned from onStartCommand
    IBinder binder;      // returned from onBind
    boolean allowRebind; // returned from onUnbind
    Intent intent2;
    Intent myIntent;

    @Override
    public void onCreate() {
        this.context=this;
        // Stored statically so the timer reads statistics through WireService.backend.
        backend = new GoBackend(this.getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int cmd) {
        TinyDB tinyDB;
        Intent intent1 = new Intent(context, MainActivity.class);
        myIntent=intent;
        PendingIntent pendingIntent;
        // From API 31 (S) a PendingIntent must declare mutability; older versions use
        // FLAG_ONE_SHOT instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_ONE_SHOT);
        }
        NotificationCompat.Builder notifyBuilder;
         // Local builder captured by the timer's onTick, so every tick edits and reposts this same
         // builder.
         notifyBuilder = new NotificationCompat.Builder(context, "channel_name")
                .setSmallIcon(R.drawable.notif_icon)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText("connecting")
                .setAutoCancel(false)
                .setOngoing(true)
                .setNotificationSilent()
                .setShowWhen(false)
                .setContentIntent(pendingIntent);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // The id of the channel.
        String  CHANNEL_ID="channel_name";
        // The user-visible name of the channel.
        CharSequence name = "Channel Name";

        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Channels exist only from API 26 (O); the id matches the builder's "channel_name", and
        // recreating it on each command does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            notificationManager.createNotificationChannel(mChannel);
        }

        if (cmd == 1) {

            // BIND_AUTO_CREATE below creates the VPN service and keeps it alive while bound.
            intent2 = new Intent(this, GoBackend.VpnService.class);
            GoBackend.setAlwaysOnCallback(new GoBackend.AlwaysOnCallback() {
                @Override
                public void alwaysOnTriggered() {
                    Log.i(TAG, "alwaysOnTriggered: ");
                }
            });

             tinyDB=new TinyDB(context);
            // The key is "wc" plus the selected index, so uServer 3 reads "wc3"; the stored text
            // passes through util.ddfsw before parsing.
            String wgConfig=util.ddfsw(tinyDB.getString("wc"+tinyDB.getInt("uServer")));
            StringReader sr = new StringReader(wgConfig);
            BufferedReader br = new BufferedReader(sr);
            try {
                config = Config.parse(br);
            } catch (Exception e) {
                e.printStackTrace();
                // No earlier server's config is kept, so cmd 2 has no config to bring up.
                config = null;
            }

            // A new tunnel object is made on every command 1, replacing the static reference.
            tunnel = new MTunnel("wg0-client");
            bindService(intent2, myConnection, Context.BIND_AUTO_CREATE);
            // Ticks once a second and restarts itself, updating the traffic counters
            countDownTimer = new CountDownTimer(1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    notifyBuilder.setContentText("" + "\u2193"+" " + util.humanReadableByteCount(WireService.backend.getStatistics(WireService.tunnel).totalRx(), true,getResources()) + " " + "\u2191"+" " + util.humanReadableByteCount(WireService.backend.getStatistics(WireService.tunnel).totalTx(), true,getResources())+"");
                    notificationManager.notify(reqCode, notifyBuilder.build());
                    Time+=1000;
                }

                public void onFinish() {
                   // Restarting from onFinish makes the timer loop indefinitely until cancel is
                   // called.
                   countDownTimer.start();
                }
            };
        }
        else  if (cmd == 2) {
            // If command 1 never ran in this instance, countDownTimer is null and the resulting
            // exception is only printed here.
            try {
                // The timer, and with it the traffic notification, starts only once the tunnel is
                // up.
                backend.setState(tunnel, Tunnel.State.UP, config);
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        else  if (cmd == 3) {
            // Removes the traffic notification before teardown.
            notificationManager.cancel(reqCode);
            try {
                backend.setState(tunnel, Tunnel.State.DOWN, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Time=0;
            if(countDownTimer!=null)
                countDownTimer.cancel();
            // Needs myConnection to have been bound by command 1 in this instance.
            WireService.this.unbindService(myConnection);
            // Stopping triggers onDestroy, which repeats the cancel, DOWN and timer teardown.
            stopService(myIntent);
        }



        // startMode is never assigned, so this returns 0.
        return startMode;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // binder is never assigned, so binding clients receive null.
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return allowRebind;
    }

    @Override
    public void onRebind(Intent intent) {

    }

    @Override
    public void onDestroy() {
        // Same teardown as command 3, minus unbinding and stopping.
        notificationManager.cancel(reqCode);

        try {
            backend.setState(tunnel, Tunnel.State.DOWN, config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(countDownTimer!=null)
            countDownTimer.cancel();
       Time=0;
    }


    /**
     * Minimal Tunnel whose name is fixed at construction and whose state changes are ignored.
     */
    public static class MTunnel implements Tunnel {
        final String name;

        public MTunnel(final String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void onStateChange(final State state) {

        }
    }





   /**
    * Empty callbacks; the binding only serves to create and keep the VPN service.
    */
   public ServiceConnection myConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

        }

        public void onServiceDisconnected(ComponentName className) {

        }
    };

}
