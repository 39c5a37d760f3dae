/*
 * Empty marker interface; implementing it requires no methods.
 */
package com.example.vapp.interfaces;

public interface ChangeServer {
}
