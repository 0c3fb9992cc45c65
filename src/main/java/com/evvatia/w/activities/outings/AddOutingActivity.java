/*
 * Runs the form for creating or editing an outing: where it was (a picked summit or a typed name,
 * plus a route or a typed route name), the date, activity, condition, participants, comment,
 * photos, rating and visibility. Intent extras choose the mode, and prePopulateData fills the form
 * for an edit or a completed route. For a recorded track, the form reads the "track-data"
 * preference and prepends a map snapshot to the photos. Pickers return through onActivityResult,
 * which sets the selection fields and calls updateFields to redraw. Saving checks the mandatory
 * Sections first. An edit is sent straight to the server and then uploads its photos one at a
 * time. A new outing is handed to CompletedManager and the upload worker.
 */
package com.evvatia.w.activities.outings;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.type.LatLng;
import com.mapbox.maps.MapView;
import com.evvatia.w.R;
import com.evvatia.w.adapters.ConditionsExperiencedAdapter;
import com.evvatia.w.adapters.listnewphotos.PhotoPickerAdapter;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.entities.ActivityEnum;
import com.evvatia.w.entities.ConditionExperienced;
import com.evvatia.w.entities.Outing;
import com.evvatia.w.entities.Photo;
import com.evvatia.w.entities.Position;
import com.evvatia.w.entities_json.Completed;
import com.evvatia.w.entities_json.Definitions;
import com.evvatia.w.entities_json.OutingMedium;
import com.evvatia.w.entities_json.Route;
import com.evvatia.w.entities_json.SimpleMessageResult;
import com.evvatia.w.entities_json.Statistic;
import com.evvatia.w.entities_json.Summit;
import com.evvatia.w.entities_json.Track;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.feed.entities.ConditionModel;
import com.evvatia.w.interfaces.OnConditionTapped;
import com.evvatia.w.interfaces.listnewphotos.PhotosListInterface;
import com.evvatia.w.map.presentation.base.Mapbox10Fragment;
import com.evvatia.w.map.presentation.base.MapboxViewEmbeddedInterface;
import com.evvatia.w.models.listnewphotos.OutingEditingPhotoModel;
import com.evvatia.w.outing.CompletedLocalRepository;
import com.evvatia.w.outing.CompletedManager;
import com.evvatia.w.outing.UploadWorker;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.tracking.TrackingLocationRequestHelper;
import com.evvatia.w.tracking.TrackingService;
import com.evvatia.w.utils.DefaultValues;
import com.evvatia.w.utils.Haptic;
import com.evvatia.w.utils.NetworkUtils;
import com.evvatia.w.utils.Utils;
import com.evvatia.w.utils.graphics;
import com.evvatia.w.utils.imagePicker.ImagePickerUtil;
import com.evvatia.w.utils.imagePicker.ImagePickerEvvatiaConfigFactory;
import com.evvatia.w.utils.permission.ImagesAccessPermissionHelper;
import com.evvatia.w.utils.permission.PermissionRequestor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Receives condition taps from ConditionsExperiencedAdapter, add and delete events from
 * PhotoPickerAdapter, and permission requests from ImagesAccessPermissionHelper. The network
 * client, handler, mainView, mainContext and TAG are inherited from the superclass.
 */
@AndroidEntryPoint
public class AddOutingActivity extends Hilt_AddOutingActivity implements OnConditionTapped, PhotosListInterface, PermissionRequestor {

    /**
     * Used only by saveCompleted, which wraps it in a CompletedManager to store new outings
     * locally.
     */
    @Inject
    CompletedLocalRepository completedLocalRepository;
    /**
     * Shared state passed between screens: the outing, route and summit being edited, the tracked
     * route, and a just-edited flag that is reset here and set after a successful edit.
     */
    @Inject
    ObjectSingleton singleton;
    /**
     * Supplies the per-user photo limit, the premium check for the limit message, the image picker
     * configuration and the outing cache that is invalidated after an edit.
     */
    @Inject
    CurrentUser currentUser;
    /**
     * Request code for ActivityListPickerActivity; its result carries SELECTED_ACTIVITY_KEY.
     */
    public final static int REQUEST_ACTIVITY = 30;
    public static final String TRACK_DATA = "TrackData";
    /**
     * For this request and REQUEST_PICK_ROUTE, the picker's result code is read back as a
     * SearchItemType value, not as a plain OK or cancel code.
     */
    private static final int REQUEST_SEARCH_CONTENT = 10;
    private static final int REQUEST_PICK_ROUTE = 20;
    /**
     * Static so the static DatePickerFragment can write it. It is reset to the current date in
     * prePopulateData on every creation, so an earlier form's pick does not carry over.
     */
    private static Date chosenDate;
    /**
     * Tag of the hidden map fragment that prepareMapSnapshot places in R.id.mapHolder.
     */
    private static final String MAP_FRAGMENT_TAG = "MAP_FRAGMENT_TAG";
    public static final String EXTRA_ROUTE_ID = "route_id";
    /**
     * Summit picked from search. Picking a custom summit name clears it. When an outing is edited,
     * the singleton's summit is treated as none if its id is a default summit.
     */
    @Nullable
    private Summit selectedSummit;
    @Nullable
    private String customSummitTitle;
    /**
     * An ActivityEnum key. At save time it is also the lookup key into the definitions' activities
     * map for the type code. Null leaves the label unchanged.
     */
    @Nullable
    private String selectedActivityKey;
    /**
     * Compared exactly against ConditionExperienced names in updateConditionsModelView, so it
     * selects a row only when it matches a constant's name.
     */
    @Nullable
    private String selectedConditionKey;
    @Nullable
    private String customRouteTitle;
    /**
     * Set only by the rating bar listener. It stays null until the user touches the bar, and a
     * null rating is sent as null.
     */
    @Nullable
    private Integer selectedRating;
    @Nullable
    private Route selectedRoute;
    private ConditionsExperiencedAdapter conditionsExperiencedAdapter;
    private PhotoPickerAdapter photosAdapter;
    /**
     * Ids of media already stored with an edited outing. They are sent back on an edit, and a
     * deleted pushed photo takes its id out.
     */
    private LinkedList<Integer> mediaIds;
    /**
     * Created on the first addParticipant. Its order matches the tags in participantsTagView,
     * which the tag delete listener relies on when it removes by index.
     */
    @Nullable
    private LinkedList<User> participants;
    /**
     * One model per ConditionExperienced value, shared with the conditions adapter, which redraws
     * from the selected flags.
     */
    @Nullable
    private ArrayList<ConditionModel> conditions;
    /**
     * Photos waiting to be uploaded, in order. sendPhoto always sends index 0 and removes it after
     * a success. For a tracked outing, index 0 holds the map snapshot file.
     */
    @Nullable
    private LinkedList<Photo> photos;
    private SwitchCompat makePublicSwitch;
    private TextView summitOrOutingNameEditText, routeNameEditText, outingDateTxt, activityTxt, tellUsMoreTxt;
    private LinearLayout activityView, dateView;
    private TagView participantsTagView;
    private RatingBar ratingBar;
    private RecyclerView conditionsRecyclerView, photosRecyclerView;
    private ScrollView scrollView;
    private Button addParticipants, btnSave, btnDiscard;
    private LinearLayout locationHeaderView, conditionsHeaderView;
    private TextView locationMandatoryTxt, conditionsMandatoryTxt;
    private RelativeLayout routeNameView;
    private RelativeLayout loadingView;
    /**
     * Posted after a save or upload finishes. For tracked outings it also clears the stored
     * tracking values and the singleton's tracked route, so later tracking starts from nothing.
     */
    private final Runnable delayedFinish = () -> {
        if (this.tracked || this.fromTrack) {
            Utils.clearStoredValues(getApplicationContext());
            singleton.setTrackedRoute(null);
        }
        finish();
    };
    /**
     * Filled only while editing, with the ids of participants whose tags were deleted. They are
     * sent so the server drops them.
     */
    private final LinkedList<Integer> usersIdToRemove = new LinkedList<>();
    /**
     * Bitmap from prepareMapSnapshot. sendPhoto uploads it under the "map-snapshot" name, and
     * onPhotoDeleted uses its presence to shift adapter positions.
     */
    private Bitmap mapSnapshot = null;
    private ImageButton deleteRouteTextBtn;
    private ImageButton deleteSummitTextBtn;
    private boolean prePopulated = false;
    /**
     * True when the outing_id extra is non-zero. It selects the server edit path in saveOuting and
     * skips track-data refresh in onResume.
     */
    private boolean editing = false;
    /**
     * tracked comes from the "tracked" extra and fromTrack from EXTRA_FROM_TRACK. Either one
     * triggers the map snapshot, the discard button, track statistics at save and clearing of
     * tracking values on finish.
     */
    private boolean tracked = false, fromTrack = false;
    /**
     * Parsed lazily from the "track-data" preference JSON. Its name is kept in step with the
     * form's name fields and written back to the preference in updateFields.
     */
    private Track trackSource = null;

