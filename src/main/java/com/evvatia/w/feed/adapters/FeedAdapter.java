/*
 * Drives one RecyclerView that mixes several kinds of rows: widget blocks, completed outings,
 * outings, one advertisement and loading rows. All of them live in a single items list, where null
 * stands for a loading row. Each row's FeedItemType picks a delegate from delegateAdapters, which
 * creates and binds its holder, so this class only orders the list and notifies RecyclerView.
 * setOutings and setAdvertisementData put the stored ad back after the first outing, and
 * setWidgetData places widget data at position 0.
 */
package com.evvatia.w.feed.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.adapters.CompletedOutingsAdapter;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.entities.Outing;
import com.evvatia.w.entities_json.Completed;
import com.evvatia.w.feed.entities.AdvertisementModel;
import com.evvatia.w.interfaces.feed.FeedItem;
import com.evvatia.w.interfaces.feed.FeedItemClick;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.widget.WidgetModel;
import com.evvatia.w.widget.WidgetsFeedItemData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final String TAG = "FeedAdapter";
  /**
   * The view type integer round-trips through FeedItemType.getValue() and valueOf(int). A type
   * with no registered delegate fails in requireNonNull.
   */
  private final Map<FeedItemType, com.evvatia.w.interfaces.feed.FeedAdapter> delegateAdapters = new HashMap<>();
  private final List<FeedItem> items = new ArrayList<>(); // List to hold all feed items
  /**
   * Public mutators hold this lock while changing items. Java locks are reentrant, so private
   * helpers that lock again from inside those methods do not block.
   */
  private final Object lock = new Object(); // Lock for synchronization
  /**
   * Set after the first widget insert; later calls replace position 0 if it still holds widget
   * data, and otherwise insert a new block at the top.
   */
  private boolean widgetDataSet = false;
  /**
   * Kept so the ad can be put back each time the outing list is rebuilt.
   */
  private AdvertisementModel currentAd;

  /**
   * Each row kind gets one delegate instance, shared by all rows of that kind. Later update
   * methods reach OutingAdapter and CompletedOutingsAdapter through this map.
   */
  public FeedAdapter(Context activityContext, ObjectSingleton appState, FragmentActivity activity, boolean isHomeActivityFeed, FeedItemClick listener, ApiClient apiClient) {
    delegateAdapters.put(FeedItemType.Conditions, new ConditionsWidgetAdapter(listener, activity, activityContext));
    delegateAdapters.put(FeedItemType.Ad, new AdvertisementWidgetAdapter(listener, activityContext));
    delegateAdapters.put(FeedItemType.Outing, new OutingAdapter(activityContext, appState, isHomeActivityFeed, listener, apiClient));
    delegateAdapters.put(FeedItemType.Loading, new LoadingAdapter(activityContext));
    delegateAdapters.put(FeedItemType.CompletedOuting, new CompletedOutingsAdapter(activityContext, listener));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return Objects.requireNonNull(delegateAdapters.get(FeedItemType.valueOf(viewType)))
        .onCreateViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Objects.requireNonNull(delegateAdapters.get(getType(position)))
        .onBindViewHolder(holder, items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Example: for items [W, o1, null], position 2 gives Loading, so a trailing null shows the
    // loading row.
    return (items.get(position) == null ? FeedItemType.Loading : items.get(position).getViewType()).getValue();
  }

  /**
   * Example: the first call on [o1, o2] gives [W, o1, o2]; a second call replaces W in place. If
   * position 0 no longer holds widget data, a new block is inserted ahead of whatever is there.
   */
  public void setWidgetData(List<WidgetModel> widgets) {
    synchronized (lock) {
      if (widgetDataSet) {
        if (!items.isEmpty() && items.get(0) instanceof WidgetsFeedItemData) {
          items.set(0, new WidgetsFeedItemData(widgets));
          Timber.tag(TAG).d("Updated existing widget data.");
        } else {
          items.add(0, new WidgetsFeedItemData(widgets));
          Timber.tag(TAG).d("Added new widget data at the top.");
        }
      } else {
        items.add(0, new WidgetsFeedItemData(widgets));
        widgetDataSet = true;
        Timber.tag(TAG).d("Widget data set successfully for the first time.");
      }
      notifyDataSetChanged();
    }
  }

  /**
   * Rebuilds only the outing part; widgets, completed outings and loading rows keep their places.
   * Example: [W, c1, o1, null] with new [o2, o3] and a stored ad A becomes [W, c1, null, o2, A,
   * o3]. That is because the new outings are appended after the existing loading row.
   */
  public void setOutings(List<Outing> outings) {
    synchronized (lock) {
      Timber.tag(TAG).d("setOutings called with %d outings.", outings.size());
      clearOutings();
      Timber.tag(TAG).d("Outings cleared. Items size after clearing outings: %s", items.size());
      appendOutings(outings);
      Timber.tag(TAG).d("Outings appended. Items size after appending outings: %s", items.size());
      handleAdvertisementInsertion("setOutings");
      notifyDataSetChanged();
    }
  }

  /**
   * Paging path. It strips a trailing loading row, appends outings that items.contains (equals)
   * does not already find, then adds a new loading row. Example: [o1, null] plus [o1, o2] gives
   * [o1, o2, null], with 2 rows inserted from position 1. If nothing new arrives, the removed
   * loading row is not put back. The ad is not moved here.
   */
  public void addOutings(List<Outing> outings) {
    synchronized (lock) {
      boolean loading = false;
      // Check if the last item is the loading item
      if (!items.isEmpty() && items.get(items.size() - 1) == null) loading = true;

      if (loading) {
        // Remove the loading item
        items.remove(items.size() - 1);
        // After the removal, size equals the removed row's old index.
        notifyItemRemoved(items.size());
      }

      int startPos = items.size();

      boolean added = false;

      // Add only if they are not already in the list
      for (Outing outing : outings) {
        if (!items.contains(outing)) {
          items.add(outing);
          added = true;
        }
      }

      if (added) {
        items.add(null); // Add loading item as the last item
        notifyItemRangeInserted(startPos, items.size() - startPos);
      } else if (loading)
        notifyItemRangeInserted(startPos, 0);
    }
  }

  /**
   * All completed outings are removed, then the new ones go below the top item, ahead of the first
   * other row.
   */
  public void setCompletedOutings(List<Completed> completedOutings) {
    synchronized (lock) {
      Timber.tag(TAG).d("setCompletedOutings called with %d completed outings.", completedOutings.size());
      clearCompletedOutings();
      appendCompletedOutings(completedOutings);
      Timber.tag(TAG).d("Completed outings set. Items size: %s", items.size());
      notifyDataSetChanged();
    }
  }

  /**
   * Nothing is cleared first. Entries whose id is already present are skipped, so sending the same
   * list again adds nothing.
   */
  public void addCompletedOutings(List<Completed> completedOutings) {
    synchronized (lock) {
      Timber.tag(TAG).d("Adding completed outings: %s", completedOutings.size());
      appendCompletedOutings(completedOutings);
      Timber.tag(TAG).d("Items size after adding completed outings: %s", items.size());
      notifyDataSetChanged();
    }
  }

  /**
   * If no outing is in the list yet, the ad is only stored, and setOutings inserts it later.
   */
  public void setAdvertisementData(AdvertisementModel ad) {
    synchronized (lock) {
      Timber.tag(TAG).d("Setting advertisement data.");
      currentAd = ad;
      handleAdvertisementInsertion("setAdvertisementData");
      Timber.tag(TAG).d("Items size after setting advertisement data: %s", items.size());
    }
  }

  /**
   * Callers already hold the lock. Any earlier ad is removed first, so at most one stays in the
   * list. Example: [W, o1, o2] becomes [W, o1, A, o2]. With currentAd null, the old ad is removed
   * and nothing is inserted.
   */
  private void handleAdvertisementInsertion(String source) {
    Timber.tag(TAG).d("Attempting to insert advertisement from source: %s", source);
    removeAdvertisement();

    int firstOutingIndex = findFirstOutingIndex();
    if (firstOutingIndex != -1 && currentAd != null) {
      Timber.tag(TAG).d("Inserting advertisement after outing at index: %s", firstOutingIndex);
      items.add(firstOutingIndex + 1, currentAd);
      Timber.tag(TAG).d("Advertisement inserted successfully at position: %s", firstOutingIndex + 1);
      notifyDataSetChanged();
    } else
      Timber.tag(TAG).d("Advertisement not inserted: No outing found or ad is null");

  }

  /**
   * Outings always go after the last item, even after a trailing loading row. No notify here; the
   * caller notifies.
   */
  private void appendOutings(List<Outing> outings) {
    synchronized (lock) {
      Timber.tag(TAG).d("Appending outings: %s", outings.size());
      if (!outings.isEmpty()) {
        int startPos = items.size();
        items.addAll(startPos, outings);
        Timber.tag(TAG).d("Outings appended at index: %s", startPos);
      } else Timber.tag(TAG).d("No valid outings to append.");
    }
  }

  private void appendCompletedOutings(List<Completed> completedOutings) {
    synchronized (lock) {
      Timber.tag(TAG).d("Appending completed outings: %s", completedOutings.size());
      if (!completedOutings.isEmpty()) {
        // Starts at 1 to leave the top item in place, then skips past the run of completed rows.
        // Example: [W, c1, o1] yields 2, so new rows go after c1 and before o1. For [W, c1] the
        // scan reaches the end and resets to 1, placing new rows above c1. An empty list yields 0.
        int insertPosition = 1;

        while (insertPosition < items.size()
            && items.get(insertPosition) instanceof Completed)
          insertPosition++;

        // No non-completed item follows: insert right below the top item
        if (insertPosition >= items.size())
          insertPosition = Math.min(1, items.size());

        for (Completed completed : completedOutings) {
          boolean alreadyExists = false;

          // Checks against every Completed present, including ones added earlier in this loop, so
          // duplicate ids within the input are dropped too.
          for (FeedItem existingItem : items) {
            if (existingItem instanceof Completed
                && ((Completed) existingItem).id == completed.id) {
              alreadyExists = true;
              break;
            }
          }

          if (!alreadyExists) {
            items.add(insertPosition, completed);
            Timber.tag(TAG).d("Added completed outing with ID: %s at index: %s", completed.id, insertPosition);
            // Advancing keeps the input order among the new rows.
            insertPosition++;
          } else
            Timber.tag(TAG).d("Skipped duplicate completed outing with ID: %s", completed.id);

        }
      } else Timber.tag(TAG).d("No completed outings to append");
    }
  }

  /**
   * Removes every advertisement, not only currentAd, without notifying; callers notify.
   */
  private void removeAdvertisement() {
    Timber.tag(TAG).d("Removing any existing advertisements");
    items.removeIf(item -> item instanceof AdvertisementModel);
  }

  /**
   * The ad goes with the outings because its position depends on them.
   */
  private void clearOutings() {
    Timber.tag(TAG).d("Clearing all outings. Items before clearing: %s", items.size());
    items.removeIf(item -> item instanceof Outing);
    Timber.tag(TAG).d("Items after clearing outings: %s", items.size());
    removeAdvertisement();
  }


  private void clearCompletedOutings() {
    Timber.tag(TAG).d("Clearing all completed outings. Items before clearing: %s", items.size());
    items.removeIf(item -> item instanceof Completed);
    Timber.tag(TAG).d("Items after clearing completed outings: %s", items.size());
  }

  /**
   * Finds the row with equals and removes only the first match. An ad that followed this outing
   * stays where it is.
   */
  public void removeOuting(Outing outing) {
    synchronized (lock) {
      int position = this.items.indexOf(outing);
      if (position != -1) {
        Timber.tag(TAG).d("Removing outing at index: %s", position);
        this.items.remove(position);
        notifyItemRemoved(position);
      }
    }
  }

  /**
   * Only the first Completed with this id is removed; the break stops the loop once the list has
   * shifted.
   */
  public void removeCompletedById(int completedId) {
    synchronized (lock) {
      for (int i = 0; i < items.size(); i++)
        if (items.get(i) instanceof Completed && ((Completed) items.get(i)).id == completedId) {
          Timber.tag(TAG).d("Removing completed outing at index: %s", i);
          items.remove(i);
          notifyItemRemoved(i);
          break;
        }
    }
  }

  /**
   * Forwards to the single OutingAdapter; items is unchanged and nothing is notified here.
   */
  public void updateLikeStatusForMostRecentOpenedOuting() {
    synchronized (lock) {
      Timber.tag(TAG).d("Updating like status for the most recent opened outing");
      OutingAdapter adapter = (OutingAdapter) delegateAdapters.get(FeedItemType.Outing);
      if (adapter != null) adapter.updateLikeStatusForMostRecentOpenedOuting();
    }
  }

  public void updateCommentsCountForMostRecentOpenedOuting() {
    synchronized (lock) {
      Timber.tag(TAG).d("Updating comments count for the most recent opened outing");
      OutingAdapter adapter = (OutingAdapter) delegateAdapters.get(FeedItemType.Outing);
      if (adapter != null)
        adapter.updateCommentsCountForMostRecentOpenedOuting();
    }
  }

  /**
   * The row for tempUuid is not located here, so the whole list is redrawn.
   */
  public void setCompletedOutingUploadingState(String tempUuid, boolean isUploading) {
    synchronized (lock) {
      Timber.tag(TAG).d("Setting uploading state for completed outing with ID: %s", tempUuid);
      com.evvatia.w.interfaces.feed.FeedAdapter adapter = delegateAdapters.get(FeedItemType.CompletedOuting);
      if (adapter instanceof CompletedOutingsAdapter) {
        ((CompletedOutingsAdapter) adapter).setUploadingState(tempUuid, isUploading);
        notifyDataSetChanged();
      }
    }
  }

  /**
   * Same effect as showLoadingItem, except the insert is notified after leaving the synchronized
   * block.
   */
  public void addLoadingItem() {
    synchronized (lock) {
      Timber.tag(TAG).d("Adding loading item");
      items.add(null);
    }
    notifyItemInserted(items.size() - 1);
  }

  /**
   * indexOf(null) restarts from the front after each removal, so every reported position is valid
   * at the moment it is notified.
   */
  public void hideLoadingItems() {
    synchronized (lock) {
      Timber.tag(TAG).d("Hiding loading items");
      for (int i = items.indexOf(null); i != -1; i = items.indexOf(null)) {
        items.remove(i);
        notifyItemRemoved(i);
      }
    }
  }

  public void showLoadingItem() {
    synchronized (lock) {
      Timber.tag(TAG).d("Showing loading item");
      items.add(null);
      notifyItemInserted(items.size() - 1);
    }
  }

  /**
   * Same mapping as getItemViewType but returns the enum; onBindViewHolder uses it to choose the
   * delegate.
   */
  public FeedItemType getType(int position) {
    return items.get(position) == null ? FeedItemType.Loading : items.get(position).getViewType();
  }

  /**
   * Only Outing rows count; ads, widgets, completed rows and loading rows are skipped, and -1
   * means none.
   */
  private int findFirstOutingIndex() {
    synchronized (lock) {
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i) instanceof Outing) {
          Timber.tag(TAG).d("First outing found at index: %s", i);
          return i;
        }
      }
      Timber.tag(TAG).d("No outings found");
      return -1;
    }
  }
}
