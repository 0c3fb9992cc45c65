/*
 * Wraps the feed advertisement card layout, giving typed access to its action button, image and
 * two text views. Both inflate methods end in bind, which looks up each required child by ID in a
 * fixed order and throws on the first one absent. The card root is taken by cast and exposed both
 * from getRoot and as theOutingCard.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemFeedAdvertisementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ImageView imgAdvertisement;

  @NonNull
  public final CardView theOutingCard;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentType;

  private ItemFeedAdvertisementBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAction, @NonNull ImageView imgAdvertisement,
      @NonNull CardView theOutingCard, @NonNull TextView txtContent,
      @NonNull TextView txtContentType) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgAdvertisement = imgAdvertisement;
    this.theOutingCard = theOutingCard;
    this.txtContent = txtContent;
    this.txtContentType = txtContentType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately, so parent supplies layout parameters while the
    // returned view is the card itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedAdvertisementBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imgAdvertisement;
      ImageView imgAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertisement == null) {
        break missingId;
      }

      // A cast, not a lookup: the root must be a CardView, and this is checked only after
      // btnAction and imgAdvertisement are found.
      CardView theOutingCard = (CardView) rootView;

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtContentType;
      TextView txtContentType = ViewBindings.findChildViewById(rootView, id);
      if (txtContentType == null) {
        break missingId;
      }

      return new ItemFeedAdvertisementBinding((CardView) rootView, btnAction, imgAdvertisement,
          theOutingCard, txtContent, txtContentType);
    }
    // If, say, txtContent is missing, id still holds R.id.txtContent, and its full resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
