/*
 * Binds the activity_main2 layout to typed fields: a drawer root, four LinearLayout rows, a
 * navigation view, a scroll view and two included layouts, each wrapped in its own binding.
 * inflate builds the tree without attaching it, optionally adds it to the parent, then passes the
 * root to bind. bind looks up each child in a fixed order and throws on the first one that is
 * absent. The included content and toolbar are bound as soon as they are found, so a view missing
 * inside them fails in their own bind methods.
 */
package com.example.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.vapp.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMain2Binding implements ViewBinding {
  /**
   * The root is the same object as drawerLayout; bind casts rootView once for each field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bApps;

  @NonNull
  public final LinearLayout bPrivacy;

  @NonNull
  public final LinearLayout bRate;

  @NonNull
  public final LinearLayout bShare;

  @NonNull
  public final ContentMain2Binding content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityMain2Binding(@NonNull DrawerLayout rootView, @NonNull LinearLayout bApps,
      @NonNull LinearLayout bPrivacy, @NonNull LinearLayout bRate, @NonNull LinearLayout bShare,
      @NonNull ContentMain2Binding content, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull ScrollView sv, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bApps = bApps;
    this.bPrivacy = bPrivacy;
    this.bRate = bRate;
    this.bShare = bShare;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.sv = sv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the returned root is left unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the layout's own root, not the
    // parent, which bind needs. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return below, leaving id holding the lookup that
    // failed.
    missingId: {
      id = R.id.bApps;
      // findChildViewById searches the descendants of rootView, not rootView itself. A root that
      // is not a ViewGroup yields null here, so bApps is reported missing.
      LinearLayout bApps = ViewBindings.findChildViewById(rootView, id);
      if (bApps == null) {
        break missingId;
      }

      id = R.id.bPrivacy;
      LinearLayout bPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (bPrivacy == null) {
        break missingId;
      }

      id = R.id.bRate;
      LinearLayout bRate = ViewBindings.findChildViewById(rootView, id);
      if (bRate == null) {
        break missingId;
      }

      id = R.id.bShare;
      LinearLayout bShare = ViewBindings.findChildViewById(rootView, id);
      if (bShare == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Binding the included content here means its own missing views throw before nav_view, sv
      // and toolbar are checked.
      ContentMain2Binding binding_content = ContentMain2Binding.bind(content);

      // No lookup is needed here because the root itself is the drawer. A root of any other type
      // fails with ClassCastException rather than the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityMain2Binding((DrawerLayout) rootView, bApps, bPrivacy, bRate, bShare,
          binding_content, drawerLayout, navView, sv, binding_toolbar);
    }
    // getResourceName gives the full "package:type/entry" name, so the message names the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