    // Permissions
    private static final int PERMISSION_PHONE_STATE = 2;

    // Photo picker
    public static final int REQUEST_IMAGE_PICKER = 553;

    /**
     * Edge length in pixels of the square thumbnails shown in the photo strip.
     */
    static int maxImageSize = 250;

    private ImagePickerUtil imagePickerUtil;
    private ImagesAccessPermissionHelper imagesAccessPermissionHelper;

    static final public String EXTRA_IVE_DONE_IT = "ive_done_it";
    static final public String EXTRA_TRACKED = "tracked";
    static final public String EXTRA_FROM_TRACK = "from_track";

    /**
     * Opens the form for a route the user has completed. The route id and ive_done_it flag make
     * prePopulateFromIveDoneIt fetch the route and prefill its summit.
     */
    public static void showWithRouteCompleted(@NonNull Activity parentActivity, int routeId) {
        final Intent intent = new Intent(parentActivity, AddOutingActivity.class);
        intent.putExtra(EXTRA_ROUTE_ID, routeId);
        intent.putExtra(EXTRA_IVE_DONE_IT, true);
        parentActivity.startActivity(intent);
    }

    /**
     * Opens the form for a recorded track. from_track makes the form read the "track-data"
     * preference and take a map snapshot of the stored positions.
     */
    public static void showCreateFromTrack(@NonNull Activity parentActivity) {
        final Intent intent = new Intent(parentActivity, AddOutingActivity.class);
        intent.putExtra(EXTRA_FROM_TRACK, true);
        parentActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreateBuildUI dereferences makePublicSwitch and the two recycler views, so
        // getAllControls must have bound them by this point.
        setContentView(R.layout.activity_new_outing_form);
        super.onCreate(savedInstanceState);
        onCreateBuildUI();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(R.string.create_outing);

        // Must run before prePopulateData, which reads editing, tracked and fromTrack to decide
        // how to fill the form and whether to show the discard button.
        getExtrasData();

        prePopulateData();

        // Default is "good"
        setGoodCondition();

        // Only on a first creation, so a configuration change does not prepend a second snapshot.
        // Save stays disabled until the snapshot file is in photos, so an upload cannot start
        // without it. The snapshot Photo has id -1 and is not pushed.
        if (savedInstanceState == null && (tracked || fromTrack)) {
            // Trigger snapshot
            btnSave.setEnabled(false);
            prepareMapSnapshot(mapSnapshot -> {
                this.mapSnapshot = mapSnapshot;
                Photo photo = new Photo(false, -1, graphics.createMapSnapshotFile(mainContext, this.mapSnapshot, System.currentTimeMillis()).getPath());
                photos.add(0, photo);
                // The snapshot callback may arrive off the main thread, so re-enabling the button
                // is posted to the UI thread.
                runOnUiThread(() -> btnSave.setEnabled(true));
            });
        }

        initImagePermissionState();
        registerImagePicker();
    }

    /**
     * The branches are exclusive, and outing_id wins. For example, extras {route_id: 5,
     * ive_done_it: true} take the second branch and leave every flag false. from_track counts only
     * when there is no outing_id, no route id and no tracked flag.
     */
    private void getExtrasData() {
        Intent i = getIntent();
        Bundle extras = i.getExtras();

        if (extras != null) {
            if (extras.getInt("outing_id", 0) != 0) {
                editing = true;
            } else if (extras.getInt(EXTRA_ROUTE_ID, -1) != -1) {
                if (extras.getBoolean("tracked", false))
                    tracked = true;
            } else if (extras.getBoolean("tracked", false)) {
                tracked = true;
            } else if (extras.getBoolean(EXTRA_FROM_TRACK, false)) {
                fromTrack = true;
            }
        }
    }

    /**
     * Runs after each return from a picker as well as on first display. For a new from-track
     * outing, this reapplies the stored track name and activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!editing)
            updateFieldsBasedOnTrackData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The track data preference lives only as long as this screen, turns included, so a later
        // form does not pick up stale track data.
        if (!isChangingConfigurations())
            Utils.deletePref(getApplication(), "track-data");
    }

    /**
     * Loads trackSource from the preference only once, and returns if neither the field nor the
     * stored JSON exists. It then copies the track's name into the form and, if the track's first
     * activity is known to ActivityEnum, selects it.
     */
    private void updateFieldsBasedOnTrackData() {
        if (!fromTrack) return;

        // Simple null check
        String trackJson = Utils.getPrefString(getApplication(), "track-data");
        if (trackSource == null && trackJson == null)
            return;

        // null check
        if (trackSource == null)
            trackSource = new Gson().fromJson(trackJson, Track.class);
        if (trackSource == null)
            return;

        populateFieldsBasedOnTrackData();
        List<String> activities = trackSource.getActivities();
        // If no activity, don't change it
        if (activities == null || activities.isEmpty() || ActivityEnum.Companion.fromKey(activities.get(0)) == null) {
            return;
        }
        // Runs the key through fromKey again and stores the enum's own getKey, so the kept key is
        // always one ActivityEnum recognises.
        selectedActivityKey = ActivityEnum.Companion.fromKey(trackSource.getActivities().get(0)).getKey();
        updateActivity();
    }

    /**
     * Sets customSummitTitle as well as the text, so updateFields and validation treat the track
     * name as a typed location name. A picked summit blocks this, so its name is not overwritten.
     */
    private void populateFieldsBasedOnTrackData() {
        if (trackSource == null)
            return;

        if (selectedSummit != null) // Keep the selected summit's name
            return;

        summitOrOutingNameEditText.setText(trackSource.getName());
        customSummitTitle = trackSource.getName();
    }

