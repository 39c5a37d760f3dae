/*
 * Gives typed access to the views of the activity_connected layout. Both inflate methods end in
 * bind, which searches for ten child views in a fixed order. bind uses the root view itself for
 * the root field and throws an exception naming the first id it could not find. The root must be a
 * LinearLayout for the casts in bind to succeed.
 */
package com.dorlelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlelor.android.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityConnectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final SpinKitView loadingClose;

  /**
   * The same object as rootView, because bind passes the cast root here as well. getRoot and this
   * field therefore return one LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rvBanner;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tDownText;

  @NonNull
  public final TextView tUpText;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView close,
      @NonNull ImageView imgFlag, @NonNull SpinKitView loadingClose,
      @NonNull LinearLayout root, @NonNull LinearLayout rvBanner,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull TextView tDownText,
      @NonNull TextView tUpText, @NonNull TextView tvServer, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.close = close;
    this.imgFlag = imgFlag;
    this.loadingClose = loadingClose;
    this.root = root;
    this.rvBanner = rvBanner;
    this.simpleRatingBar = simpleRatingBar;
    this.tDownText = tDownText;
    this.tUpText = tUpText;
    this.tvServer = tvServer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attach stays false so the layout's own root is returned.
    // The root is then added to parent by hand, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A lookup that returns null leaves this labelled block early and reaches the throw below.
    // Only a full set of views gets to the return.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.loading_close;
      SpinKitView loadingClose = ViewBindings.findChildViewById(rootView, id);
      if (loadingClose == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById looks among
      // the root's children, not at the root itself. Nothing can be missing here, so id is not
      // updated.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvBanner;
      LinearLayout rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tDownText;
      TextView tDownText = ViewBindings.findChildViewById(rootView, id);
      if (tDownText == null) {
        break missingId;
      }

      id = R.id.tUpText;
      TextView tUpText = ViewBindings.findChildViewById(rootView, id);
      if (tUpText == null) {
        break missingId;
      }

      id = R.id.tvServer;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root behind getRoot and once as the public
      // root field.
      return new ActivityConnectedBinding((LinearLayout) rootView, animationView, close, imgFlag,
          loadingClose, root, rvBanner, simpleRatingBar, tDownText, tUpText, tvServer, tvTime);
    }
    // For example, if tvServer is absent, id is R.id.tvServer when the block is left, so the
    // message names tvServer and tvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
