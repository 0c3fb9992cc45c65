/*
 * Gives typed access to the fragment_search_favorite_location layout, whose RelativeLayout root
 * contains one required RecyclerView named list. inflate creates the view tree detached, attaches
 * it to the parent only on request, and passes it to bind. bind either wraps the root and list in
 * a new holder or throws a NullPointerException naming the missing id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class FragmentSearchFavoriteLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentSearchFavoriteLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFavoriteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFavoriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_favorite_location, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, and parent must then be non-null for this call to
      // succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFavoriteLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentSearchFavoriteLocationBinding((RelativeLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
