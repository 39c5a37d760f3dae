/*
 * Gives typed access to the views of the activity_main layout, whose root is a
 * SlidingDrawerLayout. Both inflate methods end in bind. bind searches for eleven views in a fixed
 * order and hands the included main layout to MainBinding.bind. The slidingDrawerLayout field is
 * simply the root. bind returns an instance with every field set, or it throws an exception naming
 * the first id that is missing.
 */
package com.dorlelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlelor.android.R;
import com.github.jorgecastilloprz.FABProgressCircle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.liuzhenlin.slidingdrawerlayout.SlidingDrawerLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final SlidingDrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FABProgressCircle fabProgressCircle;

  @NonNull
  public final LinearLayout layoutTest;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * A nested binding for the included layout, so its views are reached through this object's
   * fields rather than through separate lookups.
   */
  @NonNull
  public final MainBinding mainInclude;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SlidingDrawerLayout slidingDrawerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTestState;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, after all the lookups and the nested bind have
   * succeeded.
   */
  private ActivityMainBinding(@NonNull SlidingDrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fab,
      @NonNull FABProgressCircle fabProgressCircle, @NonNull LinearLayout layoutTest,
      @NonNull CoordinatorLayout mainContent, @NonNull MainBinding mainInclude,
      @NonNull NavigationView navView, @NonNull RecyclerView recyclerView,
      @NonNull SlidingDrawerLayout slidingDrawerLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvTestState, @NonNull TextView version) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.fabProgressCircle = fabProgressCircle;
    this.layoutTest = layoutTest;
    this.mainContent = mainContent;
    this.mainInclude = mainInclude;
    this.navView = navView;
    this.recyclerView = recyclerView;
    this.slidingDrawerLayout = slidingDrawerLayout;
    this.toolbar = toolbar;
    this.tvTestState = tvTestState;
    this.version = version;
  }

  @Override
  @NonNull
  public SlidingDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout's own root comes back, not parent. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block, and id is left holding the id that
    // failed.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabProgressCircle;
      FABProgressCircle fabProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (fabProgressCircle == null) {
        break missingId;
      }

      id = R.id.layout_test;
      LinearLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_include;
      // Fetched as a plain View because it is the root of an included layout. Its type is settled
      // by MainBinding.bind.
      View mainInclude = ViewBindings.findChildViewById(rootView, id);
      if (mainInclude == null) {
        break missingId;
      }
      // The nested bind runs before navView and the later ids are checked. A child missing from
      // the included layout therefore throws from MainBinding before this method reaches the rest.
      MainBinding binding_mainInclude = MainBinding.bind(mainInclude);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, since findChildViewById looks
      // among the root's children, not at the root itself.
      SlidingDrawerLayout slidingDrawerLayout = (SlidingDrawerLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_test_state;
      TextView tvTestState = ViewBindings.findChildViewById(rootView, id);
      if (tvTestState == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SlidingDrawerLayout.
      return new ActivityMainBinding((SlidingDrawerLayout) rootView, drawerLayout, fab,
          fabProgressCircle, layoutTest, mainContent, binding_mainInclude, navView, recyclerView,
          slidingDrawerLayout, toolbar, tvTestState, version);
    }
    // For example, if toolbar is absent, id is R.id.toolbar here, so the error names toolbar while
    // tv_test_state and version are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
