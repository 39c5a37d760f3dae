/*
 * Holds the RelativeLayout root inflated from fragment_slideshow. The short inflate passes no
 * parent; the full one never lets the inflater attach and adds the view itself when asked. Both
 * end in bind, which throws NullPointerException on null and ClassCastException when the root is
 * not a RelativeLayout.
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

/**
 * Binding for the fragment_slideshow layout, which exposes no child views, only the root.
 */
public final class FragmentSlideshowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentSlideshowBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slideshow, parent, false);
    // parent must be non-null when attachToParent is true; passing it to inflate still lets its
    // layout params apply, and the view is appended last.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideshowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentSlideshowBinding((RelativeLayout) rootView);
  }
}
