/*
 * Binds the fragment_italian_maps_store layout, whose root is a ScrollView, to fields for a card,
 * three CheckMarkListItem rows, an image, a close button, a subscribe button and seven text views.
 * inflate creates the view tree and hands its root to bind. bind looks up each required child by
 * ID in a fixed order, leaves the labeled block at the first one not found and throws with that
 * ID's name. It calls the private constructor only when every lookup succeeds, so each public
 * field of a returned binding refers to a view.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;
import com.evvatia.w.common.ui.view.CheckMarkListItem;

/**
 * getRoot returns the ScrollView that the whole layout sits in.
 */
public final class FragmentItalianMapsStoreBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CardView cardView;

    /**
     * The three CheckMarkListItem fields have that custom view type, so the lookups in bind throw
     * ClassCastException if the layout puts another view type at those IDs.
     */
    @NonNull
    public final CheckMarkListItem checkMarkListItem;

    @NonNull
    public final CheckMarkListItem checkMarkListItem2;

    @NonNull
    public final CheckMarkListItem checkMarkListItem3;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageButton italianMapFragmentCloseButton;

    @NonNull
    public final AppCompatButton italianMapSubscribeButton;

    /**
     * Same object as rootView; bind fills it by casting the root, not by a lookup.
     */
    @NonNull
    public final ScrollView italianMapsStore;

    @NonNull
    public final TextView restoreTxt;

    @NonNull
    public final TextView storeItalianTcs;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView7;

    /**
     * Private; bind is its only caller here and passes only non-null views.
     */
    private FragmentItalianMapsStoreBinding(@NonNull ScrollView rootView,
            @NonNull CardView cardView, @NonNull CheckMarkListItem checkMarkListItem,
            @NonNull CheckMarkListItem checkMarkListItem2,
            @NonNull CheckMarkListItem checkMarkListItem3, @NonNull ImageView imageView3,
            @NonNull ImageButton italianMapFragmentCloseButton,
            @NonNull AppCompatButton italianMapSubscribeButton,
            @NonNull ScrollView italianMapsStore, @NonNull TextView restoreTxt,
            @NonNull TextView storeItalianTcs, @NonNull TextView textView14,
            @NonNull TextView textView15, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView7) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.checkMarkListItem = checkMarkListItem;
        this.checkMarkListItem2 = checkMarkListItem2;
        this.checkMarkListItem3 = checkMarkListItem3;
        this.imageView3 = imageView3;
        this.italianMapFragmentCloseButton = italianMapFragmentCloseButton;
        this.italianMapSubscribeButton = italianMapSubscribeButton;
        this.italianMapsStore = italianMapsStore;
        this.restoreTxt = restoreTxt;
        this.storeItalianTcs = storeItalianTcs;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentItalianMapsStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the ScrollView root gets no layout parameters from a container
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItalianMapsStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters. Attachment is done by hand below, so
        // bind always gets the ScrollView root.
        View root = inflater.inflate(R.layout.fragment_italian_maps_store, parent, false);
        // When true, parent must not be null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItalianMapsStoreBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it names the view that failed.
        int id;
        missingId: {
            // This is the first of fourteen lookups. Each one sets id before it searches.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.checkMarkListItem;
            // findChildViewById searches below rootView, and its generic result is cast to
            // CheckMarkListItem on assignment.
            CheckMarkListItem checkMarkListItem = ViewBindings.findChildViewById(rootView, id);
            if (checkMarkListItem == null) {
                break missingId;
            }

            id = R.id.checkMarkListItem2;
            CheckMarkListItem checkMarkListItem2 = ViewBindings.findChildViewById(rootView, id);
            if (checkMarkListItem2 == null) {
                break missingId;
            }

            id = R.id.checkMarkListItem3;
            CheckMarkListItem checkMarkListItem3 = ViewBindings.findChildViewById(rootView, id);
            if (checkMarkListItem3 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.italian_map_fragment_close_button;
            ImageButton italianMapFragmentCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (italianMapFragmentCloseButton == null) {
                break missingId;
            }

            id = R.id.italian_map_subscribe_button;
            AppCompatButton italianMapSubscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (italianMapSubscribeButton == null) {
                break missingId;
            }

            // This cast sits after the first seven lookups. A root that is not a ScrollView
            // therefore throws ClassCastException only if those seven views were found; otherwise
            // the missing-view exception comes first.
            ScrollView italianMapsStore = (ScrollView) rootView;

            id = R.id.restoreTxt;
            TextView restoreTxt = ViewBindings.findChildViewById(rootView, id);
            if (restoreTxt == null) {
                break missingId;
            }

            id = R.id.store_italian_tcs;
            TextView storeItalianTcs = ViewBindings.findChildViewById(rootView, id);
            if (storeItalianTcs == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded; rootView and italianMapsStore are
            // the same object.
            return new FragmentItalianMapsStoreBinding((ScrollView) rootView, cardView,
                    checkMarkListItem, checkMarkListItem2, checkMarkListItem3, imageView3,
                    italianMapFragmentCloseButton, italianMapSubscribeButton, italianMapsStore,
                    restoreTxt, storeItalianTcs, textView14, textView15, textView2, textView3,
                    textView7);
        }
        // Names the first missing view in lookup order, for example "com.evvatia.w:id/restoreTxt".
        String missingId = rootView.getResources().getResourceName(id);
        // For example, with imageView3 absent, the four lookups before it succeeded and id holds
        // R.id.imageView3, so the views after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
