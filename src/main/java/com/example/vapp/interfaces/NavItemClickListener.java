/*
 * Callback interface that receives the integer position of a clicked item.
 */
package com.example.vapp.interfaces;

public interface NavItemClickListener {
    void clickedItem(int position);
}
