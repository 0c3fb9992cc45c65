/*
 * Exposes the wishlist layout's views by type: the FrameLayout root, the SwipeRefreshLayout and
 * the wishlist RecyclerView. bind collects the two child views by id and throws if either is
 * absent; inflate only builds the tree and passes it to bind.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/**
 * Binding for activity_user_wishlist. container and the root are the same FrameLayout, which
 * holds the swipe-to-refresh wishlist.
 */
public final class ActivityUserWishlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView wishlistRecycler;

  private ActivityUserWishlistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView wishlistRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wishlistRecycler = wishlistRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachToParent adds the view afterwards, which
    // needs a parent that is not null.
    View root = inflater.inflate(R.layout.activity_user_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserWishlistBinding bind(@NonNull View rootView) {
    // Taken from the root, since child lookups do not search the root itself.
    FrameLayout container = (FrameLayout) rootView;
    int id;
    // On a break, id holds the id of the lookup that failed, e.g. R.id.wishlist_recycler when the
    // swipe layout exists but the list does not.
    missingId: {
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wishlist_recycler;
      RecyclerView wishlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wishlistRecycler == null) {
        break missingId;
      }

      // Both FrameLayout casts fail with a ClassCastException if bind is handed a view of another
      // type.
      return new ActivityUserWishlistBinding((FrameLayout) rootView, container,
          swipeRefreshLayout, wishlistRecycler);
    }
    // getResourceName gives the id's full name, which makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
