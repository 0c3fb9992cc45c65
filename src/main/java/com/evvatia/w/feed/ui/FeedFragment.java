/*
 * Shows the outings feed in a RecyclerView backed by FeedAdapter, with swipe-to-refresh and
 * infinite scroll. On view creation it shows the cached first page if one is stored, then requests
 * pages from ApiClient and turns the JSON into Outing rows, adding locally stored completed
 * outings and one sponsored card. Widget and weather data come from FeedWidgetViewModel LiveData
 * observed in bind(); they are first fetched without a coordinate and fetched again with the last
 * device location once basic location permission is held. Shared preference keys carry state
 * between calls: "reload_feed" gates network reloads, "last_feed_refresh" throttles refreshes and
 * "last_feed_content" holds the cached first page. The scroll listener and the network callbacks
 * share currentPage and isLoading, and onCreate must run before onViewCreated because it sets
 * mainContext.
 */
package com.evvatia.w.feed.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonObject;
import com.google.type.LatLng;
import com.evvatia.w.MainActivity;
import com.evvatia.w.R;
import com.evvatia.w.activities.OutingDetailActivity;
import com.evvatia.w.activities.search.SearchListActivity;
import com.evvatia.w.adapters.weather.WeatherForecastAdapter;
import com.evvatia.w.common.LoggingKt;
import com.evvatia.w.common.data.DataResult;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.entities.Outing;
import com.evvatia.w.entities_json.Advertisement;
import com.evvatia.w.entities_json.Completed;
import com.evvatia.w.entities_json.OutingResponse;
import com.evvatia.w.feed.FeedWidgetViewModel;
import com.evvatia.w.feed.adapters.FeedAdapter;
import com.evvatia.w.feed.entities.AdvertisementModel;
import com.evvatia.w.fragments.DialogPermissionListener;
import com.evvatia.w.fragments.PermissionDialogFragment;
import com.evvatia.w.ftue.OnboardingDismissListener;
import com.evvatia.w.home.presentation.MainViewModel;
import com.evvatia.w.interfaces.OnCompletionListener;
import com.evvatia.w.interfaces.feed.FeedItemClick;
import com.evvatia.w.notification.NotificationsListActivity;
import com.evvatia.w.notification.data.NotificationsSharedPref;
import com.evvatia.w.outing.CompletedLocalRepository;
import com.evvatia.w.outing.CompletedManager;
import com.evvatia.w.outing.CompositeCompletedRepository;
import com.evvatia.w.outing.UploadWorker;
import com.evvatia.w.route.ui.RouteDetailActivity;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.utils.NetworkUtils;
import com.evvatia.w.utils.Utils;
import com.evvatia.w.utils.analytics.AnalyticsEventProperty;
import com.evvatia.w.utils.analytics.AnalyticsLogger;
import com.evvatia.w.utils.animations;
import com.evvatia.w.utils.enums;
import com.evvatia.w.utils.permission.LocationAccessPermissionHelper;
import com.evvatia.w.utils.permission.LocationPermissionListener;
import com.evvatia.w.utils.permission.PermissionRequestor;
import com.evvatia.w.weather.data.WeatherWidgetLocationForecast;
import com.evvatia.w.widget.WidgetGPSState;
import com.evvatia.w.widget.WidgetModel;

import dagger.hilt.android.AndroidEntryPoint;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment listing the outings feed
 */

