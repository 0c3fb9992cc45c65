/*
 * Binds the views of the outing_detail_fragment layout to typed fields, so callers can reach its
 * buttons, chart, comment list, map container, statistics table and text views without looking
 * each one up again. Both inflate overloads load the layout detached, optionally add it to a
 * parent, and then hand the root to bind. bind finds each of the twenty-five required child views
 * by id in a fixed order and throws on the first one that is absent, so a binding exists only when
 * every view was found. The root must be a LinearLayoutCompat, because bind casts it before
 * building the instance.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.tagview.TagView;
import com.github.mikephil.charting.charts.LineChart;
import com.evvatia.w.R;
import com.evvatia.w.utils.NonScrollableListView;

public final class OutingDetailFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayoutCompat; it is private, so callers reach it
   * through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnAddComment;

  @NonNull
  public final Button btnDeleteOuting;

  @NonNull
  public final Button btnEditOuting;

  @NonNull
  public final AppCompatButton btnOpenOnSkitour;

  @NonNull
  public final GridLayout gridImages;

  @NonNull
  public final LinearLayoutCompat layoutEditOuting;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final NonScrollableListView lstComments;

  @NonNull
  public final FragmentContainerView mapContainer;

  /**
   * Looked up under the root by its own id, so it is held separately from rootView even though
   * both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat outingDetailFragment;

  @NonNull
  public final TagView outingTagViewParticipants;

  @NonNull
  public final TableLayout tableLayoutStatistics;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final CardView theOutingCard;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtAboutHeader;

  @NonNull
  public final TextView txtCommentsHeader;

  @NonNull
  public final TextView txtConditions;

  @NonNull
  public final TextView txtConditionsHeader;

  @NonNull
  public final TextView txtMapHeader;

  @NonNull
  public final TextView txtPhotosHeader;

  @NonNull
  public final TextView txtWithHeader;

  /**
   * Private, so bind is the only caller, and it runs only after every lookup returned a view; no
   * field of a constructed binding is null.
   */
  private OutingDetailFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnAddComment, @NonNull Button btnDeleteOuting,
      @NonNull Button btnEditOuting, @NonNull AppCompatButton btnOpenOnSkitour,
      @NonNull GridLayout gridImages, @NonNull LinearLayoutCompat layoutEditOuting,
      @NonNull LineChart lineChart, @NonNull NonScrollableListView lstComments,
      @NonNull FragmentContainerView mapContainer, @NonNull LinearLayoutCompat outingDetailFragment,
      @NonNull TagView outingTagViewParticipants, @NonNull TableLayout tableLayoutStatistics,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull CardView theOutingCard, @NonNull TextView txtAbout,
      @NonNull TextView txtAboutHeader, @NonNull TextView txtCommentsHeader,
      @NonNull TextView txtConditions, @NonNull TextView txtConditionsHeader,
      @NonNull TextView txtMapHeader, @NonNull TextView txtPhotosHeader,
      @NonNull TextView txtWithHeader) {
    this.rootView = rootView;
    this.btnAddComment = btnAddComment;
    this.btnDeleteOuting = btnDeleteOuting;
    this.btnEditOuting = btnEditOuting;
    this.btnOpenOnSkitour = btnOpenOnSkitour;
    this.gridImages = gridImages;
    this.layoutEditOuting = layoutEditOuting;
    this.lineChart = lineChart;
    this.lstComments = lstComments;
    this.mapContainer = mapContainer;
    this.outingDetailFragment = outingDetailFragment;
    this.outingTagViewParticipants = outingTagViewParticipants;
    this.tableLayoutStatistics = tableLayoutStatistics;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.theOutingCard = theOutingCard;
    this.txtAbout = txtAbout;
    this.txtAboutHeader = txtAboutHeader;
    this.txtCommentsHeader = txtCommentsHeader;
    this.txtConditions = txtConditions;
    this.txtConditionsHeader = txtConditionsHeader;
    this.txtMapHeader = txtMapHeader;
    this.txtPhotosHeader = txtPhotosHeader;
    this.txtWithHeader = txtWithHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OutingDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutingDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params yet
    // makes inflate return the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.outing_detail_fragment, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutingDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out skips the return below and falls through to the exception code. For example, if
    // btnAddComment is found but btnDeleteOuting is not, id still holds R.id.btnDeleteOuting at
    // the break, and the message names that resource.
    missingId: {
      // The lookup order decides which view is reported when several are absent; only the first
      // missing one appears in the exception.
      id = R.id.btnAddComment;
      TextView btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.btnDeleteOuting;
      Button btnDeleteOuting = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOuting == null) {
        break missingId;
      }

      id = R.id.btnEditOuting;
      Button btnEditOuting = ViewBindings.findChildViewById(rootView, id);
      if (btnEditOuting == null) {
        break missingId;
      }

      id = R.id.btnOpenOnSkitour;
      AppCompatButton btnOpenOnSkitour = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenOnSkitour == null) {
        break missingId;
      }

      id = R.id.gridImages;
      GridLayout gridImages = ViewBindings.findChildViewById(rootView, id);
      if (gridImages == null) {
        break missingId;
      }

      id = R.id.layoutEditOuting;
      LinearLayoutCompat layoutEditOuting = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditOuting == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.lstComments;
      NonScrollableListView lstComments = ViewBindings.findChildViewById(rootView, id);
      if (lstComments == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.outing_detail_fragment;
      LinearLayoutCompat outingDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (outingDetailFragment == null) {
        break missingId;
      }

      id = R.id.outingTagViewParticipants;
      TagView outingTagViewParticipants = ViewBindings.findChildViewById(rootView, id);
      if (outingTagViewParticipants == null) {
        break missingId;
      }

      id = R.id.tableLayoutStatistics;
      TableLayout tableLayoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutStatistics == null) {
        break missingId;
      }

      // All four table rows are required, so a layout that has fewer rows fails here rather than
      // when a row is first used.
      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.theOutingCard;
      CardView theOutingCard = ViewBindings.findChildViewById(rootView, id);
      if (theOutingCard == null) {
        break missingId;
      }

      id = R.id.txtAbout;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtAboutHeader;
      TextView txtAboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutHeader == null) {
        break missingId;
      }

      id = R.id.txtCommentsHeader;
      TextView txtCommentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentsHeader == null) {
        break missingId;
      }

      id = R.id.txtConditions;
      TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtConditions == null) {
        break missingId;
      }

      id = R.id.txtConditionsHeader;
      TextView txtConditionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtConditionsHeader == null) {
        break missingId;
      }

      id = R.id.txtMapHeader;
      TextView txtMapHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMapHeader == null) {
        break missingId;
      }

      id = R.id.txtPhotosHeader;
      TextView txtPhotosHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotosHeader == null) {
        break missingId;
      }

      id = R.id.txtWithHeader;
      TextView txtWithHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtWithHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new OutingDetailFragmentBinding((LinearLayoutCompat) rootView, btnAddComment,
          btnDeleteOuting, btnEditOuting, btnOpenOnSkitour, gridImages, layoutEditOuting, lineChart,
          lstComments, mapContainer, outingDetailFragment, outingTagViewParticipants,
          tableLayoutStatistics, tableRow1, tableRow2, tableRow3, tableRow4, theOutingCard, txtAbout,
          txtAboutHeader, txtCommentsHeader, txtConditions, txtConditionsHeader, txtMapHeader,
          txtPhotosHeader, txtWithHeader);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, when the layout and the binding disagree, rather than as
    // a null dereference later in the fragment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