    /**
     * Sets defaults, then fills every field from the singleton's outing when editing, and ends
     * with updateFields. A completed-route open only starts the route fetch here; the route
     * arrives later through its callback.
     */
    private void prePopulateData() {
        /**
         * Configure content prefill
         */
        // If we are doing this because of a route completed
        final Bundle extras = getIntent().getExtras();
        // -1 unless ive_done_it was set. Otherwise the route id, whose fetch later calls
        // updateFields again.
        final int trackedRouteId = prePopulateFromIveDoneIt(extras);
        // Cleared on every open; only a successful edit save sets it back to true.
        singleton.setJustEdited(false);

        // Offer discard action for tracked outings.
        btnDiscard.setVisibility(tracked || fromTrack ? View.VISIBLE : View.GONE);

        // Set initial date to today
        chosenDate = new Date();

        if (trackedRouteId != -1 || this.editing) {
            this.prePopulated = true;

            //populate if editing outing
            if (this.editing) {
                this.setTitle(R.string.outing_edit);

                // Route
                Route activeRoute = singleton.getActiveRoute();
                if (activeRoute == null) {
                    selectedRoute = null;
                } else {
                    // Default route and summit ids stand for "none", so they are stored as null
                    // and the fields stay empty rather than showing a placeholder.
                    selectedRoute = DefaultValues.isDefaultRoute(activeRoute.getId()) ? null : activeRoute;
                }
                Summit activeSummit = singleton.getSummit();
                if (activeSummit == null) {
                    selectedSummit = null;
                } else {
                    selectedSummit = DefaultValues.isDefaultSummit(activeSummit.getId()) ? null : activeSummit;
                }

                // Condition
                Outing outing = singleton.getOuting();
                selectedConditionKey = outing.conditions.toLowerCase();

                // Set custom if required
                String outingName = outing.outingName;
                // The stored outing name goes to customRouteTitle when there is a summit but no
                // route, and to customSummitTitle when there is neither. With a route selected,
                // the route's own name is shown and outingName is not used.
                if (outingName != null && !outingName.equals("")) {
                    if (selectedRoute != null || selectedSummit != null) {
                        if (selectedRoute == null) {
                            customRouteTitle = outingName;
                        }
                    } else {
                        customSummitTitle = outingName;
                    }
                }

                // Date
                long epoch = Integer.valueOf(outing.timestamp).longValue(); // It's in seconds.
                chosenDate = new Date(epoch * 1000);

                // participants
                if (outing.participants != null) {
                    participants = new LinkedList<User>(outing.participants);
                    addAllParticipantsInTagView();
                } else {
                    // Fall back to the plain participant names
                    String participants = outing.with;
                    if (!participants.equals("")) {
                        for (String p : participants.split(",")) { // No participant data
                            User user = new User();
                            user.setDisplayName(p.trim());
                            user.setId(0);
                            addParticipant(user);
                        }
                    }
                }
                // Activity; an outing saved without one has the empty key, which means none here
                selectedActivityKey = outing.activityTypeKey.isEmpty() ? null : outing.activityTypeKey;
                // Tell us more
                tellUsMoreTxt.setText(outing.comment);
                // Make public
                makePublicSwitch.setChecked(!outing.isPrivate);
                // Rating
                ratingBar.setRating(outing.rating);
                // Photos
                if (outing.media != null) {
                    // For an outing that was tracked, its first medium is taken as the map
                    // snapshot. It stays out of the editable list and the strip, but its id still
                    // goes into mediaIds so it stays attached after the edit.
                    LinkedList<OutingEditingPhotoModel> outingEditingPhotoModels = new LinkedList<>();
                    boolean isFirstComeFromTrack = true;
                    for (OutingMedium med : outing.media) {
                        Photo photoToAdd = new Photo(true, med.getId(), med.getFile().getUrls().getCard());
                        mediaIds.add(photoToAdd.id);
                        if (!outing.wasTracked || !isFirstComeFromTrack) {
                            outingEditingPhotoModels.add(new OutingEditingPhotoModel(null, photoToAdd.path));
                            photos.add(photoToAdd);
                        } else {
                            isFirstComeFromTrack = false;
                        }
                    }
                    photosAdapter.setPreviouslyPushedPhotos(outingEditingPhotoModels);
                }
            }
        }
        // Force update
        updateFields();
    }

    /**
     * Every menu item, including home-as-up, closes the form without saving.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns -1 when there are no extras or the ive_done_it flag is false; otherwise it returns
     * the route id and starts fetching that route. A failed fetch is ignored and leaves the
     * location fields empty. A response without a body leaves selectedRoute null.
     */
    private Integer prePopulateFromIveDoneIt(@Nullable Bundle extras) {
        if (extras == null) {
            return -1;
        }
        if (!extras.getBoolean(EXTRA_IVE_DONE_IT, false)) {
            return -1;
        }
        Integer trackedRouteId = extras.getInt(EXTRA_ROUTE_ID, -1);
        client.getRoute(String.valueOf(trackedRouteId)).enqueue(new Callback<Route>() {
            @Override
            public void onResponse(Call<Route> call, Response<Route> response) {
                selectedRoute = response.body();
                if (selectedRoute != null && selectedRoute.getSummit() != null) {
                    selectedSummit = selectedRoute.getSummit();
                }
                updateFields();
            }

            @Override
            public void onFailure(Call<Route> call, Throwable t) {
            }
        });

        return trackedRouteId;
    }

    /**
     * Binds every view field. The listeners, prePopulateData and updateFields dereference these
     * without null checks.
     */
    @Override
    protected void getAllControls() {
        summitOrOutingNameEditText = findViewById(R.id.txtEditSummitOrOutingName);
        routeNameEditText = findViewById(R.id.routeNameEditText);
        conditionsRecyclerView = findViewById(R.id.conditions_experienced_recyclerview);
        photosRecyclerView = findViewById(R.id.photos_recyclerview);
        participantsTagView = findViewById(R.id.tagViewParticipants);
        ratingBar = findViewById(R.id.ratingBar);
        makePublicSwitch = findViewById(R.id.outing_make_public_switch);
        addParticipants = findViewById(R.id.btnAddParticipant);
        scrollView = findViewById(R.id.scroll);
        locationMandatoryTxt = findViewById(R.id.locationMandatoryTxt);
        conditionsMandatoryTxt = findViewById(R.id.conditionsMandatoryTxt);
        btnSave = findViewById(R.id.btnSaveOuting);
        btnDiscard = findViewById(R.id.btnDiscardOuting);
        locationHeaderView = findViewById(R.id.headerLocationView);
        conditionsHeaderView = findViewById(R.id.linearConditions);
        // New elements
        outingDateTxt = findViewById(R.id.outingDateTxt);
        dateView = findViewById(R.id.dateLL);
        activityView = findViewById(R.id.activityLL);
        activityTxt = findViewById(R.id.activityNameTxt);
        tellUsMoreTxt = findViewById(R.id.txtTellUsMore);
        loadingView = findViewById(R.id.loadingLayout);
        // Route name
        routeNameView = findViewById(R.id.routeNameView);
        // Delete
        deleteRouteTextBtn = findViewById(R.id.deleteRouteField);
        deleteSummitTextBtn = findViewById(R.id.deleteSummitField);
    }

    /**
     * The photos and mediaIds lists must exist before prePopulateData fills them and before the
     * snapshot callback prepends to photos.
     */
    void onCreateBuildUI() {
        photos = new LinkedList<>();

        mediaIds = new LinkedList<>();

        // Make public default
        makePublicSwitch.setChecked(true);

        // Fill conditions
        setConditionsRecyclerView();

        // Setup photo view
        setPhotosRecyclerView();
    }

    @Override
    protected void getKeyObject() {
        // no operation
    }

    @Override
    protected void populateUi() {
        // no operation
    }

    @Override
    protected void configureListeners() {
        // Opens a search over summits and routes, prefilled with the typed name first, else the
        // picked summit's name.
        summitOrOutingNameEditText.setOnClickListener(view -> {
            String query = customSummitTitle;
            if (query == null && selectedSummit != null) {
                query = selectedSummit.getNameUnformatted();
            }

            searchForContent(query, SearchItemType.createScopeWithCollection(SearchItemType.POI, SearchItemType.ROUTE));
        });
        // Whole-star steps, so the float from the listener casts to an int without loss.
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> selectedRating = (int) v);

