/*
 * Data-binding counterpart for draw_track_buttons, holding four image buttons. Unlike the view
 * bindings around it, this class is abstract and never looks views up itself: the object callers
 * receive comes from ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by the layout
 * id, with the buttons handed to the protected constructor. The non-deprecated overloads only
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a
 * component.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvatia.w.R;

public abstract class DrawTrackButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAutoMatching;

  @NonNull
  public final ImageButton btnMode;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final ImageButton btnUndo;

  /**
   * The binding component, root view and local field count go unchanged to ViewDataBinding; only
   * the four buttons are stored here.
   */
  protected DrawTrackButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAutoMatching, ImageButton btnMode, ImageButton btnRedo, ImageButton btnUndo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoMatching = btnAutoMatching;
    this.btnMode = btnMode;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
  }

  @NonNull
  public static DrawTrackButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawTrackButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built; root together with attachToRoot decides
    // whether the inflated view is added to it.
    return ViewDataBinding.<DrawTrackButtonsBinding>inflateInternal(inflater, R.layout.draw_track_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static DrawTrackButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawTrackButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<DrawTrackButtonsBinding>inflateInternal(inflater, R.layout.draw_track_buttons, null, false, component);
  }

  public static DrawTrackButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawTrackButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns an untyped ViewDataBinding for this layout id, which is cast back to
    // this class.
    return (DrawTrackButtonsBinding)bind(component, view, R.layout.draw_track_buttons);
  }
}
