/*
 * Binds the dialog_terms_privacy layout: a LinearLayout root with six required children, four text
 * views and two image views. inflate builds the tree without attaching it, adds it to parent when
 * asked and calls bind. bind looks the children up one by one and stores them with the root.
 */
package com.welrador.IA.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welrador.IA.R;

public final class DialogTermsPrivacyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final TextView welcomeText1;

  @NonNull
  public final TextView welcomeText3;

  private DialogTermsPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessage, @NonNull ImageView logoImage,
      @NonNull ImageView startImage, @NonNull TextView welcomeText,
      @NonNull TextView welcomeText1, @NonNull TextView welcomeText3) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.logoImage = logoImage;
    this.startImage = startImage;
    this.welcomeText = welcomeText;
    this.welcomeText1 = welcomeText1;
    this.welcomeText3 = welcomeText3;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_terms_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsPrivacyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null. For example, if logoImage and
    // welcomeText3 were both missing, id would last be set to logoImage's, and only that name
    // reaches the exception.
    missingId: {
      id = R.id.dialogMessage;
      // Each result is assigned to its declared type, so a view with the right id but another
      // class throws ClassCastException here rather than the missing-view error.
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.startImage;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.welcomeText1;
      TextView welcomeText1 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText1 == null) {
        break missingId;
      }

      id = R.id.welcomeText3;
      TextView welcomeText3 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root must be a LinearLayout or this cast
      // throws.
      return new DialogTermsPrivacyBinding((LinearLayout) rootView, dialogMessage, logoImage,
          startImage, welcomeText, welcomeText1, welcomeText3);
    }
    // getResourceName gives a name of the form package:id/entry, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
