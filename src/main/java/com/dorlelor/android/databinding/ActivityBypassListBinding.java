/*
 * Gives typed access to the views of the activity_bypass_list layout, so callers do not look up
 * ids themselves. Both inflate methods end in bind, and a caller can also pass an already inflated
 * root straight to bind. bind searches for thirteen views in a fixed order and binds the included
 * toolbar through ToolbarBinding. It either returns an instance with every field set or throws an
 * exception naming the first id it could not find.
 */
package com.dorlelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelor.android.R;
import com.github.ybq.android.spinkit.SpinKitView;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityBypassListBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the root it is given to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar layout rather than a plain view, so the toolbar's
   * own children are reached through this object's fields.
   */
  @NonNull
  public final ToolbarBinding appToolbar;

  @NonNull
  public final RadioButton bypass;

  @NonNull
  public final LinearLayout containerBypassApps;

  @NonNull
  public final LinearLayout containerPerAppProxy;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RadioButton off;

  @NonNull
  public final SpinKitView pbWaiting;

  @NonNull
  public final RadioButton perApp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SegmentedGroup segmented2;

  @NonNull
  public final SwitchCompat switchBypassApps;

  @NonNull
  public final SwitchCompat switchPerAppProxy;

  @NonNull
  public final AppCompatTextView tvBypassApps;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed a
   * non-null check before it gets here.
   */
  private ActivityBypassListBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding appToolbar, @NonNull RadioButton bypass,
      @NonNull LinearLayout containerBypassApps, @NonNull LinearLayout containerPerAppProxy,
      @NonNull LinearLayout headerView, @NonNull RadioButton off, @NonNull SpinKitView pbWaiting,
      @NonNull RadioButton perApp, @NonNull RecyclerView recyclerView,
      @NonNull SegmentedGroup segmented2, @NonNull SwitchCompat switchBypassApps,
      @NonNull SwitchCompat switchPerAppProxy, @NonNull AppCompatTextView tvBypassApps) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.bypass = bypass;
    this.containerBypassApps = containerBypassApps;
    this.containerPerAppProxy = containerPerAppProxy;
    this.headerView = headerView;
    this.off = off;
    this.pbWaiting = pbWaiting;
    this.perApp = perApp;
    this.recyclerView = recyclerView;
    this.segmented2 = segmented2;
    this.switchBypassApps = switchBypassApps;
    this.switchPerAppProxy = switchPerAppProxy;
    this.tvBypassApps = tvBypassApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a parent and is attached
   * nowhere. The caller must put getRoot into a view tree itself.
   */
  @NonNull
  public static ActivityBypassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBypassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // and still return the layout's own root. With attach set to true it would return parent
    // instead, and bind would receive the wrong view. The root is added by hand below when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.activity_bypass_list, parent, false);
    if (attachToParent) {
      // Despite the Nullable mark, parent must be non-null whenever attachToParent is true, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBypassListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block and falls through to the throw after it.
    // Only a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The included layout is bound right after it is found. If the toolbar layout lacks one of
      // its own required children, ToolbarBinding.bind throws before any later id here is checked.
      ToolbarBinding binding_appToolbar = ToolbarBinding.bind(appToolbar);

      id = R.id.bypass;
      RadioButton bypass = ViewBindings.findChildViewById(rootView, id);
      if (bypass == null) {
        break missingId;
      }

      id = R.id.container_bypass_apps;
      LinearLayout containerBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (containerBypassApps == null) {
        break missingId;
      }

      id = R.id.container_per_app_proxy;
      LinearLayout containerPerAppProxy = ViewBindings.findChildViewById(rootView, id);
      if (containerPerAppProxy == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.off;
      RadioButton off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.pb_waiting;
      SpinKitView pbWaiting = ViewBindings.findChildViewById(rootView, id);
      if (pbWaiting == null) {
        break missingId;
      }

      id = R.id.perApp;
      RadioButton perApp = ViewBindings.findChildViewById(rootView, id);
      if (perApp == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.segmented2;
      SegmentedGroup segmented2 = ViewBindings.findChildViewById(rootView, id);
      if (segmented2 == null) {
        break missingId;
      }

      id = R.id.switch_bypass_apps;
      SwitchCompat switchBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (switchBypassApps == null) {
        break missingId;
      }

      id = R.id.switch_per_app_proxy;
      SwitchCompat switchPerAppProxy = ViewBindings.findChildViewById(rootView, id);
      if (switchPerAppProxy == null) {
        break missingId;
      }

      id = R.id.tv_bypass_apps;
      AppCompatTextView tvBypassApps = ViewBindings.findChildViewById(rootView, id);
      if (tvBypassApps == null) {
        break missingId;
      }

      // The same rootView found the children above, and it becomes the stored root through this
      // cast.
      return new ActivityBypassListBinding((LinearLayout) rootView, binding_appToolbar, bypass,
          containerBypassApps, containerPerAppProxy, headerView, off, pbWaiting, perApp,
          recyclerView, segmented2, switchBypassApps, switchPerAppProxy, tvBypassApps);
    }
    // id still holds the lookup that broke out. For example, if the off button is absent, id is
    // R.id.off, the message names that resource, and the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
