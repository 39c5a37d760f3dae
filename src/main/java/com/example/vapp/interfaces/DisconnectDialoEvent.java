/*
 * Single-method callback interface whose Accept takes no arguments and returns nothing.
 */
package com.example.vapp.interfaces;

public interface DisconnectDialoEvent {
    void Accept();
}
