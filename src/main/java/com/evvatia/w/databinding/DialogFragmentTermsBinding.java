/*
 * Binds the dialog_fragment_terms layout, whose LinearLayout root holds a Button and a WebView.
 * bind looks up the button and the web view as children and throws a NullPointerException naming
 * the first missing ID. editName is not looked up: it is the root itself, so editName and
 * getRoot() return the same object.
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

public final class DialogFragmentTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final WebView webView;

  private DialogFragmentTermsBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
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
  public static DialogFragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, which bind needs for its
    // LinearLayout casts. addView throws a NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup here. findChildViewById searches only the root's descendants, and this field is
      // the root, so it is taken by casting rootView. It can never trigger the missing-ID path.
      LinearLayout editName = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once for editName and once here. A root of another
      // type throws ClassCastException at the first cast.
      return new DialogFragmentTermsBinding((LinearLayout) rootView, btnClose, editName, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names whichever of btnClose or webView was not found, using the ID left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
