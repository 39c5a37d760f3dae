/*
 * Wraps the app_bar_main2 layout, whose only bound view is its RelativeLayout root. bind therefore
 * checks nothing beyond a non-null root and the cast.
 */
package com.example.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.vapp.R;

import java.util.Objects;

public final class AppBarMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AppBarMain2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root passed to bind is the layout's own view, not the parent.
    View root = inflater.inflate(R.layout.app_bar_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMain2Binding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" before the cast, since there are no
    // child lookups to report a missing id.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any type other than RelativeLayout fails here with ClassCastException.
    return new AppBarMain2Binding((RelativeLayout) rootView);
  }
}
