/*
 * Binds the dialog_notification_custom layout, which has no child fields. inflate creates the root
 * without attaching it and adds it to parent if asked. bind checks that the root is non-null and
 * stores it as a LinearLayout.
 */
package com.welrador.IA.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrador.IA.R;

public final class DialogNotificationCustomBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogNotificationCustomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationCustomBinding bind(@NonNull View rootView) {
    // This is bind's only check, since nothing is looked up by id. A root that is not a
    // LinearLayout passes it and then fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogNotificationCustomBinding((LinearLayout) rootView);
  }
}
