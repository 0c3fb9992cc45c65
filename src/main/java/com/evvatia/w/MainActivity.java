/*
 * Runs the app's main screen. It is a bottom-navigation shell that keeps the feed, map, store and
 * profile tabs as tagged fragments, which it adds, hides and shows itself. It also routes pending
 * deep links, sets up analytics, push and billing SDKs, and answers widget, add-menu and
 * onboarding callbacks. onCreate picks the layout and menu variant from whether a track is
 * recording or paused, attaches the navigation listener, and then starts link routing, permissions
 * and observers; onResume re-inflates or reselects the menu when that state has changed.
 * activeNavItem, wasRecording, openingMapFragment and locationJsonToOpenOnMap carry state between
 * openMapFragment, onResume and the tab-switching path through onNavigationItemSelected and
 * openTabBarFragment. On Android 13 and later, OneSignal setup waits for the notification
 * permission helper, and push player IDs are kept in sync with the backend through the injected
 * ApiClient.
 */
package com.evvatia.w;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeServerZone;
import com.amplitude.api.TrackingOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.type.LatLng;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.ResourceOptionsManager;
import com.onesignal.OSDeviceState;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.evvatia.w.activities.GPXImportActivity;
import com.evvatia.w.activities.OutingDetailActivity;
import com.evvatia.w.activities.outings.AddOutingActivity;
import com.evvatia.w.addmenu.AddMenuBottomSheetFragment;
import com.evvatia.w.auth.AuthNavigationService;
import com.evvatia.w.auth.AuthTokenRefreshManager;
import com.evvatia.w.common.data.DataResult;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.entities_json.Completed;
import com.evvatia.w.feed.entities.WidgetPresenter;
import com.evvatia.w.feed.ui.FeedFragment;
import com.evvatia.w.filter.manager.GradeManager;
import com.evvatia.w.firebase.FeatureFlagManager;
import com.evvatia.w.ftue.FirstTimeUserExperienceView;
import com.evvatia.w.ftue.OnboardingDismissListener;
import com.evvatia.w.ftue.OnboardingViewModel;
import com.evvatia.w.home.presentation.MainViewModel;
import com.evvatia.w.iphigenie_offer.IphigenieOfferDialogFragment;
import com.evvatia.w.map.presentation.mainmap.MainMapFragment;
import com.evvatia.w.messaging.FirebaseMessagingHandler;
import com.evvatia.w.notification.NotificationsListActivity;
import com.evvatia.w.outing.CompletedLocalRepository;
import com.evvatia.w.outing.EventBus;
import com.evvatia.w.outing.OutingsScheduledForUploadSnackbarManager;
import com.evvatia.w.outing.UploadWorker;
import com.evvatia.w.purchase.BillingDataSource;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.repository.user.CurrentUserNotificationCallback;
import com.evvatia.w.repository.user.DynamicLinks;
import com.evvatia.w.route.ui.RouteDetailActivity;
import com.evvatia.w.route.ui.topopro.list.PackToposListActivity;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.store.allpacks.AllPacksActivity;
import com.evvatia.w.store.alltopos.AllToposActivity;
import com.evvatia.w.store.premium.PremiumStoreComposeActivity;
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide;
import com.evvatia.w.store.root.StoreFragment;
import com.evvatia.w.summit.ui.SummitDetailActivity;
import com.evvatia.w.trackdrawer.TrackDrawerActivity;
import com.evvatia.w.tracking.TrackingActivity;
import com.evvatia.w.user.ui.UserProfileActivity;
import com.evvatia.w.user.ui.UserProfileFragment;
import com.evvatia.w.utils.AppReviewHelper;
import com.evvatia.w.utils.NetworkUtils;
import com.evvatia.w.utils.Utils;
import com.evvatia.w.utils.analytics.AnalyticsEventProperty;
import com.evvatia.w.utils.analytics.AnalyticsUserProperty;
import com.evvatia.w.utils.enums;
import com.evvatia.w.utils.permission.NotificationsAccessPermissionHelper;
import com.evvatia.w.weather.WeatherForecastActivity;
import com.evvatia.w.widget.WidgetAddNewLocationFragment;
import com.evvatia.w.widget.WidgetGPSState;
import com.evvatia.w.widget.WidgetListener;
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationsActivity;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MainActivity
        extends Hilt_MainActivity
        implements
        NavigationView.OnNavigationItemSelectedListener,
        DialogInterface.OnClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        AddMenuBottomSheetFragment.AddMenuBottomSheetListener,
        WidgetAddNewLocationFragment.WidgetAddNewLocationListener,
        WidgetListener,
        OSSubscriptionObserver,
        OnboardingDismissListener {

    /**
     * Display time handed to Utils.showTitleDescriptionSnackbar for the upload-failure banner,
     * which is shown with Snackbar.LENGTH_INDEFINITE alongside it.
     */
    public static final int SNACKBAR_DURATION = 10000;

    private static final String TAG = MainActivity.class.getSimpleName();
    private final Handler mHideHandler = new Handler();

    private BillingDataSource billingDataSource;
    /**
     * Set only by openMapFragment and consumed by the next onResume, which then skips its usual
     * menu re-sync or reselection of activeNavItem so the map tab chosen in code is not
     * overridden; onResume resets it to false.
     */
    private boolean openingMapFragment = false;
    private String[] reqPermissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
    private NotificationsAccessPermissionHelper notificationsAccessPermissionHelper;

    private String purchaseSKU;
    /**
     * Request code shared by browseRootFolder, which starts the document picker with it, and
     * onActivityResult, which matches the returned result against it.
     */
    public static final int PICK_GPX_FILE = 2;
    /**
     * Value that isGPXFile compares with the extension type Utils.getExtensionType reports for a
     * picked document.
     */
    public static final String GPX_FILE_EXTENSION = "bin";
    /**
     * Application context rather than the activity, used for preferences, tracking-state checks
     * and starting intents; onResume reassigns it if it is ever found null.
     */
    private Context mainContext;
    private String token;
    /**
     * Recording-or-paused state at the time the bottom menu was last inflated. onResume compares
     * it with the current state to decide whether the recording or the standard menu variant must
     * be swapped in, then stores the new state.
     */
    private boolean wasRecording;
    /**
     * Registered in prepareFavoriteLocationsResultHandler during onCreate, because ActivityResult
     * launchers must be registered before the activity reaches STARTED; launched from
     * onAddLocationTapped for premium users.
     */
    private ActivityResultLauncher<Intent> favouriteLocationsActivityResultLauncher;

    private FirebaseAnalytics mFirebaseAnalytics;
    private ComposeView composeView;

    // Currently active nav bar item
    private enums.NavItem activeNavItem;

    // Main state
    private enums.MainState mainState;

    // Main container view
    private View mainView;

    /**
     * Activity-scoped view model that supplies the current-user LiveData, the map full-screen flag
     * and the premium checks used by the widget and add-menu callbacks.
     */
    private MainViewModel viewModel;

    /**
     * Records which onboarding keys have already been shown; isOnboardingAlreadyDisplayed queries
     * it and it is handed to the compose overlay.
     */
    private OnboardingViewModel onboardingViewModel;

    private NavController navController;

    /**
     * Retrofit client used to upload the language after login and to register or delete the push
     * player ID.
     */
    @Inject
    ApiClient client;

    @Inject
    ObjectSingleton objectSingleton;

    @Inject
    GradeManager gradeManager;

    /**
     * Passed to BillingDataSource when local subscription validation is on; otherwise its legacy
     * subscription status is reset.
     */
    @Inject
    CurrentUser currentUser;

    @Inject
    CompletedLocalRepository completedLocalRepository;

    @Inject
    FeatureFlagManager featureFlagManager;

    @Inject
    AuthTokenRefreshManager authTokenRefreshManager;

    @Inject
    AuthNavigationService authNavigationService;

    @Inject
    AppReviewHelper appReviewHelper;

    /**
     * Search-location JSON waiting to be passed to the map. openMapFragment stores it, and the
     * next openTabBarFragment call moves it into the fragment arguments under SEARCH_LOCATION_ARG
     * and clears it, so it is delivered only once.
     */
    private String locationJsonToOpenOnMap;

    private BottomNavigationView bottomNavigationView;

    /**
     * Created in scheduleOutingsScheduledForUploadSnackbar at the end of onCreate and cancelled in
     * onDestroy, so a delayed banner cannot fire after the activity is gone.
     */
    private OutingsScheduledForUploadSnackbarManager outingsScheduledForUploadSnackbarManager;

    /**
     * Startup order matters here. SDKs and view models come first, then the layout and bottom menu
     * chosen by recording state, then the navigation listener. Dynamic-link routing comes only
     * after that, because it may select a tab and so needs the listener in place. Data prefetches,
     * permission and push setup, billing, onboarding and the upload observers follow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hilt injects the @Inject fields inside this call, so objectSingleton, gradeManager and
        // the other injected members are only usable from here on.
        super.onCreate(savedInstanceState);

        // Assemble opening Intent
        final Intent openIntent = this.getIntent();
        final Bundle extras = openIntent.getExtras();
        this.mainContext = getApplicationContext();
        // Registers the default Mapbox resource options, with an access token, before the map or
        // profile tabs can create a map view.
        ResourceOptionsManager.Companion.getDefault(this, "YOUR_MAPBOX_ACCESS_TOKEN");
        // Analytics SDKs are initialised before anything below logs an event or sets a user
        // property.
        this.initSDKs();
        // Both view models are requested from this activity's ViewModelStore, so they survive
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        this.onboardingViewModel = new ViewModelProvider(this).get(OnboardingViewModel.class);

        // Set main state
        this.mainState = enums.MainState.Normal;

        // Main container view
        mainView = findViewById(R.id.container);

        // The observer is registered now, but LiveData only delivers once the lifecycle is at
        // least STARTED, so its body runs after the rest of onCreate.
        bindCurrentUser();

        // We display the layout of activity_main or activity_main_record
        // in function of the fact that we are tracking or pausing a track
        if(Utils.currentlyTracking(mainContext) || Utils.currentlyPaused(mainContext)){
            setContentView(R.layout.activity_main2_recording);
        } else {
            setContentView(R.layout.activity_main2);
        }

        this.bottomNavigationView = findViewById(R.id.nav_view);
        // Clearing the tint lets each menu drawable keep its own colours. The selected tab is
        // marked by swapping its icon to an _active drawable in onNavigationItemSelected, not by
        // tinting.
        bottomNavigationView.setItemIconTintList(null);
        // Feed is the assumed starting tab. When the recording state is unchanged, the first
        // onResume passes it to setNavMenuSelectedItem, and that selection is what routes the feed
        // through onNavigationItemSelected.
        activeNavItem = enums.NavItem.Feed;

        // Check if we paused or are tracking
        this.wasRecording = (Utils.currentlyPaused(mainContext) || Utils.currentlyTracking(mainContext));

        if(wasRecording){
            // A null nav item only inflates the menu without selecting anything, and the listener
            // is not attached yet at this point.
            setNavMenuState(R.menu.menu_bottom_nav_recording_active_feed, null);
        } else {
            setNavMenuState(R.menu.menu_bottom_nav_standard_active_feed, null);
        }

        setSupportActionBar(findViewById(R.id.toolbar_main));
        // The toolbar shows no title; getSupportActionBar is non-null right after
        // setSupportActionBar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Set the status bar color dynamically
        Utils.setStatusBarColor(this.mainContext, this.getWindow());

        // Change the action bar color depending on the environment
        changeActionBarColorDependingOnEnvironment();

        // Attach listener to the Bottom Navigation
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home,
                R.id.navigation_map,
                R.id.navigation_add,
                R.id.navigation_store,
                R.id.navigation_profile)
                .build();

        // From here on, every setSelectedItemId call is dispatched to onNavigationItemSelected,
        // whether it comes from setNavMenuSelectedItem, setNavMenuState or openMapFragment. That
        // method is the only place tab fragments are added or shown.
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        if (extras != null) {
            boolean useCache = extras.getBoolean("use_cache");
        }

        // Counts app opens in preferences under tally-open-app, once per activity creation.
        Utils.incrementPrefTally(mainContext, "tally-open-app");
        // Reference and grade data are prefetched with a null callback, so nothing here waits for
        // them.
        objectSingleton.fetchAllData(null);
        gradeManager.fetchAllData(null);

        // Runs after the listener is attached because the /store branch switches tabs through
        // setSelectedItemId.
        setupDynamicLinks();
        initFullScreenToggle();

        // Open tracking activity when needed
        if(Utils.currentlyTracking(mainContext) || Utils.currentlyPaused(mainContext)) {
            startActivity(new Intent(this.mainContext, TrackingActivity.class));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, push setup waits for the notification permission flow. On
            // older versions, configureOneSignal is reached only from onOnboardingDismiss or from
            // the request-52 activity result.
            this.initializeAndCheckNotificationPermission();
        }

        this.initialisePurchaser();
        // Must run in onCreate so the launcher is registered before the activity starts.
        this.prepareFavoriteLocationsResultHandler();
        this.configureFirebaseMessagingListener();
        // Marks the analytics user as registered on every creation of this screen.
        Utils.setUserProperty(this.mainContext, AnalyticsUserProperty.isRegistered, "true");

        // Init app review helper
        this.appReviewHelper.init(this);

        // Show onboarding
        this.showOnboardingIfNeeded("shownFeedOnboarding", null);

        this.viewModel.configureUser();
        this.viewModel.fetchRevenueCatProducts();
        // Both observer setups are tied to this activity's lifecycle, so they stop delivering when
        // it is destroyed.
        observeUploadWorker();
        scheduleOutingsScheduledForUploadSnackbar();
    }

    /**
     * The upload result LiveData lives on the UploadWorker companion. A Success carries the synced
     * Completed outing, an Error carries a message, and any other DataResult type is ignored.
     */
    private void observeUploadWorker() {
        UploadWorker.Companion.getUploadResult().observe(this, result -> {
            if (result instanceof DataResult.Success) {
                // requireNonNull turns a Success without data into an immediate
                // NullPointerException instead of a failure deeper in the banner code.
                showUploadSuccessSnackbar(Objects.requireNonNull(((DataResult.Success<Completed>) result).getData()));
            } else if (result instanceof DataResult.Error) {
                showUploadErrorSnackbar(((DataResult.Error<?>) result).getMessage());
            }
        });
    }

    /**
     * The title inserts the outing name into outing_synced_banner_title, and tapping the banner
     * opens that outing through the click callback.
     */
    private void showUploadSuccessSnackbar(Completed completed) {
        String title = String.format(getString(R.string.outing_synced_banner_title), completed.properties.getOutingName());
        String description = getString(R.string.outing_synced_banner_description);
        Utils.SnackbarCallback<Integer> callback = new Utils.SnackbarCallback<Integer>() {
            @Override
            public void onClick(Integer completedId) {
                // Status 10 opens the outing through showPublicOuting; any other status uses the
                // regular detail view. Both receive the id handed back by the snackbar.
                if (completed.status == 10) {
                    OutingDetailActivity.Companion.showPublicOuting(MainActivity.this, completedId, false, 0);
                } else {
                    OutingDetailActivity.Companion.show(MainActivity.this, completedId, false, 0);
                }
            }
        };
        // completed.id is the value passed back to the callback as completedId when the banner is
        // tapped; LENGTH_LONG makes the banner dismiss itself.
        Utils.showTitleDescriptionSnackbarWithClick(
                findViewById(android.R.id.content),
                title, description,
                Snackbar.LENGTH_LONG,
                R.color.greenSuccess,
                callback,
                completed.id,
                mainContext);
    }

    private void showUploadErrorSnackbar(String completedName) {
        String title = getString(R.string.outing_sync_failed_banner_title);
        // The message carried by DataResult.Error is inserted into the failure description as the
        // outing name; the banner stays until it is dismissed.
        String description = String.format(getString(R.string.outing_sync_failed_banner_description), completedName);
        Utils.showTitleDescriptionSnackbar(
                findViewById(android.R.id.content),
                title, description,
                Snackbar.LENGTH_INDEFINITE,
                SNACKBAR_DURATION,
                R.color.red_error,
                R.color.white,
                mainContext);
    }

    /**
     * Each emission of the user LiveData reruns the whole block, so everything after the null
     * check happens again on every user update.
     */
    private void bindCurrentUser() {
        this.viewModel.getUserSourceData().observe(this, user -> {
            // A null user stops processing for this emission only; the observer stays registered
            // for later ones.
            if(user == null) {
                Timber.e("🙀 RC init failed - user is null");
                return;
            }
            // The language is sent once per login: clearing justLoggedIn stops later emissions of
            // the same user object from sending it again.
            if(user.justLoggedIn()) {
                Utils.sendLanguage(mainContext, Utils.getLanguageFromContext(mainContext), client);
                user.setJustLoggedIn(false);
            }
            user.retrieveUserActivities(null);
            user.getFreeGiftSubscriptions();
            // Analytics are keyed by the numeric user ID as a string; for example, 1234 becomes
            // "1234".
            Utils.setAnalyticUserId(mainContext, String.valueOf(user.getId()));
            // A missing UUID is only logged; the steps above have already run.
            if (user.getUuid() == null) {
                Timber.e("🙀 RC init failed - user UUID is null");
            }
        });
    }

    public boolean isOnboardingAlreadyDisplayed(String onboardingKey) {
        return this.onboardingViewModel.isOnboardingShown(onboardingKey);
    }

    /**
     * Looks up compose_view on every call and does nothing in a layout that lacks it. The three
     * ViewTree owners are set explicitly so the ComposeView can find a lifecycle, a ViewModel
     * store and a saved-state registry when it composes. Whether anything is drawn for the key is
     * left to FirstTimeUserExperienceView and the onboarding view model.
     */
    private void showOnboardingIfNeeded(String onboardingKey, OnboardingDismissListener onboardingDismissListener) {
        this.composeView = findViewById(R.id.compose_view);

        if (this.composeView == null) return;
        ViewTreeLifecycleOwner.set(this.composeView, this);
        ViewTreeViewModelStoreOwner.set(this.composeView, this);
        ViewTreeSavedStateRegistryOwner.set(this.composeView, this);

        FirstTimeUserExperienceView.showOverlay();
        FirstTimeUserExperienceView.
                setContentToComposeView(
                        this.composeView,
                        onboardingViewModel,
                        onboardingKey,
                        onboardingDismissListener);

        // Every call that gets this far makes the view visible, whatever the key.
        this.composeView.setVisibility(View.VISIBLE);
    }

    private void prepareFavoriteLocationsResultHandler() {
        favouriteLocationsActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Refresh the feed widgets when favorite locations report result code 10
                        if (result.getResultCode() == 10) {
                            // getFragmentByClass returns null when the feed has never been added,
                            // and the refresh is then skipped.
                            Fragment f = getFragmentByClass(FeedFragment.class);
                            if(f != null && f instanceof FeedFragment) {
                                ((FeedFragment) f).refreshWidgetsData();
                            }
                        }
                    }
                });
    }

    private void configureFirebaseMessagingListener() {
        // Any click on an in-app message opens the premium store at its default slide.
        FirebaseMessagingHandler listener = new FirebaseMessagingHandler(() -> this.openStorePremiumActivity(null));
        FirebaseInAppMessaging.getInstance().addClickListener(listener);
    }

    /**
     * The helper gets two callbacks. One requests permissions through ActivityCompat, so the
     * answer returns in onRequestPermissionsResult; the other configures OneSignal once
     * notifications are allowed. The check itself waits until the feed onboarding has been shown;
     * before that, onOnboardingDismiss triggers it.
     */
    private void initializeAndCheckNotificationPermission() {
        this.notificationsAccessPermissionHelper = new NotificationsAccessPermissionHelper(
                this,
                (permissions, requestCode) -> {
                    ActivityCompat.requestPermissions(this, permissions, requestCode);
                },
                () -> {
                    this.configureOneSignal();
                    return Unit.INSTANCE;
                }
        );
        if (this.isOnboardingAlreadyDisplayed("shownFeedOnboarding")) this.checkNotificationPermissionAndConfigure();
    }

    private void checkNotificationPermissionAndConfigure() {
        // The helper exists only on Android 13 and later, so older versions go straight to
        // OneSignal configuration without a permission prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // android 13
            this.notificationsAccessPermissionHelper.checkPermissionsAndShowNotifications();
        } else {
            this.configureOneSignal();
        }
    }

    private void configureOneSignal() {
        // The subscription observer, open handler and external ID are set up first. The player ID
        // is then sent to the backend only when none is stored under user-player-id yet and the
        // device state reports one that is not blank.
        OneSignal.addSubscriptionObserver(this);
        this.addOneSignalNotificationHandler();
        this.setOneSignalExternalID();
        OSDeviceState deviceState = OneSignal.getDeviceState();
        String currentUserPlayerId = Utils.getPrefStringWithBlankNull(mainContext, "user-player-id");
        if (deviceState != null && currentUserPlayerId.equals("") && !"".equals(deviceState.getUserId())) {
            addPlayerId(deviceState.getUserId());
        }
    }

    /**
     * The feature flag chooses between validating purchases locally with BillingDataSource,
     * refreshed at once, and resetting the user's legacy subscription status.
     */
    private void initialisePurchaser() {
        // Setup in-app purchaser if needed
        if (FeatureFlagManager.INSTANCE.useLocalSubValidation()) {
            this.billingDataSource = BillingDataSource.getInstance(
                    this.mainContext,
                    enums.subscriptionsSKUs,
                    enums.inappSKUs,
                    currentUser
            );
            this.billingDataSource.refreshPurchasesAsync();
        } else {
            this.currentUser.resetLegacySubscriptionsStatus();
        }
    }

    private void setOneSignalExternalID() {
        // The stored user_id preference is sent as a decimal string; for example, 57 becomes "57".
        // Both completion callbacks only log. In onSuccess, the push result is read from
        // results.push.success when present, and JSON errors are ignored.
        OneSignal.setExternalUserId(
                Integer.valueOf(Utils.getPrefInt(this.getApplicationContext(), "user_id")).toString(),
                new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
                    @Override
                    public void onSuccess(JSONObject results) {
                        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with results: " + results.toString());
                        try {
                            if (results.has("push") && results.getJSONObject("push").has("success")) {
                                boolean isPushSuccess = results.getJSONObject("push").getBoolean("success");
                                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id for push status: " + isPushSuccess);
                            }
                        } catch (JSONException ignored) {
                        }
                    }

                    @Override
                    public void onFailure(OneSignal.ExternalIdError error) {
                        OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with error: " + error.toString());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant of the first requested permission re-registers the OneSignal observer and open
        // handler, whatever the request code. On Android 13 and later the helper then evaluates
        // the result, which may run its configure callback.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            OneSignal.addSubscriptionObserver(this);
            this.addOneSignalNotificationHandler();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.notificationsAccessPermissionHelper.checkPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Open the notifications list when the app is launched from a notification
    private void addOneSignalNotificationHandler() {
        // On an Opened action, the state switches to OpeningNotifications and the feed refresh
        // spinner starts while the user's notifications are fetched. When they arrive and the
        // state is still OpeningNotifications, the list screen opens and the spinner stops 500 ms
        // later. The state then returns to Normal, so a repeated callback does not open the list
        // twice.
        OneSignal.setNotificationOpenedHandler(result -> {
            if (result.getAction().getType().toString().equals("Opened")) {
                Utils.logEvent(this.mainContext, "Launch app after notification");
                mainState = enums.MainState.OpeningNotifications;
                viewModel.getCurrentUserData().fetchNotifications(new CurrentUserNotificationCallback() {
                    @Override
                    public void gotNotifications() {
                        if (mainState == enums.MainState.OpeningNotifications) {
                            Intent openIntent = new Intent(mainContext, NotificationsListActivity.class);
                            startActivity(openIntent);
                            // Any exception while stopping the spinner is swallowed so it cannot
                            // break the notification flow.
                            new Handler().postDelayed(() -> {
                                try {
                                    setFeedRefreshState(false);
                                } catch (Exception ign) {
                                }
                            }, 500);
                            mainState = enums.MainState.Normal;
                        }
                    }
                });
                setFeedRefreshState(true);
            }
        });
    }

    // Purchase
    private void openStorePremiumActivity(PremiumStoreComposeCarousselSlide slideToOpen) {
        // A null slide falls back to the Default carousel slide.
        PremiumStoreComposeActivity.show(this, slideToOpen == null ? PremiumStoreComposeCarousselSlide.Default : slideToOpen);
    }

    private void openPackListActivity() {
        Intent intent = new Intent(this, AllPacksActivity.class);
        startActivity(intent);
    }

    private void openToposListActivity() {
        Intent intent = new Intent(this, AllToposActivity.class);
        startActivity(intent);
    }

    private void openPackActivity(int packId) {
        PackToposListActivity.Companion.show(this, packId);
    }

    private void openIphigenieOffer() {
        // The offer dialog is shown only while the feature flag is on.
        if(!this.featureFlagManager.isIphiProviderFeatureFlag()) {
            return;
        }
        IphigenieOfferDialogFragment.show(this);
    }

    private void initFullScreenToggle() {
        // Full-screen changes arrive through the view model, so whichever fragment sets the flag,
        // this activity hides or restores its own bars.
        this.viewModel.getMapFullScreen().observe(this, isFullScreen -> toggleMapFullScreen(isFullScreen));
    }

    /**
     * Handles a pending link held by DynamicLinks; within this file it runs only from onCreate.
     * Branches test path substrings in order and the first match wins; for example,
     * /route/123?protopo=true opens RouteDetailActivity with id 123 and protopo true. Each handled
     * branch clears the pending link so it is not replayed; a path matching no branch stays
     * stored.
     */
    private void setupDynamicLinks() {
        Uri dynamicLink = DynamicLinks.getFirebaseDynamicLink();
        if (dynamicLink == null) {
            return;
        } else if (dynamicLink.getPath() == null) {
            return;
        }
        if(dynamicLink.getPath().contains("/store")) {
            this.setNavMenuSelectedItem(enums.NavItem.Store);
            DynamicLinks.setFirebaseDynamicLink(null);
        } else if (dynamicLink.getPath().contains("/share/")) {
            // Get outing ID
            String outingID = dynamicLink.getQueryParameter("id");

            // A non-numeric ID opens nothing, but the link is still cleared.
            if (Utils.isInteger(outingID)) {
                Intent intent = new Intent(this, OutingDetailActivity.class);
                intent.putExtra("outing_id", Integer.parseInt(outingID));
                startActivity(intent);
            }
            DynamicLinks.setFirebaseDynamicLink(null);
        } else if (dynamicLink.getPath().contains("/outing/")) {
            String outingID = dynamicLink.getLastPathSegment();
            if(Utils.isInteger(outingID)) {
                Intent intent = new Intent(this, OutingDetailActivity.class);
                intent.putExtra("outing_id", Integer.parseInt(outingID));
                startActivity(intent);
            }
            DynamicLinks.setFirebaseDynamicLink(null);
        } else if(dynamicLink.getPath().contains("/route/")) {
            String itemId = dynamicLink.getLastPathSegment();
            String paramIsProtopo = dynamicLink.getQueryParameter("protopo");
            // Only the exact query value true sets the protopo flag; a missing or different value
            // gives false.
            Boolean isProtopo = paramIsProtopo != null && paramIsProtopo.equals("true");
            // UTM query parameters and the item ID are logged before the ID is validated, so
            // malformed IDs are still recorded.
            Map<AnalyticsEventProperty, String> params = Utils.parseUTMQueryParams(dynamicLink);
            params.put(AnalyticsEventProperty.firebaseItemId, itemId);
            Utils.logDynamicLinkRoute(isProtopo, this, params);
            if(Utils.isInteger(itemId)) {
                RouteDetailActivity.Companion.show(this, Integer.parseInt(itemId), isProtopo);
            }
            DynamicLinks.setFirebaseDynamicLink(null);
        } else if(dynamicLink.getPath().contains("/summit/")) {
            String itemId = dynamicLink.getLastPathSegment();
            if(Utils.isInteger(itemId)) {
                SummitDetailActivity.Companion.show(this, Integer.parseInt(itemId));
            }
            DynamicLinks.setFirebaseDynamicLink(null);
        } else if(dynamicLink.getPath().contains("/protopo/")) {
            String itemId = dynamicLink.getLastPathSegment();
            Map<AnalyticsEventProperty, String> params = Utils.parseUTMQueryParams(dynamicLink);
            params.put(AnalyticsEventProperty.firebaseItemId, itemId);
            Utils.logDynamicLinkRoute(true, this, params);
            if(Utils.isInteger(itemId)) {
                RouteDetailActivity.Companion.show(this, Integer.parseInt(itemId), true);
            }
            DynamicLinks.setFirebaseDynamicLink(null);
        } else if(dynamicLink.getPath().contains("/profil/")) {
            // parseInt throws on a non-numeric or null last segment; the catch drops the link
            // without opening a profile.
            try {
                Intent profileIntent = new Intent(this.mainContext, UserProfileActivity.class);
                String userId = dynamicLink.getLastPathSegment();
                profileIntent.putExtra("user_id", Integer.parseInt(userId));
                startActivity(profileIntent);
            } catch (Exception e) {
            }

            DynamicLinks.setFirebaseDynamicLink(null);
        } else if(dynamicLink.getPath().contains("/premium")) {
            this.openStorePremiumActivity(null);
            DynamicLinks.setFirebaseDynamicLink(null);
        } else if(dynamicLink.getPath().contains("/topo-packs")) {
            this.openPackListActivity();
            DynamicLinks.setFirebaseDynamicLink(null);
        } else if(dynamicLink.getPath().contains("/topos")) {
            this.openToposListActivity();
            DynamicLinks.setFirebaseDynamicLink(null);
        } else if (dynamicLink.getPath().contains("/topo-pack/")) {
            String packId = dynamicLink.getLastPathSegment();
            // The null check runs before Utils.isInteger sees the segment.
            if (packId != null && Utils.isInteger(packId)) {
                this.openPackActivity(Integer.parseInt(packId));
            }
            DynamicLinks.setFirebaseDynamicLink(null);
        } else if (dynamicLink.getPath().contains("/iphi-offer")) {
            // Only a signed-in user (id above zero) without the IphigenieAppConnected preference
            // gets the offer. Otherwise the link stays pending, because it is cleared only inside
            // this condition.
            if(viewModel.getCurrentUserData().getId() > 0 && !Utils.getPrefBoolean(this, "IphigenieAppConnected")) {
                this.openIphigenieOffer();
                DynamicLinks.setFirebaseDynamicLink(null);
            }
        }
    }

    /**
     * Back from full screen
     */
    private void backFromFullScreen() {
        // Show tool bar
        getSupportActionBar().show();
        // Restores the bottom bar that setFullScreen hid with GONE.
        this.bottomNavigationView.setVisibility(View.VISIBLE);

        // Show notification bar
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Set full screen
     */
    private void setFullScreen() {
        // Hide tool bar
        getSupportActionBar().hide();
        this.bottomNavigationView.setVisibility(View.GONE);
        // The full-screen window flag is added 350 ms after the bars are hidden, while
        // backFromFullScreen clears it at once.
        new Handler().postDelayed(() -> getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN), 350);
    }

    /**
     * Toggle map full screen
     * (for disappearing non-map elements)
     */
    private void toggleMapFullScreen(Boolean isFullScreen) {

        // Logged on every change of the flag, both when entering and when leaving full screen.
        Utils.logEvent(this, "Tap on map full screen");

        // Hide or show action bar
        if (isFullScreen) {
            this.setFullScreen();
        } else {
            this.backFromFullScreen();
        }
    }

    // Memory warning
    public void onLowMemory() {
        super.onLowMemory();
    }

    ///// Feed Fragment utils ///////

    /**
     * Tell the feed fragment to start refreshing
     *
     * @param state - true: start refreshing
     */
    private void setFeedRefreshState(boolean state) {

        // The tabs are added to this activity's fragment manager under their tags. The cast
        // assumes the feed tag belongs to a FeedFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FEED_FRAGMENT_TAG);

        // Does nothing when the feed has never been added under its tag.
        if (fragment != null)
            ((FeedFragment) fragment).setRefreshState(state);
    }

    //////////////////////////////////////////

    // Hide navbar
    private void hideBottomNav() {
        Animation animation = AnimationUtils.loadAnimation(
                bottomNavigationView.getContext(),
                R.anim.move_down_100_percent
        );

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomNavigationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        bottomNavigationView.startAnimation(animation);
    }

    ///////////////////////////////////////////////////////
    ///////////////// ActivityResult methods /////////////////
    ///////////////////////////////////////////////////////

    @Override
    public void onActivityResult(int request, int response, Intent data) {
        // A cancelled request 10001 is ignored. A successful request 52 runs configureOneSignal. A
        // document picked for PICK_GPX_FILE is forwarded only when it passes isGPXFile. Every
        // other combination falls through with no action.
        super.onActivityResult(request, response, data);
        if (request == 10001 && response == RESULT_CANCELED) {
            // Nothing to do
        } else if (request == 52 && response == RESULT_OK) {
            this.configureOneSignal();
        } else if (request == PICK_GPX_FILE && response == RESULT_OK) {
            // data is taken as non-null for an OK result; a null data string shows the same format
            // warning as a rejected file.
            if (data.getDataString() != null && isGPXFile(Uri.parse(data.getDataString()))) {
                this.openGPXImportActivity(data);
            } else {
                Utils.showDefaultShortSnackbar(bottomNavigationView, mainContext, R.string.gpx_import_file_format_error, R.color.yellow_warning);
            }
        }
    }

    private Boolean isGPXFile(Uri uri) {
        // When no extension type can be determined, the file is accepted and passed to
        // GPXImportActivity. Otherwise the type must equal GPX_FILE_EXTENSION, so a reported "jpg"
        // is rejected.
        if (Utils.getExtensionType(this.mainContext, uri) != null) {
            return Utils.getExtensionType(mainContext, uri).equals(GPX_FILE_EXTENSION);
        } else {
            return true;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (id) {
            case DialogInterface.BUTTON_POSITIVE:
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
            default:
                Log.e(TAG, "Unknown button clicked in subscription dialog: " + id);
        }
    }

    ///////////////////////////////////////////////////////

    public void openMapFragment(String jsonString) {
        // The flag and the pending JSON are set before the map item is selected, because the
        // selection runs onNavigationItemSelected and openTabBarFragment at once, and they read
        // the JSON. The flag then tells the next onResume not to reselect the previous tab.
        this.openingMapFragment = true;
        this.locationJsonToOpenOnMap = jsonString;
        this.bottomNavigationView.setSelectedItemId(R.id.navigation_map);
    }

    private void showBottomDialog() {

        // The sheet goes into the child fragment manager of the first fragment in the activity's
        // manager, so at least one tab fragment must already be added or get(0) throws.
        AddMenuBottomSheetFragment.Companion.newInstance()
                .show(
                        getSupportFragmentManager().getFragments().get(0).getChildFragmentManager(),
                        "AddMenuBottomSheetFragment"
                );
    }

    private void openGPXImportActivity(Intent data) {
        Intent i = new Intent(this, GPXImportActivity.class);
        // The picked document is passed on as its URI string under GPX_FILE_URI.
        i.putExtra("GPX_FILE_URI", data.getDataString());
        startActivity(i);
    }

    ///////////////////////////////////////////////////////
    ///////////////////// Menu methods  ///////////////////
    ///////////////////////////////////////////////////////

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_new, menu);
        return true;
    }

    ///////////////////////////////////////////////////////
    ///////////////////// SDK inits ///////////////////////
    ///////////////////////////////////////////////////////

    private void initSDKs() {
        // Amplitude starts with city, carrier, IP address, lat/lng and region tracking disabled,
        // foreground session tracking on the application, and the EU server zone. The Firebase
        // Analytics instance is fetched at the same time.
        TrackingOptions trackingOptions = new TrackingOptions()
                .disableCity()
                .disableCarrier()
                .disableIpAddress()
                .disableLatLng()
                .disableRegion();

        Amplitude.getInstance()
                .initialize(this, "YOUR_AMPLITUDE_API_KEY")
                .setTrackingOptions(trackingOptions)
                .enableForegroundTracking(getApplication())
                .setServerZone(AmplitudeServerZone.EU);

        // Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void browseRootFolder() {
        // Opens the system document picker for any openable file of any MIME type;
        // onActivityResult filters the result afterwards through isGPXFile.
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, this.getFilesDir());
        startActivityForResult(i, PICK_GPX_FILE);
    }

    /**
     * Fragment-manager tags for the four tabs. The same constants are used when adding, finding,
     * hiding and showing, and onDrawTrackTapped looks up the map fragment by the same literal.
     */
    private static final String FEED_FRAGMENT_TAG = "feedFragment";
    private static final String MAP_FRAGMENT_TAG = "mapFragment";
    private static final String STORE_FRAGMENT_TAG = "storeFragment";
    private static final String PROFILE_FRAGMENT_TAG = "profileFragment";

    ///////////////////  Onesignal observer ///////////////////

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        // The new player ID is registered only when the device is subscribed and the ID differs
        // from the one stored under user-player-id; the previous ID is deleted whenever there was
        // one. For example, moving from A to B while subscribed, with A stored, sends B and
        // deletes A. Any exception is swallowed.
        try {
            if (stateChanges.getTo().getUserId() != null) {
                if (stateChanges.getTo().isSubscribed() && !Utils.getPrefStringWithBlankNull(this.mainContext, "user-player-id").equals(stateChanges.getTo().getUserId())) {
                    addPlayerId(stateChanges.getTo().getUserId());
                }
            }
            if (stateChanges.getFrom().getUserId() != null) {
                removePlayerId(stateChanges.getFrom().getUserId());
            }
        } catch (Exception e) {
        }
    }

    private void addPlayerId(String id) {
        // Only a 200 or 201 response stores the ID locally. On any other outcome nothing is
        // stored, so configureOneSignal sends it again the next time it runs with no stored ID.
        client.setPlayerId(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                switch (response.code()) {
                    case 200:
                    case 201:
                        Utils.putPref(getApplicationContext(), "user-player-id", id);
                        break;
                    case 401:
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void removePlayerId(String id) {
        // Deletion is fire-and-forget: both callbacks are empty and the stored user-player-id is
        // left unchanged.
        client.deletePlayerId(id)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
                });
    }

    ///////////////////////////////////////////////////////
    ///////////////////// App lifecycle ///////////////////
    ///////////////////////////////////////////////////////

    @Override
    protected void onResume() {
        // Re-syncs the bottom menu each time the activity returns. If recording started or stopped
        // meanwhile, the menu variant for the current tab is re-inflated and selected, and Profile
        // falls back to the feed menu. For example, a user on Map who starts tracking and comes
        // back gets menu_bottom_nav_recording_active_map. If the state is unchanged, the current
        // tab is simply reselected. In both cases a pending openMapFragment selection wins, and
        // the flag is reset.
        super.onResume();

        // If the app was closed while paused. This context should have a value
        this.mainContext = this.mainContext == null ? this.getApplicationContext() : this.mainContext;

        // Check if we are still tracking
        boolean isRecording = (Utils.currentlyPaused(mainContext) || Utils.currentlyTracking(mainContext));

        // If the previous navigation item is null (probably the app was closed while in tracking or paused...)
        this.activeNavItem = this.activeNavItem == null ? enums.NavItem.Feed : this.activeNavItem;


        // If the recording state changed since the last time
        if (wasRecording != isRecording) {

            if (!this.openingMapFragment) {
                if (this.activeNavItem.equals(enums.NavItem.Feed)) {
                    this.setNavMenuState(!isRecording ? R.menu.menu_bottom_nav_standard_active_feed : R.menu.menu_bottom_nav_recording_active_feed, enums.NavItem.Feed);
                } else if (this.activeNavItem.equals(enums.NavItem.Map)) {
                    this.setNavMenuState(isRecording ? R.menu.menu_bottom_nav_recording_active_map : R.menu.menu_bottom_nav_standard_active_map, enums.NavItem.Map);
                } else if (this.activeNavItem.equals(enums.NavItem.Store)) {
                    this.setNavMenuState(isRecording ? R.menu.menu_bottom_nav_recording_active_store : R.menu.menu_bottom_nav_standard_active_store, enums.NavItem.Store);
                } else {
                    this.setNavMenuState(!isRecording ? R.menu.menu_bottom_nav_standard_active_feed : R.menu.menu_bottom_nav_recording_active_feed, enums.NavItem.Feed);
                }
            } else {
                this.openingMapFragment = false;
            }
            // Reactualize current recording state
            this.wasRecording = isRecording;
        } else {
            if (!this.openingMapFragment)
                this.setNavMenuSelectedItem(this.activeNavItem);
            else
                this.openingMapFragment = false;
        }
        // The token refresh check runs on every resume, after navigation has been restored.
        this.authTokenRefreshManager.refreshTokenIfIsAboutToExpire(this, this);
    }

    /**
     * Utility for changing the selected item of the menu programmatically
     *
     * @param navItem - enums.NavItem
     */
    private void setNavMenuSelectedItem(enums.NavItem navItem) {
        // Null does nothing; otherwise selecting the item fires onNavigationItemSelected, which
        // switches the visible fragment.
        if(navItem == null)
            return;

        switch(navItem) {
            case Feed:
                this.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                break;
            case Map:
                this.bottomNavigationView.setSelectedItemId(R.id.navigation_map);
                break;
            case Store:
                this.bottomNavigationView.setSelectedItemId(R.id.navigation_store);
                break;
            case Profile:
                this.bottomNavigationView.setSelectedItemId(R.id.navigation_profile);
                break;
        }
    }

    /**
     * Utility for changing the state of the bottom nav menu
     *
     * @param menuId int - Depending on the status of the app
     *               (running a track or not)
     * @param navItem - enums.NavItem the currently selected item in the tab bar
     */
    private void setNavMenuState(int menuId, enums.NavItem navItem) {
        // Clearing before inflating replaces the whole item set instead of appending to it. A
        // non-null navItem then selects its tab, which loads its fragment through the listener.
        bottomNavigationView.getMenu().clear();
        bottomNavigationView.inflateMenu(menuId);
        if(navItem == null)
            return;

        switch(navItem) {
            case Feed:
                this.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                break;
            case Map:
                this.bottomNavigationView.setSelectedItemId(R.id.navigation_map);
                break;
            case Store:
                this.bottomNavigationView.setSelectedItemId(R.id.navigation_store);
                break;
            case Profile:
                this.bottomNavigationView.setSelectedItemId(R.id.navigation_profile);
                break;
        }
    }

    private void setNavMenuStateDefault() {
        // Resets indices 0, 1, 3 and 4 to their inactive icons and leaves index 2 untouched.
        // onNavigationItemSelected calls this before giving the chosen item its active icon.
        bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_new_home);
        bottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.ic_new_map);
        bottomNavigationView.getMenu().getItem(3).setIcon(R.drawable.ic_new_store);
        bottomNavigationView.getMenu().getItem(4).setIcon(R.drawable.ic_new_profile);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate always creates the manager, so it exists here; cancelling stops a queued banner
        // from firing after destruction.
        this.outingsScheduledForUploadSnackbarManager.cancelScheduledSnackbar();
    }

    /**
     * Central tab switch. Selecting any tab other than Profile first removes the profile's
     * MapboxProfile fragment. Each tab branch sets the fragment class, the tag, the active icon,
     * activeNavItem and an analytics event, plus an onboarding key for every tab except Store. The
     * Add item returns early: it opens the add menu or, during tracking, TrackingActivity, and
     * changes neither the fragment nor activeNavItem.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() != R.id.navigation_profile) {
            this.removeProfileMapFragment();
        }
        String fragmentTagName = "";
        String onboardingKey = null;
        Class fragmentClass = null;
        // R ids are not constants in this build, so the tabs are matched with if/else.
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_home) {
            fragmentClass = FeedFragment.class;
            fragmentTagName = FEED_FRAGMENT_TAG;
            this.setNavMenuStateDefault();
            item.setIcon(R.drawable.ic_new_home_active);
            this.activeNavItem = enums.NavItem.Feed;
            Utils.logEvent(this.mainContext, "Tap on Feed");
            onboardingKey = "shownFeedOnboarding";
        } else if (itemId == R.id.navigation_map) {
            this.objectSingleton.setMapActive(true);
            fragmentClass = MainMapFragment.class;
            fragmentTagName = MAP_FRAGMENT_TAG;
            this.setNavMenuStateDefault();
            item.setIcon(R.drawable.ic_new_map_active);
            this.activeNavItem = enums.NavItem.Map;
            Utils.logEvent(this.mainContext, "Tap on Map");
            onboardingKey = "shownMapOnboarding";
        } else if (itemId == R.id.navigation_store) {
            this.setNavMenuStateDefault();
            fragmentTagName = STORE_FRAGMENT_TAG;
            fragmentClass = StoreFragment.class;
            item.setIcon(R.drawable.ic_new_store_active);
            this.activeNavItem = enums.NavItem.Store;
            Utils.logEvent(this.mainContext, "Tap on Store");
        } else if (itemId == R.id.navigation_add) {
            if (!Utils.currentlyTracking(mainContext) && !Utils.currentlyPaused(mainContext)) {
                this.showBottomDialog();
            } else {
                startActivity(new Intent(mainContext, TrackingActivity.class));
            }
            return true;
        } else if (itemId == R.id.navigation_profile) {
            Utils.logEvent(this.mainContext, "Tap on Profile");
            this.setNavMenuStateDefault();
            fragmentTagName = PROFILE_FRAGMENT_TAG;
            fragmentClass = UserProfileFragment.class;
            this.activeNavItem = enums.NavItem.Profile;
            item.setIcon(R.drawable.ic_new_profile_active);
            onboardingKey = "shownProfileOnboarding";
        }
        boolean isFeedFragmentRendered = this.openTabBarFragment(fragmentTagName, fragmentClass, onboardingKey);
        // Store passes no key, so selecting it dismisses any onboarding overlay still open.
        this.displayOnboarding(fragmentTagName, onboardingKey);
        return true;
    }

    // Retrieve correct Fragment to Load based on navigation item selected
    private boolean openTabBarFragment(String fragmentTagName,
                                       Class fragmentClass,
                                       String onboardingKey) {
        // The pending map search JSON goes into whichever tab's arguments are built next, and is
        // then cleared.
        Bundle extras = new Bundle();
        if (this.locationJsonToOpenOnMap != null) {
            extras.putString(MainMapFragment.Companion.getSEARCH_LOCATION_ARG(), this.locationJsonToOpenOnMap);
            this.locationJsonToOpenOnMap = null;
        }

        try {
            // If a fragment already has this tag, every fragment is hidden and this one is shown.
            // Otherwise the feed case first looks for any FeedFragment instance, shows it with the
            // other three tabs hidden and returns true; failing that, it hides everything and adds
            // a new one. Map, Store and Profile rely on activeNavItem having been set by the
            // caller, and show an existing instance of the class or add one. Exceptions, including
            // reflective instantiation failures, are logged.
            if (getSupportFragmentManager().findFragmentByTag(fragmentTagName) != null) {
                // if the fragment exists, show it.
                this.hideAllFragments();
                this.showFragmentByTag(fragmentTagName, extras);
            } else {
                //if the fragment is a feed fragment
                if (fragmentTagName.equals(FEED_FRAGMENT_TAG)) {
                    List<Fragment> entriesList = getSupportFragmentManager().getFragments();
                    for (int i = 0; i < entriesList.size(); i++) {
                        if (entriesList.get(i).getClass() == FeedFragment.class) {
                            this.hideFragmentByTag(MAP_FRAGMENT_TAG);
                            this.hideFragmentByTag(STORE_FRAGMENT_TAG);
                            this.hideFragmentByTag(PROFILE_FRAGMENT_TAG);
                            this.showFragment(entriesList.get(i), extras);
                            return true;
                        }
                    }
                    this.hideAllFragments();
                    this.addFragment(fragmentTagName, fragmentClass, extras);
                }
                //if the fragment is a map, store or profile fragment
                else if (this.activeNavItem.equals(enums.NavItem.Map) || this.activeNavItem.equals(enums.NavItem.Store) || this.activeNavItem.equals(enums.NavItem.Profile)) {
                    Fragment frag = this.getFragmentByClass(fragmentClass);
                    if (frag != null) {
                        this.showFragment(frag, extras);
                    } else {
                        this.addFragment(fragmentTagName, fragmentClass, extras);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return false;
    }

    /**
     * A tab with an onboarding key asks for its overlay with this activity as the dismiss
     * listener; a tab without one dismisses any overlay still visible.
     */
    private void displayOnboarding(String fragmentTagName, String onboardingKey) {
        if (onboardingKey != null) {
            getSupportFragmentManager().findFragmentByTag(fragmentTagName);
            this.showOnboardingIfNeeded(onboardingKey, this);
        } else {
            FirstTimeUserExperienceView.dismissOverlay();
        }
    }

    private void removeProfileMapFragment() {
        // commitNow removes the profile map fragment synchronously, before the next tab's
        // transactions run.
        Fragment frag = getSupportFragmentManager().findFragmentByTag("MapboxProfile");
        if (frag != null) {
            getSupportFragmentManager().beginTransaction().remove(frag).commitNow();
        }
    }

    private void hideAllFragments() {
        // Each hide is its own asynchronous commit; the executePendingTransactions in showFragment
        // later flushes them together with the show.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            this.hideFragment(fragment);
        }
    }

    private Fragment getFragmentByClass(Class fragmentClass) {
        // Compares exact runtime classes, so a subclass never matches; returns the first match in
        // the manager's list, or null.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == fragmentClass) {
                return fragment;
            }
        }
        return null;
    }

    private void showFragmentByTag(String tagName, Bundle extras) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagName);
        if (fragment != null) {
            // A detached fragment is put back with a replace transaction, which also removes
            // whatever else is in the nav host container; otherwise it is just shown.
            if (fragment.isDetached()) {
                this.addFragment(fragment, tagName, extras);
            } else {
                this.showFragment(fragment, extras);
            }
        }
    }

    private void hideFragmentByTag(String tagName) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagName);
        if (fragment != null) {
            this.hideFragment(fragment);
        }
    }

    private void showFragment(Fragment fragment, Bundle extras) {
        // The bundle replaces the fragment's arguments; callers always pass one, possibly empty,
        // so earlier arguments are overwritten on each show.
        if (extras != null) {
            fragment.setArguments(extras);
        }

        this.checkCurrentFragment(fragment);
        getSupportFragmentManager().beginTransaction()
                .show(fragment)
                .attach(fragment)
                .setCustomAnimations(R.anim.fragment_slide_in, R.anim.fragment_fade_out, R.anim.fragment_fade_in, R.anim.fragment_slide_out)
                .commit();
        // Flushing pending transactions applies the queued hides and this show before
        // invalidateOptionsMenu rebuilds the action-bar menu for the fragment now visible.
        getSupportFragmentManager().executePendingTransactions();
        invalidateOptionsMenu();
    }

    private void checkCurrentFragment(Fragment fragment) {
        // Only a profile fragment that is already added reattaches its map and reloads its data.
        // The action bar is shown for every tab, which also undoes a full-screen hide.
        if (fragment instanceof UserProfileFragment && fragment.isAdded()) {
            UserProfileFragment profileFragment = (UserProfileFragment) fragment;
            profileFragment.reattachMapboxIfNecessary();
            profileFragment.refreshProfileData();
        }
        Objects.requireNonNull(getSupportActionBar()).show();
    }

    private void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    /**
     * The bundle is copied, so later changes by the caller do not alter the fragment's arguments.
     * A new instance needs a public no-argument constructor, because Class.newInstance throws the
     * declared exceptions otherwise. commitNow makes a new fragment findable by tag at once; an
     * existing one is shown with an asynchronous commit instead.
     */
    public void addFragment(String tagName, Class fragmentClass, Bundle bundle) throws InstantiationException, IllegalAccessException {
        Bundle extra = new Bundle();
        if (bundle != null) {
            extra.putAll(bundle);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagName);
        if (fragment == null) {
            fragment = (Fragment) fragmentClass.newInstance();
            fragment.setArguments(extra);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.nav_host_fragment, fragment, tagName)
                    .setCustomAnimations(R.anim.fragment_slide_in, R.anim.fragment_fade_out, R.anim.fragment_fade_in, R.anim.fragment_slide_out)
                    .commitNow();
        } else {
            fragment.setArguments(extra);
            getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .setCustomAnimations(R.anim.fragment_slide_in, R.anim.fragment_fade_out, R.anim.fragment_fade_in, R.anim.fragment_slide_out)
                    .commit();
        }
    }

    private void addFragment(Fragment fragment, String tagName, Bundle bundle) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // replace removes every fragment currently in nav_host_fragment before adding this one
        // under its tag; the commit is asynchronous.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, fragment, tagName)
                .setCustomAnimations(R.anim.fragment_slide_in, R.anim.fragment_fade_out, R.anim.fragment_fade_in, R.anim.fragment_slide_out)
                .commit();
    }

    //region WidgetListener
    @Override
    public void onWeatherTapped(@NonNull WidgetPresenter widget) {
        // The user-location widget takes its own path. A favourite location opens the forecast
        // only when it has a coordinate, converted with toLatLng, and is otherwise ignored.
        Utils.logEvent(this.mainContext, "Tap on weather widget");
        if(widget.isUserLocationWidget()) {
            // User Location Widget
            this.onCurrentWeatherTapped(widget);
        } else if(widget.getCoordinate() != null) {
            this.checkPremiumAndOpenWeatherForecast(widget.getCoordinate().toLatLng(), widget.getLocationName());
        }
    }

    @Override
    public void onAvalancheTapped(@NonNull WidgetPresenter widget) {
        // Avalanche taps split the same way, but favourite locations open the bulletin URL without
        // any premium check.
        Utils.logEvent(this.mainContext, "Tap on avalanche widget");
        if(widget.isUserLocationWidget()) {
            // User Location Widget
            this.onCurrentAvalancheTapped(widget);
        } else {
            // Favorite Location Widget
            this.openAvalanchePage(widget.getAvalancheURL());
        }
    }

    @Override
    public void onAddLocationTapped() {

        if(this.viewModel.getCurrentUserData().hasPremium()) {
            Intent favoriteLocationsActivityIntent = new Intent(this, FavoriteLocationsActivity.class);
            this.favouriteLocationsActivityResultLauncher.launch(favoriteLocationsActivityIntent);
        } else {
            PremiumStoreComposeActivity.show(this, PremiumStoreComposeCarousselSlide.weather);
        }
    }

    private void openWeatherForecastAt(LatLng coordinate, String name) {
        // The forecast display is delegated to the feed fragment; nothing happens if it has not
        // been added.
        Fragment f = this.getFragmentByClass(FeedFragment.class);
        if(f instanceof FeedFragment) {
            ((FeedFragment) f).openWeatherForecast(coordinate, name);
        }
    }

    private void checkPremiumAndOpenWeatherForecast(LatLng coordinate, String name) {
        // A null coordinate returns before the premium check, so no store screen appears either.
        if (coordinate == null) {
            return;
        }
        if(this.viewModel.getCurrentUserData().hasPremium()) {
            this.openWeatherForecastAt(coordinate, name);
        } else {
            this.openStorePremiumActivity(PremiumStoreComposeCarousselSlide.weather);
        }
    }

    private void openAvalanchePage(@NonNull String avalancheURL) {
        Fragment f = this.getFragmentByClass(FeedFragment.class);
        if(f instanceof FeedFragment) {
            ((FeedFragment) f).openAvalancheBulletin(avalancheURL);
        }
    }
    //endregion

    //region Current location widgets
    public void onCurrentWeatherTapped(@NonNull WidgetPresenter widget) {
        // Each step is delegated to the feed fragment, when it exists. Without basic location
        // permission, it asks for that permission. While GPS is still pending, it requests a
        // location without the custom modal. With a coordinate, a premium user gets
        // WeatherForecastActivity with that coordinate under EXTRAS_LATLNG, and other users get
        // the weather store slide. With no coordinate, it requests a location if authorised.
        Fragment f = this.getFragmentByClass(FeedFragment.class);
        if(f instanceof FeedFragment) {
            if(!Utils.permissionLocationBasic(mainContext)) {
                ((FeedFragment) f).requestLocationPermissionIfNeeded();
            } else if (widget.getGpsState() == WidgetGPSState.WAITING_GPS) {
                ((FeedFragment) f).requestBasicLocationWithoutCustomModal();
            } else if (widget.getCoordinate() != null) {
                // The forecast of the user's own position has its own screen.
                if (this.viewModel.getCurrentUserData().hasPremium()) {
                    startActivity(new Intent(this, WeatherForecastActivity.class)
                            .putExtra(WeatherForecastActivity.EXTRAS_LATLNG, widget.getCoordinate()));
                } else {
                    this.openStorePremiumActivity(PremiumStoreComposeCarousselSlide.weather);
                }
            } else {
                ((FeedFragment) f).requestLocationIfAuthorized();
            }
        }
    }

    public void onCurrentAvalancheTapped(@NonNull WidgetPresenter widget) {
        // Uses the same permission check as the weather variant. A pending GPS state requests a
        // location if authorised, and any other state opens the avalanche page with no premium
        // gate.
        Fragment f = this.getFragmentByClass(FeedFragment.class);
        if(f instanceof FeedFragment) {
            if(!Utils.permissionLocationBasic(mainContext)) {
                ((FeedFragment) f).requestLocationPermissionIfNeeded();
            } else if (widget.getGpsState() == WidgetGPSState.WAITING_GPS) {
                ((FeedFragment) f).requestLocationIfAuthorized();
            } else {
                this.openAvalanchePage(widget.getAvalancheURL());
            }
        }
    }
    //endregion

    //region AddMenuBottomSheetListener
    @Override
    public void onStartTrackingTapped() {
        // Tracking requires premium; other users see the tracker slide of the premium store.
        Utils.logEvent(this.mainContext, "Tap on start outing");
        if(this.viewModel.getCurrentUserData().hasPremium()) {
            startActivity(new Intent(this.mainContext, TrackingActivity.class));
        } else {
            // Open the showcase
            PremiumStoreComposeActivity.show(this, PremiumStoreComposeCarousselSlide.tracker);
        }
    }

    @Override
    public void onAddOutingTapped() {
        Utils.logEvent(this.mainContext, "Tap on create outing");
        if (!Utils.currentlyTracking(mainContext) && !Utils.currentlyPaused(mainContext)) {
            this.objectSingleton.setParentActivity(MainActivity.class);
            startActivity(new Intent(mainContext, AddOutingActivity.class));
        }
    }

    @Override
    public void onImportGPXTapped() {
        Utils.logEvent(this.mainContext, "Tap on GPX import");
        if (!Utils.currentlyTracking(mainContext) && !Utils.currentlyPaused(mainContext)) {
            this.browseRootFolder();
        }
    }

    @Override
    public void onDrawTrackTapped() {
        Utils.logEvent(this.mainContext, "Tap on Draw track");
        if (!Utils.currentlyTracking(mainContext) && !Utils.currentlyPaused(mainContext)) {
            if(viewModel.getCurrentUserData().hasPremium()) {
                try {
                    MainMapFragment mapFragment = (MainMapFragment) getSupportFragmentManager().findFragmentByTag("mapFragment");
                    if (mapFragment != null && mapFragment.isVisible()) {
                        CameraState state = mapFragment.mapFragment.mapView.getMapboxMap().getCameraState();
                        TrackDrawerActivity.Companion.show(this, state);
                    } else {
                        TrackDrawerActivity.Companion.show(this);
                    }
                } catch (Exception e) {
                    TrackDrawerActivity.Companion.show(this);
                }
            } else {
                // Open the showcase
                PremiumStoreComposeActivity.show(this, PremiumStoreComposeCarousselSlide.tracker);
            }
        }
    }
    //endregion

    //region WidgetAddNewLocationListener
    @Override
    public void showPremium() {
        // Opens the premium store at its default slide.
        this.openStorePremiumActivity(null);
    }
    //endregion

    @Override
    public void onOnboardingDismiss() {
        // Runs when an onboarding shown through displayOnboarding is dismissed. Once the feed
        // onboarding counts as shown, the postponed notification permission check runs, and the
        // feed then asks for location permission if needed.
        if(this.isOnboardingAlreadyDisplayed("shownFeedOnboarding")) this.checkNotificationPermissionAndConfigure();
        Fragment f = this.getFragmentByClass(FeedFragment.class);
        if(f instanceof FeedFragment) {
            ((FeedFragment) f).requestLocationPermissionIfNeeded();
        }
    }

    /**
     * A save event while offline schedules the will-sync banner with a delay value of 5000; a
     * delete event cancels any pending banner. Both observers follow this activity's lifecycle.
     */
    private void scheduleOutingsScheduledForUploadSnackbar() {
        outingsScheduledForUploadSnackbarManager = new OutingsScheduledForUploadSnackbarManager();
        EventBus.INSTANCE.getSaveEvent().observe(this, value -> {
            if (Boolean.TRUE.equals(value) && !NetworkUtils.haveConnection(mainContext)) {
                outingsScheduledForUploadSnackbarManager.scheduleSnackbarWithDelay(
                        findViewById(android.R.id.content),
                        getString(R.string.will_sync_outing_banner_title),
                        getString(R.string.will_sync_outing_banner_description),
                        R.color.yellow_warning,
                        mainContext,
                        5000L
                );
            }
        });

        EventBus.INSTANCE.getDeleteEvent().observe(this, value -> {
            if (Boolean.TRUE.equals(value)) {
                outingsScheduledForUploadSnackbarManager.cancelScheduledSnackbar();
            }
        });
    }
}