        // The route picker is scoped to the picked summit's id. With only a typed summit name,
        // tapping does nothing.
        routeNameEditText.setOnClickListener(view -> {
            if (selectedSummit == null)
                return;
            String query = customRouteTitle;
            if (query == null && selectedRoute != null) {
                query = selectedRoute.getName();
            }

            openRoutePicker(query, selectedSummit.getId());
        });
        addParticipants.setOnClickListener(view -> {
            searchForContent(null, SearchItemType.createScopeWithCollection(SearchItemType.USER));
        });

        // i is the tag's position, which matches the participants index because both lists are
        // appended in the same order. The size check ignores positions beyond the list.
        participantsTagView.setOnTagDeleteListener((view, tag, i) -> {
            if (i < participants.size()) {
                if (editing) {
                    usersIdToRemove.add(participants.get(i).getId());
                }
                participants.remove(i);
                participantsTagView.remove(i);
            }
        });

        activityView.setOnClickListener(view -> {
            openActivityPicker();
        });

        dateView.setOnClickListener(this::showDatePickerDialog);

        btnSave.setOnClickListener(view -> handleSaveTapped());
        // Besides clearing tracking state, it stops TrackingService so recording ends, then closes
        // without saving anything.
        btnDiscard.setOnClickListener(view -> {
            if (tracked || fromTrack) {
                Utils.clearStoredValues(getApplicationContext());
                singleton.setTrackedRoute(null);
            }
            Intent intent = new Intent(mainContext, TrackingService.class);
            mainContext.stopService(intent);

            finish();
        });

        // Clearing the location also clears the route, since a route belongs to a summit.
        // updateFields then writes the nulled track name back to the preference.
        deleteSummitTextBtn.setOnClickListener(view -> {
            customSummitTitle = null;
            selectedSummit = null;
            selectedRoute = null;
            customRouteTitle = null;
            summitOrOutingNameEditText.setText("");
            deleteSummitTextBtn.setVisibility(View.GONE);
            clearTrackSourceName();
            updateFields();
        });