@AndroidEntryPoint
public class FeedFragment extends Hilt_FeedFragment implements FeedItemClick,
        OnboardingDismissListener,
        PermissionRequestor, LocationPermissionListener {

    /**
     * Created in onViewCreated; feed pages, widget data, completed outings and the sponsored card
     * all end up in this adapter.
     */
    private FeedAdapter adapter;
    /**
     * Blurred overlay shown behind the weather forecast pager; onResume uses its visibility to
     * tell whether the forecast is open.
     */
    private BlurView topBlurView;
    /**
     * Placeholder shown only when no cached feed exists; displayFeed or the offline branch of
     * loadFeed stops and hides it.
     */
    private ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Injected by Hilt; CompletedManager reads and deletes completed outings through this
     * repository.
     */
    @Inject
    CompletedLocalRepository completedLocalRepository;
    @Inject
    CompositeCompletedRepository completedRepository;

    /**
     * Members
     */

    public static final int VISIBLE = 5;
    /**
     * Request code passed to startActivityForResult for the search screen and matched again in
     * onActivityResult.
     */
    private final int SEARCH_RESULT = 10;
    private static final String TAG = "FeedFragment";
    /**
     * Request code that onRequestPermissionsResult checks before running the location lookup
     * again.
     */
    public static final int FEED_LOCATION_REQUEST_CODE = 2;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; feed loads and the loading row are deferred through it.
     */
    private final Handler handler = new Handler();

    /* Broadcast */
    private NotificationsSharedPref notificationsSharedPref = new NotificationsSharedPref();
    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered with the same context in
     * onDestroy.
     */
    private BroadcastReceiver notificationReceiver;

    /**
     * Scoped to this fragment, so it outlives a recreated view for as long as the fragment lives.
     */
    private FeedWidgetViewModel viewModel;
    private WeatherForecastAdapter weatherForecastAdapter;
    private ViewPager viewPagerWeather;
    /**
     * Scoped to the activity, so its map full-screen flag is shared beyond this fragment.
     */
    private MainViewModel mainViewModel;

    /**
     * Captured in onCreate and used for preferences, connectivity checks and API language,
     * including from worker threads.
     */
    private Context mainContext;
    @Inject
    ApiClient client;
    @Inject
    ObjectSingleton singleton;
    private ProgressBar weatherForecastProgress;
    /**
     * Set true in onCreate and cleared by the first onResume, so that resume does not start a
     * second load on top of the one onViewCreated posts.
     */
    public boolean firstLoad;

    /**
     * Number of outings requested per page from the paginated feed endpoint.
     */
    private final static int PAGE_SIZE = 40;
    private RecyclerView rv;
    private SwipeRefreshLayout swiper;
    /**
     * Built lazily by initLocationManager once permission is held, then reused for every location
     * request.
     */
    private FusedLocationProviderClient locationManager = null;
    private MenuItem menuNotification;
    private MenuItem menuSearch;
    /**
     * Value of "reload_feed" as read in onCreate, before onCreate may set the preference to true.
     */
    public boolean fetchFeed;
    /**
     * First advertisement from the latest successful ad response; null until one arrives, and set
     * back to null before each response is parsed.
     */
    private Advertisement advertisement;

    /* Infinite scroll */
    private int currentPage = 1;
    /**
     * Serves as both the minimum list size before paging starts and the distance from the end that
     * triggers the next page.
     */
    private static final int VISIBLE_THRESHOLD = 20;
    /**
     * Set by callGetFeed before enqueueing and cleared in its callbacks, one of which runs on a
     * worker thread, so it is volatile; the scroll listener reads it to avoid overlapping page
     * requests.
     */
    private volatile boolean isLoading = false;

    /* Permission manager */
    private LocationAccessPermissionHelper locationAccessPermissionHelper;

    public static FeedFragment newInstance() {
        return new FeedFragment();
    }

    //Cache
    private boolean isCachedFeed(){
        // True when anything is stored under "last_feed_content", which callGetFeed writes only
        // after a successful first page.
        return Utils.getPrefString(mainContext, "last_feed_content") != null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getView() returns the same view passed in here, because onCreateView returned it.
        rv = (RecyclerView) getView().findViewById(R.id.mRecycler);
        swiper = (SwipeRefreshLayout) getView().findViewById(R.id.swiper);
        weatherForecastProgress = (ProgressBar) getView().findViewById(R.id.weather_forecast_progress_bar);
        viewModel = new ViewModelProvider(this).get(FeedWidgetViewModel.class);

        topBlurView = view.findViewById(R.id.topBlurView);
        shimmerFrameLayout = (ShimmerFrameLayout) getView().findViewById(R.id.shimmer_view_container);

        //Color of refresh gradient
        swiper.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);

        // use a linear layout manager
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        rv.setItemAnimator(new DefaultItemAnimator());

        // Listen for pagination action
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Item count and last visible position decide whether the next page is due.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Example: after one full page of 40 items, totalItemCount is 40, so once position
                // 20 or beyond becomes visible the page advances to 2; a feed of 20 items or fewer
                // never pages.
                if (!isLoading && totalItemCount > VISIBLE_THRESHOLD && lastVisibleItem >= totalItemCount - VISIBLE_THRESHOLD) {
                    // The page counter moves forward before the request is made; the error paths
                    // in callGetFeed move it back.
                    currentPage++;
                    // The fetch is posted to the handler instead of running inside the scroll
                    // callback; callGetFeed sets isLoading when it runs.
                    handler.post(() -> {
                        Utils.incrementPrefTally(mainContext.getApplicationContext(), "tally-feed-refresh");
                        callGetFeed(currentPage);
                    });
                }
            }
        });

        // With no cache the shimmer stands in for content; with a cache the refresh spinner is
        // enough because cached rows appear straight away.
        if(!isCachedFeed()){
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
        }else{
            swiper.setRefreshing(true);
        }
        // fromCache true makes loadFeed show the stored first page before the network answer
        // arrives.
        loadFeedInThread(true);

        try{
            swiper.setRefreshing(true);
        }catch(Exception e){
            //Let it silently fail
        }
       // Pull-to-refresh reads the location again, which refreshes the widgets, and reloads the
       // feed without showing the cache; loadFeed may still skip the network if the last refresh
       // was under 10 seconds ago.
       swiper.setOnRefreshListener(() ->{
            try{
                requestLocationIfAuthorized();
                loadFeedInThread(false);
            }catch(Exception e){
                //Let it silently fail
            }
        });
        // set views for the recyclerview
        adapter = new FeedAdapter(getActivity(),
                singleton,
                getActivity(),
                true,
                this,
                client);
        // loadFeedInThread only posts to the handler, so when its looper is the main thread
        // loadFeed runs after this method returns and the adapter set here already exists.
        rv.setAdapter(adapter);

        //bind view steps
        bind();
        initWidgets();

        View decorView = getActivity().getWindow().getDecorView();
        // ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = (ViewGroup) getView().getRootView();
        // Optional:
        // Set drawable to draw in the beginning of each blurred frame.
        // Can be used in case your layout has a lot of transparent space and your content
        // gets kinda lost after after blur is applied.
        Drawable windowBackground = decorView.getBackground();

        // Blurs a snapshot of the root view with a radius of 20 and clears each frame with the
        // window background before drawing.
        topBlurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(20f)
                .setHasFixedTransformationMatrix(true);

        // Tapping the blurred overlay closes the forecast.
        topBlurView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateWeatherForecastVisibility(View.GONE);

            }
        });

        viewPagerWeather = (ViewPager) view.findViewById(R.id.viewPagerWeather);

        // The helper gets this fragment as PermissionRequestor and LocationPermissionListener, so
        // its results come back through requestPermissionAccess and onLocationPermissionGranted.
        locationAccessPermissionHelper = new LocationAccessPermissionHelper(requireActivity(), this, this,  () -> null);
        askLocationPermissionIfOnboardingAlreadyDisplayedOrStartLocating();
        requestLocationIfAuthorized();
        AnalyticsLogger.INSTANCE.logEvent(mainContext, "View feed", null);

        configureBackPressAction();
    }
    /**
     * The callback is tied to this fragment's lifecycle, so it is active only while the fragment
     * is started and is removed when the fragment is destroyed; a back press closes the forecast
     * when the pager is visible.
     */
    private void configureBackPressAction() {
        if (getActivity() == null) return;
        getActivity()
                .getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (viewPagerWeather.getVisibility() == View.VISIBLE) {
                            animateWeatherForecastVisibility(View.GONE);
                        }
                    }
                });
    }

    private void askLocationPermissionIfOnboardingAlreadyDisplayedOrStartLocating() {
        // locate straight away when permitted, otherwise ask for the basic permission
        // once the feed onboarding has been shown
        MainActivity mainActivity = (MainActivity) getActivity();
        // The cast happens before this check, and a null activity casts to null without error.
        if (mainActivity == null) return;
        if (Utils.permissionLocationBasic(getActivity())) {
            requestLocationIfAuthorized();
        } else if (mainActivity.isOnboardingAlreadyDisplayed("shownFeedOnboarding")) {
            requestBasicLocationWithoutCustomModal();
        }
    }
    public void requestBasicLocationWithoutCustomModal() {
        // Does nothing if called before onViewCreated has built the helper.
        if (locationAccessPermissionHelper == null) return;
        locationAccessPermissionHelper.requestBasicLocationPermissions();
    }

    /**
     * Observers use the view lifecycle owner, so they detach when the view is destroyed and are
     * added again for a new view.
     */
    private void bind(){
        // when widget data is set in the viewmodel, pass it to the adapter
        viewModel.getWidgetModel().observe(getViewLifecycleOwner(), new Observer<List<WidgetModel>>(){
            @Override
            public void onChanged(List<WidgetModel> widgetModel) {
                adapter.setWidgetData(widgetModel);
            }
        });

        // Each forecast emission builds a new pager adapter from the forecast models, the sunrise
        // and sunset times at the coordinate, the truncated place name, the height as a string and
        // the timezone abbreviation.
        viewModel.getWeatherForecast().observe(getViewLifecycleOwner(), new Observer<WeatherWidgetLocationForecast>(){
            @Override
            public void onChanged(WeatherWidgetLocationForecast locationForecast) {

                WeatherForecastAdapter weatherForecastAdapter = new WeatherForecastAdapter(
                        Utils.buildModels(locationForecast.getForecast()),
                        Utils.buildSunTimes(locationForecast.getCoordinate().getLatitude(),
                        locationForecast.getCoordinate().getLongitude()),
                        mainContext,
                        Utils.truncateAt(locationForecast.getName(), 26),
                        Integer.valueOf(locationForecast.getForecast().getMetadata().getHeight()).toString(),
                        locationForecast.getForecast().getMetadata().getTimezoneAbbrevation()
                );

                // setWeatherAdapter also hides the progress bar that openWeatherForecast showed.
                setWeatherAdapter(weatherForecastAdapter);
            }
        });
    }
    /**
     * Common entry point for reading the location, used on view creation, on pull-to-refresh and
     * when permission is granted; it proceeds only when the fragment is attached and basic
     * location permission is held.
     */
    public void requestLocationIfAuthorized(){
        if(getActivity() == null)return;
        if (Utils.permissionLocationBasic(getActivity())) {
            initLocationManager();
        }
    }
    /*
    * ===========================================================
    *                   WEATHER DATA VIEW
    * ===========================================================
    */
    public void openWeatherForecast(LatLng coordinate, String name){

        // The spinner and overlay appear at once; the forecast is requested after 300 ms, and the
        // result reaches the observer in bind, which swaps in the pager adapter.
        weatherForecastProgress.setVisibility(View.VISIBLE);
        animateWeatherForecastVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                viewModel.fetchFullWeatherForecast(coordinate, name);
            }
        },300);

    }

    /**
     * A null URL means no bulletin area, which is reported with an amber snackbar instead of
     * opening a tab.
     */
    public void openAvalancheBulletin(String url){
        if(url != null){
            Utils.openCustomTab(mainContext, getActivity(), url);
        }else {
            Utils.showDefaultSnackbar(getView(), mainContext, R.string.no_avalanche_area, R.color.snackBarAmber);
        }
    }
    /**
     * Keeps the reference, opens page 4, hides the spinner and animates the pager in from the
     * centre.
     */
    public void setWeatherAdapter(WeatherForecastAdapter weatherForecastAdapter){
        this.weatherForecastAdapter = weatherForecastAdapter;
        viewPagerWeather.setAdapter(weatherForecastAdapter);
        viewPagerWeather.setCurrentItem(4);
        weatherForecastProgress.setVisibility(View.GONE);
        animations.expandFromCentreWithDelay(viewPagerWeather, 0);
    }

    /**
     * The first fetch has no coordinate; the GPS state tells the widgets whether they are waiting
     * for a fix or for permission, and requestNewLocation later supplies the coordinate.
     */
    private void initWidgets(){
        WidgetGPSState gpsState = Utils.permissionLocationBasic(requireContext()) ?
                WidgetGPSState.WAITING_GPS :
                WidgetGPSState.WAITING_PERMISSION;

        viewModel.fetchWidgetsData(null,gpsState);
    }

    /**
     * The client is created once and reused; each call then asks for a location again.
     */
    private void initLocationManager(){
        if(getActivity() == null)return;
        if (!Utils.permissionLocationBasic(requireContext())) return;

        if(locationManager == null){
            locationManager = LocationServices.getFusedLocationProviderClient(requireContext());
        }

        requestNewLocation();
    }

    /**
     * The MissingPermission lint is suppressed because the permission check at the top of this
     * method guards the call.
     */
    @SuppressLint("MissingPermission")
    private void requestNewLocation() {
        if (!Utils.permissionLocationBasic(requireContext())) return;

        // Reads only the last known location, with no fresh fix; a null result leaves the widgets
        // in their waiting state. The listener is bound to the activity, so it is removed when the
        // activity stops.
        locationManager.getLastLocation()
                .addOnSuccessListener(
                        requireActivity(), new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                if (location != null) {
                                    // The device coordinate is converted into a
                                    // com.google.type.LatLng and passed along with the state that
                                    // a current location is available.
                                    viewModel.fetchWidgetsData(com.google.type.LatLng.newBuilder()
                                                    .setLatitude(location.getLatitude())
                                                    .setLongitude(location.getLongitude())
                                                    .build(),
                                            WidgetGPSState.CURRENT_LOCATION_AVAILABLE);
                                }
                            }
                        });
    }

    /**
     * Public hook that asks the view model to reload the widget data.
     */
    public void refreshWidgetsData(){
        viewModel.refreshWidgetsData();
    }

    /**
     * Wraps loadFeed in a Runnable posted to the handler, so it runs on the handler's looper
     * rather than a new thread; any exception from loadFeed is printed and swallowed.
     */
    private void loadFeedInThread(boolean fromCache) {

        class ParameterThread implements Runnable {

            boolean fromCache;

            ParameterThread(boolean _fromCache) {

                this.fromCache = _fromCache;
            }

            @Override
            public void run() {
                try {
                    loadFeed(this.fromCache);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        handler.post(new ParameterThread(fromCache));
    }

    /**
     * Must run on the UI thread, so callers post to it. Entries whose action is "create.route" are
     * skipped, and an entry whose conversion throws (including a null action) is skipped alone
     * without dropping the rest.
     */
    private void displayFeed(List<OutingResponse> outingResponses, boolean isNewData)
    {
        List<Outing> outings = new ArrayList<>();
        for (OutingResponse outingResponse: outingResponses)
        {
            try {
                if(!outingResponse.getAction().equals("create.route"))
                    outings.add(Utils.getOutingFromOutingResponse(getActivity().getApplicationContext(), outingResponse));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // True for the first page or the cache, which replace the list; false for later pages,
        // which are appended.
        if (isNewData){
            adapter.setOutings(outings);
        }else{
            adapter.addOutings(outings);
        }
        // Completed outings are reloaded in the same replace-or-append mode, then the sponsored
        // card is attached and the shimmer is removed.
        fetchCompletedOutings(isNewData);
        displayAds();
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    public void scrollToTop(){
        rv.smoothScrollToPosition(0);
    }

    /**
     * The result is applied on the UI thread through runOnUiThread, replaced or appended to match
     * the feed, and followed by a full dataset refresh of the adapter.
     */
    private void fetchCompletedOutings(boolean isNewData) {
        CompletedManager manager = new CompletedManager(completedLocalRepository);
        manager.fetchAllCompletedOutings(completedOutings -> {
            getActivity()
                    .runOnUiThread(
                            () -> {
                                if (isNewData) {
                                    adapter.setCompletedOutings(completedOutings);
                                } else {
                                    adapter.addCompletedOutings(completedOutings);
                                }
                                adapter.notifyDataSetChanged();
                            });
        });
    }

    //==================================================================
    // Get JSON outings from api /feed
    //==================================================================
    private void loadFeed(boolean fromCache){
        // The tally rises on every load, including cache-only loads.
        Utils.incrementPrefTally(mainContext.getApplicationContext(), "tally-feed-refresh");

        // Seconds since the epoch, the same unit stored under "last_feed_refresh".
        Long now = System.currentTimeMillis() / 1000L;

        Long lastFeedRefresh = Utils.getPrefLong(mainContext, "last_feed_refresh");
        // -1 is treated as no recorded refresh. Example: a refresh stored at 1000 makes now = 1007
        // recent and now = 1010 not recent.
        boolean hasRecentFeed = (lastFeedRefresh != -1L && (now - lastFeedRefresh) < 10L) ;
        boolean isOfflineOrRefresh = hasRecentFeed || !NetworkUtils.haveConnection(mainContext) || fromCache;
        // onCreate sets "reload_feed" to true when online, and a successful feed response sets it
        // back to false.
        boolean isAlreadyAsked = Utils.getPrefBoolean(mainContext.getApplicationContext(), "reload_feed");

        // Cache-only branch: taken when the feed is recent, the device is offline or the cache was
        // requested, and no reload is pending. On a normal online start "reload_feed" is true, so
        // the else branch runs and the feed is both shown from cache and fetched.
        if(isOfflineOrRefresh && !isAlreadyAsked){
            if(isCachedFeed() && fromCache){
                List<JsonObject> jsonObjects = Utils.getListOfJsonObjectsFromCacheByName(mainContext, "last_feed_content");
                List<OutingResponse> oRs = Utils.listOfObjectsToListOfOutings(jsonObjects);
                singleton.setFeedCache(oRs);
                displayFeed(oRs, true);
                if(currentPage > 1) currentPage--;
            }else if(!NetworkUtils.haveConnection(mainContext)){
                callGetFeed(currentPage);
                Utils.showDefaultSnackbar(getView(), mainContext, R.string.login_error_connectivity_no_cache,R.color.red_error);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }
            swiper.setRefreshing(false);
        }else{
            if (isCachedFeed() && fromCache) {
                List<JsonObject> jObjects = Utils.getListOfJsonObjectsFromCacheByName(mainContext, "last_feed_content");
                List<OutingResponse> outingResponses = Utils.listOfObjectsToListOfOutings(jObjects);
                singleton.setFeedCache(outingResponses);
                displayFeed(outingResponses, true);
            }
            // The timestamp is stored before the request, so any refresh within the next 10
            // seconds takes the cache-only branch whatever this request returns.
            Utils.putPref(mainContext, "last_feed_refresh", now);
            callGetFeed(currentPage);
        }

    }

    /**
     * For later pages a loading row is shown first. The response is processed on a new thread, and
     * every adapter or view change goes back through runOnUiThread.
     */
    private void callGetFeed(int page) {

        if (page > 1) {
            handler.post(() -> {
                adapter.showLoadingItem();
            });
        }

        isLoading = true;

        Call<List<JsonObject>> call =
                client.getPaginatedFeed(Utils.getLanguagePreference(mainContext), PAGE_SIZE, page);
        call.enqueue(
                new Callback<List<JsonObject>>() {
                    @Override
                    public void onResponse(
                            Call<List<JsonObject>> call, Response<List<JsonObject>> response) {
                        new Thread(
                                () -> {
                                    int code = response.code();
                                    try {
                                        // 200 and 201 count as success; clearing "reload_feed"
                                        // makes later loads follow the throttle and cache rules.
                                        if (code == 200 || code == 201) {
                                            Utils.putPref(mainContext, "reload_feed", false);
                                            List<OutingResponse> outings = Utils.listOfObjectsToListOfOutings(response.body());
                                            // The first page replaces the list and its raw JSON
                                            // array string becomes the cache that isCachedFeed and
                                            // loadFeed read back; later pages are appended.
                                            if (page == 1) {
                                                requireActivity()
                                                        .runOnUiThread(() -> displayFeed(outings, true));
                                                Utils.putPref(
                                                        mainContext, "last_feed_content", response.body().toString());
                                            } else {
                                                requireActivity()
                                                        .runOnUiThread(() -> displayFeed(outings, false));
                                            }
                                        } else {
                                            // Undoes the page increment so the next trigger asks
                                            // for the same page again. Example: scrolling moves
                                            // the page to 3, the server answers 500, the counter
                                            // drops to 2 and the next trigger asks for 3 again.
                                            if (currentPage > 1) {
                                                currentPage--;
                                            }
                                            requireActivity()
                                                    .runOnUiThread(
                                                            () -> {
                                                                Utils.showDefaultSnackbar(
                                                                        getView(),
                                                                        mainContext,
                                                                        R.string.feed_error_connectivity,
                                                                        R.color.red_error);
                                                                swiper.setRefreshing(false);
                                                            });
                                        }
                                    } catch (Exception e) {
                                        // Any exception while processing, including
                                        // requireActivity throwing IllegalStateException after
                                        // detach, shows a general connectivity error.
                                        Utils.showDefaultSnackbar(
                                                getView(),
                                                mainContext,
                                                R.string.general_connectivity_error,
                                                R.color.red_error);
                                    }
                                    // Cleared whatever the outcome, then the spinner and loading
                                    // row are removed; if the fragment is detached,
                                    // requireActivity throws and the failure is logged remotely as
                                    // non-fatal.
                                    isLoading = false;
                                    try {
                                        requireActivity()
                                                .runOnUiThread(
                                                        () -> {
                                                            swiper.setRefreshing(false);
                                                            adapter.hideLoadingItems();
                                                        });
                                    } catch (IllegalStateException e) {
                                        LoggingKt.remoteLogNonFatalError(
                                                "Set refresh false and hide loading items failed");
                                    }
                                })
                                .start();
                    }

                    @Override
                    public void onFailure(Call<List<JsonObject>> call, Throwable t) {
                        // Same rollback as the error status path; when detached it returns before
                        // touching the views.
                        if (currentPage > 1) {
                            currentPage--; // revert
                        }
                        isLoading = false;

                        if (getActivity() == null) return;
                        getActivity()
                                .runOnUiThread(
                                        () -> {
                                            swiper.setRefreshing(false);
                                            adapter.hideLoadingItems();
                                        });
                    }
                });
    }

    /**
     * On success the raw JSON is stored under "last_notification_content" and checked for unread
     * items; failures are ignored.
     */
    private void getNotifications() {

        Call<List<JsonObject>> call = client.getNotifications(Utils.getLanguageFromContext(mainContext));
        call.enqueue(new Callback<List<JsonObject>>() {
            @Override
            public void onResponse(Call<List<JsonObject>> call, Response<List<JsonObject>> response) {

                int code = response.code();
                if (code == 200 || code == 201) {
                        Utils.putPref(mainContext, "last_notification_content", response.body().toString());
                        checkIfNotificationsAreMoreRecentThanLastCheck(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<JsonObject>> call, Throwable t) {
            }
        });
    }

    /**
     * created_at is in seconds and multiplied by 1000 to compare with the last read time in
     * milliseconds. Example: created_at 5 becomes 5000, which beats a last read of 4000, so the
     * badge shows and the loop stops. Entries missing either value are skipped. This method only
     * ever shows the badge; tapping the notification action hides it.
     */
    private void checkIfNotificationsAreMoreRecentThanLastCheck(List<JsonObject> lstNotifications) {
        if (lstNotifications != null && lstNotifications.size() > 0) {

            for (JsonObject notification : lstNotifications) {
                Long lastTimeChecked = notificationsSharedPref.getLastReadAt(requireContext());
                Long notificationCreatedAt = null;

                if (notification.get("created_at") != null) {
                    notificationCreatedAt = notification.get("created_at").getAsLong() * 1000;
                }

                if (lastTimeChecked != null && notificationCreatedAt != null) {
                    if (notificationCreatedAt > lastTimeChecked) {
                        toggleNotificationBadge(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // setRetainInstance keeps this instance across configuration changes, so the paging state,
        // cached ad and firstLoad survive while onViewCreated runs again for the new view.
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
        firstLoad = true;

        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Taken here because the fragment is attached by onCreate; other methods rely on it being
        // set.
        mainContext = getContext();

        fetchFeed = Utils.getPrefBoolean(mainContext.getApplicationContext(), "reload_feed");
        // When offline the preference is left as it was, so a pending reload stays pending.
        if(!fetchFeed && NetworkUtils.haveConnection(mainContext)){
            Utils.putPref(mainContext, "reload_feed", true);
        }

        setHasOptionsMenu(true);

        // Records in the shared singleton that the feed is the active window.
        singleton.setActiveWindow(enums.ActiveWindow.Feed);        //update active fragment

        getNotifications();

        listenToBroadcastNotifications();
        observeUploadWorker();
    }

    /**
     * Observed with the fragment, not the view, as owner, so it lasts for the whole fragment
     * lifecycle. Success stores the uploaded outing in the singleton, Loading marks that completed
     * outing as uploading by its id as a string, and every emission, errors included, reloads
     * completed outings in replace mode. requireNonNull throws if a result carries no data.
     */
    private void observeUploadWorker(){
        UploadWorker.Companion.getUploadResult().observe(this, (result) -> {
            if (result instanceof DataResult.Success) {
                Completed completed =
                        Objects.requireNonNull(((DataResult.Success<Completed>) result).getData());
                singleton.setOuting(
                        Utils.getOutingFromCompleted(completed));
            }else if(result instanceof DataResult.Loading){
              Completed completed = Objects.requireNonNull(((DataResult.Loading<Completed>) result).getData());
              adapter.setCompletedOutingUploadingState(String.valueOf(completed.id), true);
            }
            fetchCompletedOutings(true);
        });
    }

    /**
     * On the local "notification_received" broadcast, notifications are fetched again only when
     * online and an access token is stored.
     */
    private void listenToBroadcastNotifications() {
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (NetworkUtils.haveConnection(mainContext) &&
                        !Utils.getPrefStringWithBlankNull(mainContext, "oauth.accesstoken").isEmpty()){
                    getNotifications();
                }
            }
        };
        LocalBroadcastManager.getInstance(mainContext).registerReceiver(notificationReceiver, new IntentFilter("notification_received"));
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu){
        super.onPrepareOptionsMenu(menu);

        //set the actionbar title
        ViewGroup viewGroup = (ViewGroup) getView().getParent().getParent();
        TextView txtTitle = viewGroup.findViewById(R.id.txtTitle);
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.app_name);

        menuNotification = menu.findItem(R.id.actionNotification);
        // Notifications are fetched each time the menu is prepared, which also refreshes the
        // badge.
        getNotifications();

        menuSearch = menu.findItem(R.id.actionSearch);

        if (menuNotification != null) {
            // Opening the notification list also hides the badge.
            MenuItemCompat.getActionView(menuNotification).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AnalyticsLogger.INSTANCE.logEvent(mainContext, "Tap on notifications", null);

                    Intent intent = new Intent(mainContext, NotificationsListActivity.class);
                    startActivity(intent);

                    toggleNotificationBadge(false);
                }
            });
        }

        if (menuSearch != null) {
            MenuItemCompat.getActionView(menuSearch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AnalyticsLogger.INSTANCE.logEvent(mainContext, "Tap on search icon", null);

                    Intent intent = new Intent(mainContext, SearchListActivity.class);
                    // The result returns to onActivityResult under SEARCH_RESULT.
                    startActivityForResult(intent, SEARCH_RESULT);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK search result is used: its "AREA_TO_SHOW_JSON" extra goes to MainActivity to
        // open the map; any other result is ignored.
        if (requestCode == SEARCH_RESULT) {

            if (resultCode == Activity.RESULT_OK) {

                String filteredFeatureString = data.getStringExtra("AREA_TO_SHOW_JSON");

                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.openMapFragment(filteredFeatureString);
            }

        }
    }


    /**
     * Does nothing before onPrepareOptionsMenu has found the menu item; showing runs the bounce
     * animation on the badge, and hiding sets it to GONE.
     */
    private void toggleNotificationBadge(boolean show){
        if (menuNotification != null) {
            TextView notificationBadge = MenuItemCompat.getActionView(menuNotification).findViewById(R.id.notification_badge);
            if (show) {
                animations.bounceWithDelay(notificationBadge,0);
            }else{
                notificationBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must hold the recycler, swiper, shimmer, blur view and pager that
        // onViewCreated looks up.
        return inflater.inflate(R.layout.fragment_feed_new, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Unregisters with mainContext, the same context the receiver was registered with in
        // onCreate.
        if (notificationReceiver != null) {
            LocalBroadcastManager.getInstance(mainContext).unregisterReceiver(notificationReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads after the first resume only while "reload_feed" is still true, meaning no feed
        // response has succeeded since it was set.
        if(!firstLoad && Utils.getPrefBoolean(mainContext, "reload_feed")){
            try{
            swiper.setRefreshing(true);
                loadFeedInThread(false);
            }catch(Exception e){
                //Let it silently fail
            }
        }else {
            firstLoad = false;
        }

        // Any open forecast is closed on return.
        if (topBlurView.getVisibility() == View.VISIBLE)
        {
            animateWeatherForecastVisibility(View.GONE);
        }

        // The flags "outing-liked" and "comments-count" are written elsewhere; each is applied to
        // the most recently opened outing and then reset so it is applied once.
        if (Utils.getPrefBoolean(mainContext, "outing-liked"))
        {
            adapter.updateLikeStatusForMostRecentOpenedOuting();
            Utils.putPref(mainContext, "outing-liked", false);

        }

        if (Utils.getPrefInt(mainContext, "comments-count")>0)
        {
            adapter.updateCommentsCountForMostRecentOpenedOuting();
            Utils.putPref(mainContext, "comments-count", 0);
        }

        // Completed outings are reloaded in replace mode on every resume.
        fetchCompletedOutings(true);
    }

    public void requestLocationPermissionIfNeeded()
    {
        if(! Utils.permissionLocationBasic(getActivity())){
            // Android Q or newer uses the basic location dialog type; older versions use the
            // general location type.
            PermissionDialogFragment.PermissionType feedPermissionType = Utils.androidQOrGreater() ? PermissionDialogFragment.PermissionType.LocationBasic : PermissionDialogFragment.PermissionType.Location;

            PermissionDialogFragment permissionDialogFragment = PermissionDialogFragment.Companion.newInstance(feedPermissionType, new DialogPermissionListener() {
                @Override
                public void onPositiveActionTapped() {
                    // Only the positive action continues, handing off to the helper; the negative
                    // action does nothing.
                    locationAccessPermissionHelper.checkPermissionsAndEnableLocation();
                }

                @Override
                public void onNegativeActionTapped() {

                }
            });
            permissionDialogFragment.show(getParentFragmentManager(), "PermissionDialogFragment");

        }
    }
    /**
     * Public hook for other code to set the swipe spinner state.
     */
    public void setRefreshState(boolean val){
        swiper.setRefreshing(val);
    }

    @Override
    public void onOutingTapped(Outing outing) {
        // Any attached route becomes the active route before either screen opens.
        if(outing.route != null){
            singleton.setActiveRoute(outing.route);
        }
        if (outing.actionType.equals("create.route")) {
            Intent detailIntent = new Intent(mainContext, RouteDetailActivity.class);
            // Started from mainContext rather than from the fragment, with the new-task flag
            // added.
            detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainContext.startActivity(detailIntent);

        }
        else {

            // The outing and its route's summit are stored in the singleton for the detail screen.
            singleton.setOuting(outing);
            singleton.setSummit(outing.route.getSummit());

            // Skitours open by internal_id with their completedId; other outings open by
            // completedId with 0.
            if (outing.isSkitour()) {
                Utils.logEvent(mainContext, "Tap on a skitour outing");
                OutingDetailActivity.Companion.show(requireContext(),
                        outing.internal_id,
                        true,
                        outing.completedId);
            } else {
                Utils.logEvent(mainContext, "Tap on a community outing");
                OutingDetailActivity.Companion.show(requireContext(),
                        outing.completedId,
                        false,
                        0);
            }
        }
    }

    /**
     * Any value other than GONE opens the forecast: the map full-screen flag goes true and the
     * pager stays INVISIBLE until setWeatherAdapter animates it in. GONE clears the flag and
     * shrinks the pager; the blur view simply takes the given visibility.
     */
    public void animateWeatherForecastVisibility(int visibility){

        MutableLiveData<Boolean> mapFullscreenState = mainViewModel.getMapFullScreen();
        if(visibility != View.GONE){
            mapFullscreenState.setValue(true);
            viewPagerWeather.setVisibility(View.INVISIBLE);
        }else{
            mapFullscreenState.setValue(false);
            animations.shrinkToCentreWithDelay(viewPagerWeather, 0);
        }

        topBlurView.setVisibility(visibility);
    }

    /**
     * Opens the target URL of the currently held advertisement in a custom tab.
     */
    private void openAdvertisementUrl(){
        if (getActivity() == null) return;
        Utils.logEvent(mainContext, "Tap sponsored card");
        Utils.openCustomTab(mainContext, getActivity(), advertisement.getTargetUrl());
    }

    @Override
    public void onCompletedOutingTapped(Completed completedOuting) {
        showDeleteDialog(completedOuting);
    }

    /**
     * Yes deletes the completed outing; No only dismisses the dialog.
     */
    private void showDeleteDialog(Completed completedOuting){
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.delete_outing_title))
                .setMessage(R.string.delete_outing_description)
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    deleteCompletedOuting(completedOuting.id);
                })
                .setNegativeButton(getString(R.string.no), null)
                .show();
    }

    /**
     * The row is removed from the adapter only in the completion callback, after the repository
     * delete; the callback returns Unit for Kotlin.
     */
    private void deleteCompletedOuting(int id){
        CompletedManager manager = new CompletedManager(completedLocalRepository);
        manager.deleteCompletedOutingInRepository(completedLocalRepository, id, () -> {
            removeCompletedFromAdapter(id);
            return Unit.INSTANCE;
        });
    }

    private void removeCompletedFromAdapter(int id){
        adapter.removeCompletedById(id);
    }

    @Override
    public void onAdvertisementTapped() {
        openAdvertisementUrl();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The feed request code runs the location lookup again; on Q and above every result is
        // also passed to the helper, which can report a grant through onLocationPermissionGranted.
        if(requestCode == FEED_LOCATION_REQUEST_CODE){
            handlePermissionResult();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            locationAccessPermissionHelper.checkPermissionsResult(requestCode, permissions, grantResults);
    }

    public void handlePermissionResult(){
        if(getActivity() == null)return;
        // Location is read only if permission was actually granted.
        if (Utils.permissionLocationBasic(getContext())) {
            initLocationManager();
        }
    }

    //==================================================================
    // Ad
    //==================================================================
    private void displayAds(){
        // The first call fetches the ad and attaches it in the completion callback; later calls
        // reuse the held ad without a request.
        if (advertisement == null)
        {
            getAdvertisementData(() -> {
                AdvertisementModel model = new AdvertisementModel(advertisement);
                adapter.setAdvertisementData(model);
                logAdViewEvent();
            });
        }else{
            AdvertisementModel model = new AdvertisementModel(advertisement);
            adapter.setAdvertisementData(model);
            logAdViewEvent();
        }
    }

    private void logAdViewEvent()
    {
        Map<AnalyticsEventProperty, String> eventProperties = new HashMap<>();
        // Logs the ad id and campaign name with the view event.
        eventProperties.put(AnalyticsEventProperty.adId, advertisement.getId().toString());
        eventProperties.put(AnalyticsEventProperty.adName, advertisement.getCampaignName());

        AnalyticsLogger.INSTANCE.logEvent(mainContext, "View sponsored content", eventProperties);
    }

    private void getAdvertisementData(OnCompletionListener listener) {
        try {
            Call<List<Advertisement>> call = client.getAdvertisements(Utils.getLanguagePreference(mainContext));
            call.enqueue(new Callback<List<Advertisement>>() {
                @Override
                public void onResponse(Call<List<Advertisement>> call, Response<List<Advertisement>> response) {
                    int code = response.code();
                    try {
                        // The held ad is reset on every response, and only the first ad in the
                        // list is kept; the listener runs for any HTTP response, found or not.
                        advertisement = null;
                        if (code == 200 || code == 201) {
                            if (response.body().size() > 0) {
                                advertisement = response.body().get(0);
                            }
                        }
                        listener.onComplete();
                    } catch (Exception e) {
                    }
                }

                // Network failures are ignored and the listener is not called, so no card is
                // attached.
                @Override
                public void onFailure(Call<List<Advertisement>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onOnboardingDismiss() {
        // After onboarding closes, the custom dialog is shown when location permission is missing.
        requestLocationPermissionIfNeeded();
    }

    @Override
    public void requestPermissionAccess(@NonNull String[] permissions,  int requestCode) {
        // Sends the helper's request through this fragment so the result arrives in
        // onRequestPermissionsResult.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onLocationPermissionGranted() {
        // A grant triggers an immediate location read, which refreshes the widgets.
        requestLocationIfAuthorized();
    }
}
