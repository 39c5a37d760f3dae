/*
 * Holds one fixed text value, set once in the constructor, and hands it out as read-only LiveData
 * so observers cannot change it.
 */
package com.example.vapp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ActViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public ActViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
