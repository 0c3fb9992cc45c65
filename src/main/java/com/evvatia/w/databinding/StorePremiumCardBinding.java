/*
 * Wraps the store_premium_card layout, whose root CardView is the single bound view, reachable
 * through getRoot and cardPremium. StoreFragmentBinding.bind uses this bind for its included
 * premium card, nesting the result inside that binding.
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
 * A view binding class for the layout file store_premium_card. An instance can be created by calling {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}
 */
public final class StorePremiumCardBinding implements ViewBinding {
  /**
   * Identical to cardPremium, since bind stores the same cast view in both.
   */
  private final CardView rootView;

  @NonNull
  public final CardView cardPremium;

  private StorePremiumCardBinding(@NonNull CardView rootView, @NonNull CardView cardPremium) {
    this.rootView = rootView;
    this.cardPremium = cardPremium;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePremiumCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the CardView instead of the parent; attaching through addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.store_premium_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePremiumCardBinding bind(@NonNull View rootView) {
    // Stops a null root early, since casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than CardView fails here, also when the store fragment binds its
    // included card.
    CardView cardPremium = (CardView) rootView;

    return new StorePremiumCardBinding((CardView) rootView, cardPremium);
  }
}
