/*
 * Binds the webpage_dialog_fragment layout, a LinearLayout root holding a close Button and a
 * WebView, to typed fields. inflate creates the view tree and hands its root to bind. bind
 * resolves the children by ID and throws a NullPointerException naming the first one not found.
 * editName is not a child: it is the root LinearLayout itself, so getRoot and editName return the
 * same object.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class WebpageDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Refers to the root view; bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final WebView webView;

  private WebpageDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayout editName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.editName = editName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebpageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebpageDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true it must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.webpage_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebpageDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnClose is looked up first. If both the button and the WebView are absent, the error
      // names btnClose.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root itself, not searched. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout editName = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebpageDialogFragmentBinding((LinearLayout) rootView, btnClose, editName,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