        deleteRouteTextBtn.setOnClickListener(view -> {
            customRouteTitle = null;
            selectedRoute = null;
            routeNameEditText.setText("");
            deleteRouteTextBtn.setVisibility(View.GONE);
            clearTrackSourceName();
            updateFields();
        });
    }

    /**
     * Loads trackSource the same way as updateFieldsBasedOnTrackData, then nulls its name. Nothing
     * is persisted here; the following updateFields call writes the preference.
     */
    private void clearTrackSourceName() {
        if (!fromTrack)
            return;

        // Simple null check
        String trackJson = Utils.getPrefString(getApplication(), "track-data");
        if (trackSource == null && trackJson == null)
            return;

        // null check
        if (trackSource == null)
            trackSource = new Gson().fromJson(trackJson, Track.class);

        // Update name to null - Deleting name of point
        trackSource.setName(null);
    }

    private void openActivityPicker() {
        Intent intent = new Intent(this, ActivityListPickerActivity.class);
        intent.putExtra("SELECTED_ACTIVITY_KEY", selectedActivityKey);

        startActivityForResult(intent, REQUEST_ACTIVITY);
    }

    /**
     * The scope enums travel as their int values in SEARCH_SCOPE. The picker answers with one of
     * them as its result code, which onActivityResult decodes.
     */
    private void searchForContent(String query, SearchItemType[] searchItemTypes) {
        Intent intent = new Intent(this, ContentPickerListActivity.class);
        ArrayList<Integer> searchItemTypesInt = new ArrayList<>();
        for (SearchItemType type : searchItemTypes) {
            searchItemTypesInt.add(type.getValue());
        }
        intent.putIntegerArrayListExtra("SEARCH_SCOPE", searchItemTypesInt);
        intent.putExtra("SEARCH_PREDEFINED_QUERY", query);

        startActivityForResult(intent, REQUEST_SEARCH_CONTENT);
    }

    private void openRoutePicker(String query, int summitId) {
        Intent intent = new Intent(this, RouteListPickerActivity.class);

        intent.putExtra("PRESELECTED_SUMMIT_ID", summitId);

        startActivityForResult(intent, REQUEST_PICK_ROUTE);
    }

    /**
     * Account users are matched by id and no-account users (id 0) by display name. For example,
     * adding {id 0, "X"} twice adds one entry, and {id 7} after an existing {id 7} is ignored. A
     * new participant always gets a tag as well.
     */
    private void addParticipant(User newParticipant) {
        if (this.participants == null) {
            this.participants = new LinkedList<>();
        } else {
            for (User u : this.participants) {
                if (newParticipant.getId() != 0 && u.getId() == newParticipant.getId()) {
                    return;
                }
                if (newParticipant.getId() == 0 && u.getDisplayName().equals(newParticipant.getDisplayName())) {
                    return;
                }
            }
        }
        this.participants.add(newParticipant);
        this.addParticipantTag(newParticipant);
    }

    private void addAllParticipantsInTagView() {
        if (participants == null)
            return;
        for (User u : this.participants) {
            this.addParticipantTag(u);
        }
    }

    /**
     * No-account users get a different tag colour. The large radius rounds the tag ends fully.
     */
    private void addParticipantTag(User user) {
        Tag tag = new Tag(user.getDisplayName());
        tag.isDeletable = true;
        if (user.getId() == 0) {
            tag.layoutColor = this.getColor(R.color.participantWithNoAccountTagBackground);
        } else {
            tag.layoutColor = this.getColor(R.color.participantTagBackground);
        }
        tag.radius = 1000;
        tag.tagTextColor = this.getColor(R.color.participantTagTextColor);
        tag.deleteIndicatorColor = this.getColor(R.color.darkGrey);

        participantsTagView.addTag(tag);
    }

    /**
     * Every condition starts unselected; updateConditionsModelView marks the chosen one.
     */
    private void setConditionsRecyclerView() {
        this.conditions = new ArrayList<>();

        // Initialize with defaults
        for (ConditionExperienced condition : ConditionExperienced.values()) {
            this.conditions.add(new ConditionModel(condition, false));
        }

        this.conditionsExperiencedAdapter = new ConditionsExperiencedAdapter(this.conditions, this, getApplicationContext());
        conditionsRecyclerView.setAdapter(this.conditionsExperiencedAdapter);
        conditionsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    private void setPhotosRecyclerView() {
        Boolean showAddButton = !this.editing;
        this.photosAdapter = new PhotoPickerAdapter(this, showAddButton);

        photosRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        photosRecyclerView.setAdapter(this.photosAdapter);
    }

    /**
     * Redraws the form from the selection fields. The later assignment wins, so the track name
     * ends up as customRouteTitle, else the route's name, else customSummitTitle, else the
     * summit's name. For example, summit S with a typed route R stores R.
     */
    private void updateFields() {
        // Reload track data
        if (fromTrack) {
            // Simple null check
            String trackJson = Utils.getPrefString(getApplication(), "track-data");
            if (trackSource != null || trackJson != null) {
                // null check
                if (trackSource == null)
                    trackSource = new Gson().fromJson(trackJson, Track.class);
            }
        }
        // Name - Priority to summit then custom title
        if (selectedSummit != null) {
            if (fromTrack && trackSource != null)
                trackSource.setName(selectedSummit.getNameUnformatted());
            summitOrOutingNameEditText.setText(selectedSummit.getNameUnformatted());
            deleteSummitTextBtn.setVisibility(View.VISIBLE);
        }
        if (customSummitTitle != null) {
            if (fromTrack && trackSource != null)
                trackSource.setName(customSummitTitle);
            summitOrOutingNameEditText.setText(customSummitTitle);
            deleteSummitTextBtn.setVisibility(View.VISIBLE);
        }

        // Date
        if (chosenDate != null) {
            outingDateTxt.setText(Utils.formatDateToHumanLocale(chosenDate));
        }
        // Route name
        if (selectedRoute != null) {
            if (fromTrack && trackSource != null)
                trackSource.setName(selectedRoute.getName());
            routeNameEditText.setText(selectedRoute.getName());
            deleteRouteTextBtn.setVisibility(View.VISIBLE);
        } else {
            // The field's old text is checked before it is cleared, so the track name is nulled
            // only when a route had been shown.
            if (fromTrack && trackSource != null && routeNameEditText.getText().toString().length() > 0)
                trackSource.setName(null);
            routeNameEditText.setText("");
            deleteRouteTextBtn.setVisibility(View.GONE);
        }
        if (customRouteTitle != null) {
            if (fromTrack && trackSource != null)
                trackSource.setName(customRouteTitle);
            routeNameEditText.setText(customRouteTitle);
            deleteRouteTextBtn.setVisibility(View.VISIBLE);
        }
        // Update visibility
        routeNameView.setVisibility(View.VISIBLE);
        // The route row shows only when there is a summit or route to attach it to.
        if (selectedRoute == null && customRouteTitle == null && selectedSummit == null)
            routeNameView.setVisibility(View.GONE);

        // Update track data
        if (fromTrack && trackSource != null)
            Utils.putPref(getApplication(), "track-data", trackSource.produceJson());

        // Activity
        updateActivity();
        // Conditions
        updateConditionsModelView();
        conditionsExperiencedAdapter.notifyDataSetChanged();
    }

    /**
     * Selects at most one row: the one whose enum name equals selectedConditionKey. A null key
     * selects none.
     */
    private void updateConditionsModelView() {
        for (ConditionModel conditionModel : conditions) {
            conditionModel.setSelected((conditionModel.getConditionExperienced().name().equals(selectedConditionKey)));
        }
    }

    private void setGoodCondition() {
        selectedConditionKey = "good";
        updateConditionsModelView();
        conditionsExperiencedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConditionTap(ConditionExperienced conditionExperienced) {
        selectedConditionKey = conditionExperienced.name();
        updateConditionsModelView();
        conditionsExperiencedAdapter.notifyDataSetChanged();
    }

    private void updateActivity() {
        // A null key, or one ActivityEnum does not know, leaves the activity label as it was.
        if (selectedActivityKey != null) {
            ActivityEnum activityEnum = ActivityEnum.Companion.fromKey(selectedActivityKey);
            if (activityEnum != null) {
                String localizedHumanReadable = activityEnum.localizedName(this);
                activityTxt.setText(localizedHumanReadable);
            }
        }
    }

    /**
     * The first non-empty value among route, summit and user wins. A typed summit also drops any
     * route, since it no longer belongs to a known summit. A typed route keeps the summit.
     */
    private void handleCustomNamePickerResult(Intent intent) {
        String customRouteName = intent.getStringExtra("CUSTOM_ROUTE_NAME");
        String customSummitName = intent.getStringExtra("CUSTOM_SUMMIT_NAME");
        String customUserName = intent.getStringExtra("CUSTOM_USER_NAME");
        if (customRouteName != null && !customRouteName.equals("")) {
            customRouteTitle = customRouteName;
            selectedRoute = null;
        } else if (customSummitName != null && !customSummitName.equals("")) {
            customSummitTitle = customSummitName;
            selectedSummit = null;
            customRouteTitle = null;
            selectedRoute = null;
        } else if (customUserName != null && !customUserName.equals("")) {
            User newUser = new User();
            newUser.setDisplayName(customUserName);
            newUser.setId(0);
            addParticipant(newUser);
        }
        updateFields();
    }

    /**
     * Null data means the picker was left without a choice, so nothing changes. A non-empty
     * PICKED_CONTENT is an item's JSON; otherwise the intent may carry a typed name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (requestCode == REQUEST_SEARCH_CONTENT) {
            SearchItemType resultItemType = SearchItemType.valueOf(resultCode);
            String selectedItem = data.getStringExtra("PICKED_CONTENT");
            if (selectedItem != null && !selectedItem.equals("")) {
                handlePickerItemResult(resultItemType, selectedItem);
            } else {
                handleCustomNamePickerResult(data);
            }
        } else if (requestCode == REQUEST_PICK_ROUTE) {
            SearchItemType resultItemType = SearchItemType.valueOf(resultCode);
            String selectedItem = data.getStringExtra("PICKED_CONTENT");
            if (selectedItem != null && !selectedItem.equals("")) {
                handlePickerItemResult(resultItemType, selectedItem);
            } else {
                handleCustomNamePickerResult(data);
            }
        } else if (requestCode == REQUEST_ACTIVITY) {
            // An absent key sets null, which updateActivity ignores, so the label still shows the
            // previous activity.
            selectedActivityKey = data.getStringExtra("SELECTED_ACTIVITY_KEY");
            updateActivity();
        }
    }

    /**
     * Decodes the picked item's JSON by its type. A route also brings its summit and drops typed
     * names. A summit drops any route, since routes belong to a summit. A user is added with
     * duplicate checks.
     */
    private void handlePickerItemResult(SearchItemType resultItemType, String selectedItem) {
        switch (resultItemType) {
            case ROUTE:
                selectedRoute = new Gson().fromJson(selectedItem, Route.class);
                customRouteTitle = null;
                customSummitTitle = null;
                if (selectedRoute.getSummit() != null) {
                    // Prefill summit for a route selection
                    selectedSummit = selectedRoute.getSummit();
                }
                Haptic.shortBuzz(this);
                break;
            case POI:
                // The local variable shadows the field, so the field is written through this.
                Summit selectedSummit = new Gson().fromJson(selectedItem, Summit.class);
                this.selectedSummit = selectedSummit;
                customSummitTitle = null;
                summitOrOutingNameEditText.setText(selectedSummit.getNameUnformatted());
                routeNameEditText.setVisibility(View.VISIBLE);
                selectedRoute = null;
                customRouteTitle = null;
                Haptic.shortBuzz(this);
                break;
            case USER:
                User selectedUser = new Gson().fromJson(selectedItem, User.class);
                addParticipant(selectedUser);
                Haptic.shortBuzz(this);
                break;
            default:
                break;
        }
        updateFields();
    }

    /**
     * The helper runs pickImages once image access is granted.
     */
    private void initImagePermissionState() {
        this.imagesAccessPermissionHelper = new ImagesAccessPermissionHelper(this,
                this, () -> {
            pickImages();
            return null;
        });
    }

    private void registerImagePicker() {
        imagePickerUtil = new ImagePickerUtil(fileList -> {
            onImagePickerSelectionDone(fileList);
            return null;
        });

        imagePickerUtil.setupImagePicker(this, ImagePickerEvvatiaConfigFactory.Type.OUTING_PICKER, currentUser);
    }

    /**
     * i is how many more images may be chosen. An IllegalStateException from the picker is logged
     * and the tap does nothing.
     */
    private void launchImagePicker(int i) {
        try {
            imagePickerUtil.showImagePicker(this, i);
        } catch (IllegalStateException e) {
            Timber.d(e);
        }
    }

    /**
     * The picker is limited to the remaining room. For example, a limit of 15 with 4 photos allows
     * 11. At the limit, a snackbar shows, and the premium flag picks its wording.
     */
    private void pickImages() {
        // Calculate limit
        int maxAllowedImagesOnAnOuting = currentUser.getMaxAllowedImagesOnAnOuting();
        if (photos.size() < maxAllowedImagesOnAnOuting) {
            launchImagePicker(maxAllowedImagesOnAnOuting - photos.size());
        } else {
            Utils.showDefaultSnackbar(mainView, mainContext,
                    currentUser.hasPremium() ? R.string.add_outing_max_photos_15 : R.string.add_outing_max_photos,
                    R.color.snackBarBlue);
        }
    }

    public void showDatePickerDialog(View v) {
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Each image is decoded, rotated by its EXIF orientation and shrunk to a square thumbnail for
     * the strip. photos keeps only the file path, which is read again at upload. A missing file
     * ends the loop, so later images in that selection are not added.
     */
    private void onImagePickerSelectionDone(List<Image> images) {
        for (Image image : images) {
            String fileUri = image.getPath();
            InputStream is;
            try {
                is = new FileInputStream(new File(image.getPath()));
            } catch (FileNotFoundException e1) {
                return;
            }
            Bitmap imageBitmap = BitmapFactory.decodeStream(is);

            // Fix orientation
            try {
                // An EXIF read error keeps the bitmap as decoded.
                ExifInterface exif = new ExifInterface(image.getPath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                imageBitmap = graphics.rotateBitmap(imageBitmap, orientation);
            } catch (IOException e1) {
            }
            // Thumbnail creation
            Bitmap thumbImage = ThumbnailUtils.extractThumbnail(imageBitmap,
                    maxImageSize, maxImageSize);

            // Prepare model.
            Photo photo = new Photo(false, -1, fileUri);
            // Add Image from Gallery
            photos.add(photo);
            photosAdapter.addNewPhoto(new OutingEditingPhotoModel(thumbImage, fileUri));
        }
    }

    /**
     * Form sections in screen order. The declaration order matters because
     * areAllMandatorySectionsFilled reports the first missing section in this order; only location
     * and conditions are mandatory.
     */
    private enum Section {

        location,
        activityAndDate,
        conditions,
        participants,
        tellUs,
        photos,
        rating,
        makePublic;

        public static List<Section> mandatorySections() {
            LinkedList<Section> sections = new LinkedList<>();
            for (Section section :
                    Section.values()) {
                if (section.isMandatory())
                    sections.add(section);
            }
            return sections;
        }

        public Boolean isMandatory() {
            return this == Section.location || this == conditions;
        }

        /**
         * Also shows or hides the section's "mandatory" label as a side effect. Location passes
         * with a typed name alone, but a picked summit also needs a route or a typed route name.
         * For example, summit only fails, summit plus route passes, and a typed name only passes.
         */
        public Boolean checkIfFilled(AddOutingActivity addOutingActivity) {
            Boolean result = true;

            if (this == location) {
                result = !(addOutingActivity.selectedSummit == null && addOutingActivity.customSummitTitle == null);
                if (addOutingActivity.selectedSummit != null && addOutingActivity.customRouteTitle == null && addOutingActivity.selectedRoute == null) {
                    result = false;
                }
                addOutingActivity.locationMandatoryTxt.setVisibility(result ? View.INVISIBLE : View.VISIBLE);
            } else if (this == conditions) {
                result = !(addOutingActivity.selectedConditionKey == null);
                addOutingActivity.conditionsMandatoryTxt.setVisibility(result ? View.INVISIBLE : View.VISIBLE);
            }

            return result;
        }

        /**
         * Animates the scroll view from its current offset to the section header's top over 500
         * ms. Sections other than location and conditions have no target and do not scroll.
         */
        public void scrollTo(AddOutingActivity activity) {
            int target = -1;

            switch (this) {
                case location:
                    target = activity.locationHeaderView.getTop();
                    break;
                case conditions:
                    target = activity.conditionsHeaderView.getTop();
                    break;
                default:
                    break;
            }

            if (target != -1) {
                int initY = activity.scrollView.getScrollY();
                ObjectAnimator.ofInt(activity.scrollView, "scrollY", initY, target).setDuration(500).start();
            }
        }
    }

    /**
     * Returns the first unfilled section, with location before conditions, or null when the form
     * can be saved.
     */
    public Section areAllMandatorySectionsFilled() {
        // Every mandatory section is checked so each indicator gets updated
        Section notFilledSection = null;
        Boolean result = true;
        for (Section section :
                Section.mandatorySections()) {
            if (!section.checkIfFilled(this) && result) {
                result = false;
                notFilledSection = section;
            }
        }
        return notFilledSection;
    }

    /**
     * Save is disabled first so a second tap cannot send twice. It is re-enabled on a validation
     * failure or when an edit is attempted offline. A new outing may be saved offline because
     * saveCompleted stores it locally.
     */
    public void handleSaveTapped() {

        runOnUiThread(() -> btnSave.setEnabled(false));

        // Remove focus from text views
        hideKeyboard();

        Section notFilledSection = areAllMandatorySectionsFilled();
        if (notFilledSection != null) {
            // Missing mandatory field
            notFilledSection.scrollTo(this); //Scroll to first mandatory field not filled
            btnSave.setEnabled(true);
        } else {
            if (!NetworkUtils.haveConnection(getApplicationContext()) && editing) {
                Utils.showTopSnackbar(mainView, mainContext,
                        R.string.general_error_connectivity, R.color.red_error);
                btnSave.setEnabled(true);
                return;
            }

            saveOuting();


        }

    }

    private void saveOuting() {
        Utils.logEvent(mainContext, "Save outing");
        Utils.showDefaultSnackbar(mainView, mainContext,
                R.string.add_outing_saving, R.color.snackBarBlue);
        loadingView.setVisibility(View.VISIBLE);

        // Date
        Long seconds = null;
        if (chosenDate == null && !editing) {
            chosenDate = new Date();
        } else if (chosenDate == null && editing) {
            seconds = Integer.valueOf(singleton.getOuting().timestamp).longValue();
        }
        // Converts the chosen day to noon UTC in epoch seconds. getTimezoneOffset is UTC minus
        // local in minutes, so UTC+1 gives -60 and adds 3600000 ms. Local midnight then lands on
        // 00:00 UTC of the same date; the division keeps whole days, and 43200 s is added.
        if (chosenDate != null) {
            // Noon of the chosen day, in seconds
            long ms = chosenDate.getTime();
            ms += chosenDate.getTimezoneOffset() * -60 * 1000;
            long daysEpoch = ms / 1000 / 86400;
            seconds = daysEpoch * 86400 + 60 * 60 * 12;
        }
        String route_id = String.valueOf(2),
                summit_id = String.valueOf(2),
                author_id = null,
                isPublic = "10"; // 10 is public, 11 private

        // Route
        if (selectedRoute != null) {
            route_id = Integer.valueOf(selectedRoute.getId()).toString();
        }
        // Try custom name for title
        if (customSummitTitle != null) {
            author_id = customSummitTitle;
        }
        // Summit
        if (selectedSummit != null) {
            summit_id = String.valueOf(selectedSummit.getId());
        }
        // Try custom route name for title
        if (customRouteTitle != null) {
            author_id = customRouteTitle;
        }

        //Check if author_id is null or ""
        if (author_id == null) {
            if (selectedRoute.getHeadline() != null) {
                author_id = selectedRoute.getHeadline();
            } else {
                author_id = "";
            }
        }
        Definitions definitions = Utils.getDefinitions(mainContext);

        String comment = tellUsMoreTxt.getText().toString();
        // Conditions. Need capitalize
        String experience = Utils.initialCapital(selectedConditionKey);
        String type_code = definitions.getActivities().get(selectedActivityKey);
        String type_key = selectedActivityKey;

        // Account users are sent by id, and no-account names are joined with ", ". For example,
        // {7}, {0,"X"} and {0,"Y"} give ids [7] and "X, Y".
        LinkedList<Integer> usersIdWithApp = new LinkedList<>();
        String user_names = "";
        LinkedList<String> with = new LinkedList<>();
        if (participants != null) {
            for (User u : participants) {
                if (u.getId() != 0) {
                    usersIdWithApp.add(u.getId());
                } else {
                    with.add(u.getDisplayName());
                }
            }

            user_names = TextUtils.join(", ", with);
        }

        // Rating
        String rating = null;
        if (selectedRating != null) {
            rating = String.valueOf(selectedRating);
        }
        isPublic = makePublicSwitch.isChecked() ? "10" : "11";


        String elevationGain = null, elevationLoss = null, tracked_time = null, tracked_time_moving = null, tracked_distance = null, stats = null,
                data = null;
        // Statistics and positions come from the tracking helper's stored JSON. If parsing throws,
        // both flags are turned off and the outing is saved without track fields.
        if (tracked || fromTrack) {
            Gson gson = new Gson();
            ArrayList<Statistic> statistics = null;
            ArrayList<Position> positions = null;
            try {
                statistics = gson.fromJson(TrackingLocationRequestHelper.getInstance(getApplicationContext()).getStringValue("tracking-statistics", ""), new TypeToken<List<Statistic>>() {
                }.getType());
                positions = gson.fromJson(TrackingLocationRequestHelper.getInstance(getApplicationContext()).getStringValue("locations", ""), new TypeToken<List<Position>>() {
                }.getType());
            } catch (Exception e) {
                // Parsing error occurs.
                Utils.showDefaultShortSnackbar(mainView, mainContext,
                        R.string.general_connectivity_error, R.color.red_error);
                tracked = false;
                fromTrack = false;
            }
            // Builds a JSON array by hand, one {"distance","elevation"} object per statistic, then
            // trims the trailing comma. No statistics give "[]".
            if (tracked || fromTrack) {
                // Make non null
                if (statistics == null) statistics = new ArrayList<>();
                if (positions == null) positions = new ArrayList<>();
                // Create labels from bulk statistics
                String labels = "[";
                for (Statistic s : statistics) {
                    labels += "{\"distance\":" + s.distance.toString() + ",\"elevation\":" + s.elevation.toString() + "},";
                }

                if (labels.endsWith(","))
                    labels = labels.substring(0, labels.length() - 1);
                labels += "]";

                stats = labels;

                // Create gpx from positions
                String gpx = "<gpx><trk><trkseg>";
                for (Position p : positions) {
                    gpx += "<trkpt lat=\"" + p.lat + "\" lon=\"" + p.lng + "\" ele=\"" + p.alt + "\" />";
                }
                gpx += "</trkseg></trk></gpx>";

                data = gpx;


                // The metre values are rounded to whole numbers with no decimals. Elapsed time is
                // stop minus start in ms; diff is cast to int before the division, so 3600000 ms
                // gives 3600 s.
                elevationGain = String.format("%.0f", helper().getDoubleValue("elevation-gain", 0.0));
                elevationLoss = String.format("%.0f", helper().getDoubleValue("elevation-loss", 0.0));
                tracked_distance = String.format("%.0f", helper().getDoubleValue("distance-in-metres", 0.0));

                tracked_time_moving = Integer.valueOf(helper().getIntValue("elevation-gain-seconds", 0)).toString();
                // Tracked time
                long diff = helper().getLongValue("time-stop", 0) - helper().getLongValue("time-start", 0);
                tracked_time = Integer.valueOf((int) diff / 1000).toString();

                // Send zero as "0.0"
                if (elevationGain.equals("0"))
                    elevationGain = "0.0";
                if (elevationLoss.equals("0"))
                    elevationLoss = "0.0";
            }
        }
        hideKeyboard();

        // field indicator focus
        tellUsMoreTxt.clearFocus();

        // An edit goes straight to the server, which is why it needs a connection. A new outing
        // goes through saveCompleted and the local repository.
        if (editing) {
            client.editComplete(Integer.valueOf(singleton.getOuting().completedId).toString(), route_id,
                    summit_id,
                    seconds.toString(),
                    isPublic,
                    usersIdWithApp,
                    usersIdToRemove,
                    mediaIds,
                    author_id,
                    comment,
                    experience,
                    rating,
                    user_names,
                    "true",
                    type_code,
                    type_key,
                    elevationGain,
                    elevationLoss,
                    tracked_time,
                    tracked_time_moving,
                    tracked_distance,
                    stats,
                    data
            ).enqueue(new Callback<Completed>() {
                @Override
                public void onResponse(Call<Completed> call, Response<Completed> response) {
                    // Only 200 and 201 count as success. Otherwise the form is usable again and
                    // shows a generic save error.
                    if (response.code() != 200 && response.code() != 201) {
                        btnSave.setEnabled(true);
                        loadingView.setVisibility(View.INVISIBLE);
                        try {
                            String jsonResponse = Utils.streamToString(response.errorBody().source().inputStream());
                            SimpleMessageResult messageResult = new Gson().fromJson(jsonResponse, SimpleMessageResult.class);
                        } catch (Exception e) {
                            Log.d(TAG, "General error");
                        }

                        Utils.showTopSnackbar(mainView, mainContext,
                                R.string.add_outing_save_error, R.color.red_error);

                    } else {
                        Utils.showDefaultShortSnackbar(mainView, mainContext,
                                R.string.add_outing_saved, R.color.greenSuccess, android.R.color.white);


                        final Completed completed = response.body();

                        final Integer idCompleted = completed.id;
                        // Save outing to singleton

                        if (editing) {
                            final Outing outing = singleton.getOuting();
                            outing.date = completed.date;
                            outing.conditions = completed.properties.getConditions();
                            outing.conditionKey = completed.properties.getConditionsKey();
                            outing.activityTypeKey = completed.properties.getTypeCode();
                            outing.comment = completed.properties.getComment();
                            outing.participants = participants;
                            outing.with = completed.properties.getWith();
                            outing.rating = Integer.parseInt(completed.properties.getRating());

                            outing.outingName = completed.properties.getOutingName();
                            singleton.setOuting(outing);
                            singleton.setJustEdited(true);
                        } else {
                            singleton.setOuting(Utils.getOutingFromCompleted(completed));
                        }

                        // Prepare for feed reload
                        Utils.putPref(getApplicationContext(), "reload_feed", true);


                        // Mark cached outing as dirty
                        currentUser.invalidateCachedOutings();

                        // Don't wait for photo upload
                        if (photos.size() == 0 && tracked == false)
                            handler.postDelayed(delayedFinish, 2_000);
                        else {
                            Utils.showDefaultShortSnackbar(mainView, mainContext,
                                    R.string.add_outing_photo_saving, R.color.snackBarBlue);

                            if (tracked || fromTrack) {
                                // Send snapshot as photo.
                                sendPhoto(idCompleted.toString(), "map-snapshot",false);
                            } else {
                                sendPhoto(idCompleted.toString(), photos.get(0).path,false);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Completed> call, Throwable t) {
                    loadingView.setVisibility(View.INVISIBLE);
                    btnSave.setEnabled(true);
                    Utils.showTopSnackbar(mainView, mainContext,
                            R.string.add_outing_save_error, R.color.red_error);
                }
            });
        } else {
            saveCompleted(route_id, summit_id, seconds.toString(), isPublic,
                    usersIdWithApp, author_id, comment, experience, rating,
                    user_names, type_code, type_key, elevationGain, elevationLoss, tracked_time, tracked_time_moving, tracked_distance, stats, data
            );
        }
    }

    /**
     * Hands every field, with the pending photos and media ids, to CompletedManager. On success it
     * schedules the upload worker; on failure it shows a toast. Either way the form closes 200 ms
     * later.
     */
    private void saveCompleted(
            final String route_id,
            final String summit_id,
            final String timestamp,
            final String isPublic,
            final LinkedList<Integer> participants_ids,
            final String outing_name,
            final String comment,
            final String experience,
            final String rating,
            final String with,
            final String type_code,
            final String type_key,
            final String elevation_gain,
            final String elevation_loss,
            final String tracked_time,
            final String tracked_time_moving,
            final String tracked_distance,
            final String tracked_stats,
            final String tracked_gpx
            ) {
        CompletedManager completedManager = new CompletedManager(completedLocalRepository);

        completedManager.saveOrUpdateCompleted(
                editing,
                null,
                route_id,
                summit_id,
                timestamp,
                isPublic,
                participants_ids,
                usersIdToRemove,
                mediaIds,
                photos,
                outing_name,
                comment,
                experience,
                rating,
                with,
                type_code,
                type_key,
                elevation_gain,
                elevation_loss,
                tracked_time,
                tracked_time_moving,
                tracked_distance,
                tracked_stats,
                tracked_gpx,
                success -> {
                    loadingView.setVisibility(View.GONE);

                    if (success) {
                        UploadWorker.Companion.scheduleUniqueUploadWorker(this);
                    } else {
                        Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
                    }
                    handler.postDelayed(delayedFinish, 200);
                }

        );
    }

    /**
     * Loads a map fragment into mapHolder, draws the stored positions as a red line, and hides the
     * attribution, logo and location marker so they stay out of the image. It then snapshots after
     * a 500 ms delay. Empty or missing stored positions parse to null and draw no line.
     */
    private void prepareMapSnapshot(MapView.OnSnapshotReady onSnapshotReady) {
        Mapbox10Fragment fragment = Mapbox10Fragment.Companion.newInstance(true);
        fragment.setEmbeddedListener(new MapboxViewEmbeddedInterface() {
            @Override
            public void onMapLoaded() {
                List<LatLng> data = new ArrayList<>();
                Gson gson = new Gson();
                List<Position> positions = gson.fromJson(helper().getStringValue("locations", ""), new TypeToken<List<Position>>() {
                }.getType());

                // Parse stored positions
                if (positions != null) {
                    for (Position position : positions) {
                        data.add(LatLng.newBuilder().setLatitude(position.lat).setLongitude(position.lng).build());
                    }
                }

                // Setup boundaries
                fragment.hideAttributionAndLogoForSnapshot();
                fragment.hideLocationComponent();
                fragment.configureDataToDisplay(data, null, null, null, false, R.color.route_red);
                new Handler().postDelayed(() -> fragment.mapView.snapshot(onSnapshotReady), 500);
            }

            @Override
            public void onMapClicked() {
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.mapHolder, fragment, MAP_FRAGMENT_TAG).commit();
    }

    private TrackingLocationRequestHelper helper() {
        return TrackingLocationRequestHelper.getInstance(getApplicationContext());
    }


    /**
     * Uploads photos one after another, always sending the head of photos and calling itself for
     * the next one. The "map-snapshot" name sends the bitmap's bytes and leaves photos as it is. A
     * photo whose bytes cannot be made is dropped and the chain moves on.
     */
    private void sendPhoto(final String outingID, String what, final boolean last) {
        if (what.equals("map-snapshot") && mapSnapshot == null)
            return;
        byte[] data;
        if (what.equals("map-snapshot")) {
            data = Utils.bitmapToBytes(mapSnapshot);
        } else {
            // Create uploadable bytes from file
            data = graphics.createUploadablePhoto(mainContext, what);
        }
        if (data == null) {
            // Simulate success :)
            photos.remove(0);
            if (photos.size() > 0) {
                Utils.showDefaultSnackbar(mainView, mainContext,
                        R.string.add_outing_photo_saving, R.color.snackBarBlue);
                sendPhoto(outingID, photos.get(0).path,false);
            } else {
                Utils.showDefaultShortSnackbar(mainView, mainContext,
                        R.string.add_outing_saved, R.color.greenSuccess, android.R.color.white);
                handler.postDelayed(delayedFinish, 2_000);
            }
            return;
        }
        // Each photo is a multipart part named "upload" with the file name photo.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", "photo.jpg",
                RequestBody.create(MediaType.parse("image/*"), data));

        client.sendCompletePhoto(outingID, body).enqueue(new Callback<Completed>() {
            @Override
            public void onResponse(Call<Completed> call, Response<Completed> response) {
                // A non-2xx answer stops the chain: the remaining photos are not sent, and the
                // form closes after 2 s.
                if (response.code() != 200 && response.code() != 201) {
                    Utils.showDefaultSnackbar(mainView, mainContext,
                            R.string.add_outing_photo_save_error, R.color.red_error);
                    handler.postDelayed(delayedFinish, 2_000);
                } else {
                    if (!what.equals("map-snapshot"))
                        photos.remove(0);
                    // Add in singleton
                    if (editing) {
                        Outing outing = singleton.getOuting();
                        // When editing, the shared outing takes the media list returned by the
                        // server after each upload.
                        outing.media = response.body().media;
                        singleton.setOuting(outing);
                    }
                    // Mark as complete if no more photo
                    if (photos.size() > 0) {
                        Utils.showDefaultSnackbar(mainView, mainContext,
                                R.string.add_outing_photo_saving, R.color.snackBarBlue);
                        sendPhoto(outingID, photos.get(0).path, false);
                    } else {
                        Utils.showDefaultShortSnackbar(mainView, mainContext,
                                R.string.add_outing_saved, R.color.greenSuccess, android.R.color.white);
                        handler.postDelayed(delayedFinish, 2_000);
                    }
                }
            }

            @Override
            public void onFailure(Call<Completed> call, Throwable t) {
                Utils.showDefaultSnackbar(mainView, mainContext,
                        R.string.add_outing_photo_save_error, R.color.red_error);
            }
        });
    }

    /**
     * Forwards results to the image helper, which runs pickImages once access is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        imagesAccessPermissionHelper.checkPermissionsResult(requestCode, permissions, grantResults);
    }

    // Photo interface
    @Override
    public void onAddPhotoTapped() {
        imagesAccessPermissionHelper.checkPermissionsAndPickImage();
    }

    @Override
    public void onPhotoDeleted(String path) {
        boolean stop = false;
        int index = 0;
        while (index < photos.size() && !stop) {
            Photo photo = photos.get(index);
            if (photo.path.equals(path)) {
                stop = true;
                // Remove associated photo id
                if (photo.isAlreadyPushed()) {
                    if (mediaIds != null) {
                        int mediaIdIndex = mediaIds.indexOf(photo.id);
                        if (mediaIdIndex != -1) {
                            mediaIds.remove(mediaIdIndex);
                        }
                    }
                }
            } else {
                index += 1;
            }
        }
        if (!stop) {
            return;
        }
        photos.remove(index);
        // Adapter positions are one ahead of the photos list, for the add tile, except that the
        // map snapshot at the head of a tracked outing's photos has no tile.
        int position = mapSnapshot != null ? index : index + 1;
        photosAdapter.removePhoto(position);
        photosAdapter.notifyItemChanged(position);
    }

    @Override
    public void requestPermissionAccess(String[] strings, int i) {
        requestPermissions(strings, i);
    }

    /**
     * A static nested class, so it reaches the form only through the static chosenDate and by
     * looking up the date view in its host activity.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // The dialog opens on today rather than on chosenDate, and today is also the latest
            // allowed date.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // min max
            dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            dialog.getDatePicker().setMinDate(-8506446181789L);

            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            TextView outingDate = getActivity().findViewById(R.id.outingDateTxt);
            // Clearing to 0 first zeroes the milliseconds that set(...) leaves alone, so
            // chosenDate is exactly local midnight of the picked day, which saveOuting turns into
            // noon UTC.
            Calendar tmpDate = Calendar.getInstance();
            tmpDate.setTimeInMillis(0);
            tmpDate.set(year, month, day, 0, 0, 0);
            chosenDate = tmpDate.getTime();
            outingDate.setText(Utils.formatDateToHumanLocale(chosenDate));
        }
    }
}
