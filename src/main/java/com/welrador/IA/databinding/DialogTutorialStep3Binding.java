/*
 * Binds the dialog_tutorial_step3 layout, a FrameLayout root with a finish button and a Guideline
 * as required children. inflate creates the tree without attaching it, adds it to parent if asked
 * and calls bind. bind looks up the button, then the guideline, and throws a NullPointerException
 * naming whichever is missing first.
 */
package com.welrador.IA.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.welrador.IA.R;

public final class DialogTutorialStep3Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final Guideline guideline;

  private DialogTutorialStep3Binding(@NonNull FrameLayout rootView, @NonNull Button finishButton,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.guideline = guideline;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only by hand below, so with attachToParent true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_tutorial_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialStep3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // Reached only after finishButton was found, so if both are missing the message names
      // finishButton.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // A root of any type but FrameLayout makes this cast throw ClassCastException.
      return new DialogTutorialStep3Binding((FrameLayout) rootView, finishButton, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
