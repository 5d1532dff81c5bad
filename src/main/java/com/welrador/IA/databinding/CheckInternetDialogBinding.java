/*
 * Binds the check_internet_dialog layout, whose root is a LinearLayout holding a retry button and
 * a wifi image. inflate builds the tree unattached, attaches it when asked and calls bind. bind
 * looks the two children up in turn and throws a NullPointerException naming the first one
 * missing.
 */
package com.welrador.IA.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.welrador.IA.R;

public final class CheckInternetDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this declared type, so a view with this id but of another
   * class throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView wifiImageView;

  private CheckInternetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull ImageView wifiImageView) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.wifiImageView = wifiImageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.check_internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInternetDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Runs only after btnRetry was found, so when both are absent the error names btn_retry.
      id = R.id.wifi_image_view;
      ImageView wifiImageView = ViewBindings.findChildViewById(rootView, id);
      if (wifiImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root isn't a LinearLayout.
      return new CheckInternetDialogBinding((LinearLayout) rootView, btnRetry, wifiImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
