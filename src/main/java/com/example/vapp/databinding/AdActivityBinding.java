/*
 * Binds the ad_activity layout, the same one AdsActivity loads by id, to typed fields. These are a
 * RelativeLayout root, the adParent container, a Lottie animation view, a progress bar and the
 * title text. inflate creates the tree unattached and passes it to bind, which finds each child in
 * order and throws on the first absent id. A binding is only built once all four lookups succeed.
 */
package com.example.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.vapp.R;

public final class AdActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adParent;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleDialog;

  private AdActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adParent,
      @NonNull LottieAnimationView lottie, @NonNull ProgressBar progress,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.adParent = adParent;
    this.lottie = lottie;
    this.progress = progress;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the layout's own RelativeLayout, which the cast in bind
    // expects.
    View root = inflater.inflate(R.layout.ad_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set, so the error below names the view that was
    // not found.
    missingId: {
      id = R.id.adParent;
      LinearLayout adParent = ViewBindings.findChildViewById(rootView, id);
      if (adParent == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.progress;
      // Lookups search descendants of rootView, so a progress id placed anywhere under the root
      // satisfies this check.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AdActivityBinding((RelativeLayout) rootView, adParent, lottie, progress,
          titleDialog);
    }
    // Resolves the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
