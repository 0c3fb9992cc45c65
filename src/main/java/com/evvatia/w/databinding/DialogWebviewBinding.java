/*
 * Wraps dialog_webview: a ConstraintLayout root with a plain View, a WebView and a cancel button.
 * Both inflate overloads feed bind, which looks the three children up in a fixed order and either
 * returns them all or throws, naming the first absent id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers needing a subclass must cast it themselves.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final WebView webview;

  @NonNull
  public final Button webviewCancelButton;

  private DialogWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull View view2,
      @NonNull WebView webview, @NonNull Button webviewCancelButton) {
    this.rootView = rootView;
    this.view2 = view2;
    this.webview = webview;
    this.webviewCancelButton = webviewCancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it provide layout params without attaching;
    // attachment happens below.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is view2, webview, webviewCancelButton; id is overwritten before each, so after
    // a break it holds the first one that returned null.
    missingId: {
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webviewCancelButton;
      Button webviewCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (webviewCancelButton == null) {
        break missingId;
      }

      // Unlike the children, the root is obtained by a cast, which throws ClassCastException if it
      // is not a ConstraintLayout.
      return new DialogWebviewBinding((ConstraintLayout) rootView, view2, webview,
          webviewCancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
