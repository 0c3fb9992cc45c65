/*
 * Wraps the store_italian_maps_card layout, whose root CardView is the only bound view, exposed
 * both by getRoot and as cardPremium. StoreFragmentBinding.bind calls this bind on its included
 * card, so the class also serves as a nested part of that binding.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evvatia.w.R;

/**
 * A view binding class for the layout file store_italian_maps_card. An instance can be created by calling {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}
 */
public final class StoreItalianMapsCardBinding implements ViewBinding {
  /**
   * Same object as cardPremium; bind passes one cast view for both.
   */
  private final CardView rootView;

  @NonNull
  public final CardView cardPremium;

  private StoreItalianMapsCardBinding(@NonNull CardView rootView, @NonNull CardView cardPremium) {
    this.rootView = rootView;
    this.cardPremium = cardPremium;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItalianMapsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItalianMapsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the CardView itself; if attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.store_italian_maps_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItalianMapsCardBinding bind(@NonNull View rootView) {
    // Rejects null before the cast, which would otherwise let it through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here, including when reached from
    // the store fragment's nested bind.
    CardView cardPremium = (CardView) rootView;

    return new StoreItalianMapsCardBinding((CardView) rootView, cardPremium);
  }
}
