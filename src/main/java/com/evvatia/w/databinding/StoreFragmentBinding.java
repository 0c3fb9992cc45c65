/*
 * Wraps the store_fragment layout: a LinearLayout root holding a scroll container, an inner linear
 * layout, two see-all buttons, two recycler views, header and description texts, and two included
 * card layouts. The inflate overloads create the tree and call bind, which looks up ten ids in a
 * fixed order. The two included cards are found as plain views and handed to their own binding
 * classes, so this holder nests a StoreItalianMapsCardBinding and a StorePremiumCardBinding. If an
 * id is absent, bind stops there and throws a NullPointerException naming it.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/**
 * A view binding class for the layout file store_fragment. An instance can be created by calling {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}
 */
public final class StoreFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as main, because bind passes the one cast root for both.
   */
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView itemDetailContainer;

  @NonNull
  public final LinearLayout main;

  /**
   * A nested binding rather than a view; its getRoot gives the included card.
   */
  @NonNull
  public final StoreItalianMapsCardBinding storeItalianMapsCard;

  @NonNull
  public final LinearLayout storeLinearLayout;

  @NonNull
  public final StorePremiumCardBinding storePremiumCard;

  @NonNull
  public final AppCompatButton storeSeeAllPacks;

  @NonNull
  public final AppCompatButton storeSeeAllTopos;

  @NonNull
  public final RecyclerView storeTopPacksRecyclerview;

  @NonNull
  public final RecyclerView storeTopToposRecyclerview;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so instances come only from bind after every lookup and nested bind has succeeded.
   */
  private StoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView itemDetailContainer, @NonNull LinearLayout main,
      @NonNull StoreItalianMapsCardBinding storeItalianMapsCard,
      @NonNull LinearLayout storeLinearLayout, @NonNull StorePremiumCardBinding storePremiumCard,
      @NonNull AppCompatButton storeSeeAllPacks, @NonNull AppCompatButton storeSeeAllTopos,
      @NonNull RecyclerView storeTopPacksRecyclerview,
      @NonNull RecyclerView storeTopToposRecyclerview, @NonNull TextView txtDescription,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemDetailContainer = itemDetailContainer;
    this.main = main;
    this.storeItalianMapsCard = storeItalianMapsCard;
    this.storeLinearLayout = storeLinearLayout;
    this.storePremiumCard = storePremiumCard;
    this.storeSeeAllPacks = storeSeeAllPacks;
    this.storeSeeAllTopos = storeSeeAllTopos;
    this.storeTopPacksRecyclerview = storeTopPacksRecyclerview;
    this.storeTopToposRecyclerview = storeTopToposRecyclerview;
    this.txtDescription = txtDescription;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated LinearLayout, not the parent, reaches bind; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.store_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks past the return, so only the first absent id in this order is
    // reported.
    missingId: {
      id = R.id.item_detail_container;
      NestedScrollView itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailContainer == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a non-LinearLayout root whose container is also
      // absent reports the missing id, not a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.store_italian_maps_card;
      // Looked up as a plain View because its own binding class types it on the next step.
      View storeItalianMapsCard = ViewBindings.findChildViewById(rootView, id);
      if (storeItalianMapsCard == null) {
        break missingId;
      }
      // The nested bind casts the included root to CardView, so an include with another root type
      // throws here, before the remaining ids are checked.
      StoreItalianMapsCardBinding binding_storeItalianMapsCard = StoreItalianMapsCardBinding.bind(storeItalianMapsCard);

      id = R.id.store_linear_layout;
      LinearLayout storeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLinearLayout == null) {
        break missingId;
      }

      id = R.id.store_premium_card;
      View storePremiumCard = ViewBindings.findChildViewById(rootView, id);
      if (storePremiumCard == null) {
        break missingId;
      }
      // Same nesting as the maps card: a non-CardView root fails here, ahead of the button and
      // list lookups.
      StorePremiumCardBinding binding_storePremiumCard = StorePremiumCardBinding.bind(storePremiumCard);

      id = R.id.store_see_all_packs;
      AppCompatButton storeSeeAllPacks = ViewBindings.findChildViewById(rootView, id);
      if (storeSeeAllPacks == null) {
        break missingId;
      }

      id = R.id.store_see_all_topos;
      AppCompatButton storeSeeAllTopos = ViewBindings.findChildViewById(rootView, id);
      if (storeSeeAllTopos == null) {
        break missingId;
      }

      id = R.id.store_top_packs_recyclerview;
      RecyclerView storeTopPacksRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (storeTopPacksRecyclerview == null) {
        break missingId;
      }

      id = R.id.store_top_topos_recyclerview;
      RecyclerView storeTopToposRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (storeTopToposRecyclerview == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view and both nested binds returned.
      return new StoreFragmentBinding((LinearLayout) rootView, itemDetailContainer, main,
          binding_storeItalianMapsCard, storeLinearLayout, binding_storePremiumCard,
          storeSeeAllPacks, storeSeeAllTopos, storeTopPacksRecyclerview, storeTopToposRecyclerview,
          txtDescription, txtHeader);
    }
    // getResourceName yields a package:type/entry name, so an absent txtHeader gives a message
    // ending in id/txtHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
