/*
 * Fills an advertisement row from an AdvertisementModel. It wires the card and the action button
 * to the same listener callback, sets the three texts, and then decides which views to hide.
 * Because holders are recycled, bind() restores each view to VISIBLE before hiding any, so a row
 * hidden for one ad can show again for the next.
 */
package com.evvatia.w.feed.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evvatia.w.R;
import com.evvatia.w.feed.entities.AdvertisementModel;
import com.evvatia.w.interfaces.feed.FeedItemClick;

public class AdvertisementWidgetHolder extends RecyclerView.ViewHolder {

  private final TextView txtContentType, txtContent;
  private final ImageView imgAdvertisement;
  private final CardView theCard;
  private final AppCompatButton btnAction;


  public AdvertisementWidgetHolder(View itemView) {
    super(itemView);
    imgAdvertisement = itemView.findViewById(R.id.imgAdvertisement);
    txtContentType = itemView.findViewById(R.id.txtContentType);
    txtContent = itemView.findViewById(R.id.txtContent);
    theCard = itemView.findViewById(R.id.theOutingCard);
    btnAction = itemView.findViewById(R.id.btnAction);

  }

  public void bind(AdvertisementModel viewModel, FeedItemClick listener) {


    // Both the card and the button report the same tap, with no item or position attached.
    theCard.setOnClickListener(view -> listener.onAdvertisementTapped());

    btnAction.setOnClickListener(view -> listener.onAdvertisementTapped());

    txtContent.setText(viewModel.strContent);
    txtContentType.setText(viewModel.strContentType);
    btnAction.setText(viewModel.strButtonText);


    // Only null hides the button, while the content text is also hidden when it is empty. Views
    // are reset to VISIBLE first and then set to GONE here as needed.
    btnAction.setVisibility(View.VISIBLE);
    txtContent.setVisibility(View.VISIBLE);
    theCard.setVisibility(View.VISIBLE);
    if (viewModel.strButtonText == null)
      btnAction.setVisibility(View.GONE);

    if (viewModel.strContent == null || viewModel.strContent.isEmpty())
      txtContent.setVisibility(View.GONE);


    // Only the first media entry's original URL is loaded, and media itself must be non-null
    // because size() is read outside the try. An exception while resolving that URL or starting
    // the load hides the whole card. An empty media list hides it too, so an ad with no image is
    // not shown.
    if (viewModel.media.size() > 0) {
      try {
        Picasso.get().load(viewModel.media.get(0).getFile().getUrls().getOriginal()).into(imgAdvertisement);
      } catch (Exception e) {
        theCard.setVisibility(View.GONE);
      }
    } else
      theCard.setVisibility(View.GONE);

  }

}
