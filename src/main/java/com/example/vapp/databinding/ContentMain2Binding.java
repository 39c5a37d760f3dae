/*
 * Binds the content_main2 layout to seventeen typed child fields under a RelativeLayout root.
 * ActivityMain2Binding reaches this layout through its included content view. inflate builds the
 * tree unattached and calls bind, which looks up children one at a time in a fixed order. bind
 * stops at the first missing id and reports its resource name in a NullPointerException. Every
 * field is final and set once by the private constructor, so a binding either holds all its views
 * or is never created.
 */
package com.example.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.vapp.R;

public final class ContentMain2Binding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bShareApp;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText ed;

  @NonNull
  public final ImageView flagConnected;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout parentState;

  @NonNull
  public final RelativeLayout selectServer;

  @NonNull
  public final RelativeLayout shareBotton;

  @NonNull
  public final TextView tButton;

  @NonNull
  public final TextView tDownload;

  @NonNull
  public final TextView tDuration;

  @NonNull
  public final TextView tServerNameHome;

  @NonNull
  public final TextView tServerP;

  @NonNull
  public final TextView tUpload;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvConnected;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private ContentMain2Binding(@NonNull RelativeLayout rootView, @NonNull Button bShareApp,
      @NonNull Button button, @NonNull EditText ed, @NonNull ImageView flagConnected,
      @NonNull ImageView flagIcon, @NonNull LottieAnimationView lottie,
      @NonNull LinearLayout parentState, @NonNull RelativeLayout selectServer,
      @NonNull RelativeLayout shareBotton, @NonNull TextView tButton, @NonNull TextView tDownload,
      @NonNull TextView tDuration, @NonNull TextView tServerNameHome,
      @NonNull TextView tServerP, @NonNull TextView tUpload, @NonNull TextView textView,
      @NonNull TextView tvConnected) {
    this.rootView = rootView;
    this.bShareApp = bShareApp;
    this.button = button;
    this.ed = ed;
    this.flagConnected = flagConnected;
    this.flagIcon = flagIcon;
    this.lottie = lottie;
    this.parentState = parentState;
    this.selectServer = selectServer;
    this.shareBotton = shareBotton;
    this.tButton = tButton;
    this.tDownload = tDownload;
    this.tDuration = tDuration;
    this.tServerNameHome = tServerNameHome;
    this.tServerP = tServerP;
    this.tUpload = tUpload;
    this.textView = textView;
    this.tvConnected = tvConnected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.content_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMain2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block makes the single error path shared: any break lands after the return with
    // id naming the failed lookup.
    missingId: {
      id = R.id.bShareApp;
      // findChildViewById searches the descendants of rootView, not the root itself, so a root
      // that is not a ViewGroup reports bShareApp missing.
      Button bShareApp = ViewBindings.findChildViewById(rootView, id);
      if (bShareApp == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ed;
      EditText ed = ViewBindings.findChildViewById(rootView, id);
      if (ed == null) {
        break missingId;
      }

      id = R.id.flagConnected;
      ImageView flagConnected = ViewBindings.findChildViewById(rootView, id);
      if (flagConnected == null) {
        break missingId;
      }

      id = R.id.flagIcon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      // The same id name also appears in ad_activity; the search is limited to this root's
      // subtree, so the two layouts' views are not confused.
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.parentState;
      LinearLayout parentState = ViewBindings.findChildViewById(rootView, id);
      if (parentState == null) {
        break missingId;
      }

      id = R.id.selectServer;
      RelativeLayout selectServer = ViewBindings.findChildViewById(rootView, id);
      if (selectServer == null) {
        break missingId;
      }

      id = R.id.shareBotton;
      RelativeLayout shareBotton = ViewBindings.findChildViewById(rootView, id);
      if (shareBotton == null) {
        break missingId;
      }

      id = R.id.tButton;
      TextView tButton = ViewBindings.findChildViewById(rootView, id);
      if (tButton == null) {
        break missingId;
      }

      id = R.id.tDownload;
      TextView tDownload = ViewBindings.findChildViewById(rootView, id);
      if (tDownload == null) {
        break missingId;
      }

      id = R.id.tDuration;
      TextView tDuration = ViewBindings.findChildViewById(rootView, id);
      if (tDuration == null) {
        break missingId;
      }

      id = R.id.tServerNameHome;
      TextView tServerNameHome = ViewBindings.findChildViewById(rootView, id);
      if (tServerNameHome == null) {
        break missingId;
      }

      // The same id is used in the server list row layout; only views under this rootView are
      // searched, so that row does not satisfy it.
      id = R.id.tServerP;
      TextView tServerP = ViewBindings.findChildViewById(rootView, id);
      if (tServerP == null) {
        break missingId;
      }

      id = R.id.tUpload;
      TextView tUpload = ViewBindings.findChildViewById(rootView, id);
      if (tUpload == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The layout id tv_connected becomes the field tvConnected; renaming the id in the layout
      // changes both this lookup and the field name.
      id = R.id.tv_connected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a RelativeLayout; another type
      // throws ClassCastException, not the missing-view error.
      return new ContentMain2Binding((RelativeLayout) rootView, bShareApp, button, ed,
          flagConnected, flagIcon, lottie, parentState, selectServer, shareBotton, tButton,
          tDownload, tDuration, tServerNameHome, tServerP, tUpload, textView, tvConnected);
    }
    // getResourceName returns the "package:type/entry" form, so the message identifies the id even
    // if two layouts share its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
