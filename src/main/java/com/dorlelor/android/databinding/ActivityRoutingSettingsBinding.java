/*
 * Gives typed access to the tab bar and the paged view of the activity_routing_settings layout,
 * whose root is a LinearLayout. Both inflate methods end in bind. bind finds the two views in
 * order and returns a populated instance, or it throws an exception naming the first id it could
 * not find.
 */
package com.dorlelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelor.android.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRoutingSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only creator, and both views have been checked for null before they
   * get here.
   */
  private ActivityRoutingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root. When attachToParent is true,
    // parent receives it by hand and must be non-null.
    View root = inflater.inflate(R.layout.activity_routing_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutingSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw, with id holding the id that
    // failed.
    missingId: {
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityRoutingSettingsBinding((LinearLayout) rootView, tablayout, viewpager);
    }
    // For example, if tablayout is absent, id is still R.id.tablayout, so the message names it and
    // viewpager is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
