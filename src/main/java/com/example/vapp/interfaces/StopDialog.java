/*
 * Callback interface with two no-argument methods, Stop and StopDisconnect, for implementers to
 * supply.
 */
package com.example.vapp.interfaces;

public interface StopDialog {
    void Stop();
    void StopDisconnect();
}
