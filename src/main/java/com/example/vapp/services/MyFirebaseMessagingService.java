package com.example.vapp.services;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Handles incoming push messages; the static connect flag is not read or written here.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static boolean connect;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Shows a toast for every received message, whatever its payload, on the main thread.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(MyFirebaseMessagingService.this, "SSSSSSSSSSSSSSSSSSSSSSSSS", Toast.LENGTH_SHORT).show());
    }
}
