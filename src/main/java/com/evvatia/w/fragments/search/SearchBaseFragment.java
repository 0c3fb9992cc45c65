/*
 * A search fragment takes text from a field supplied by the host and shows the results grouped by
 * section through a SearchAdapter. Summits, routes and users come from the app's API client, and
 * areas come from the geocoding service. Typing schedules a delayed search; the enter key, the IME
 * search action or a tapped history entry start one at once. runSearch clears the shared entity
 * lists, sends one request for each allowed content type and tracks them with a DispatchGroup.
 * Each request callback fills its entity list, puts its section into one shared result map and
 * redraws, so sections appear as they arrive. A tapped row is matched back to its entity by id and
 * passed to the OnSearchResultTapped listener.
 */
package com.evvatia.w.fragments.search;

import com.evvatia.w.utils.ServerSetting;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.geojson.Point;
import com.evvatia.w.R;
import com.evvatia.w.adapters.search.SearchAdapter;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.comms.DividerItemDecoration;
import com.evvatia.w.entities.Area;
import com.evvatia.w.entities_json.FollowResponse;
import com.evvatia.w.entities_json.Route;
import com.evvatia.w.entities_json.Summit;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.interfaces.search.OnSearchCompleted;
import com.evvatia.w.interfaces.search.OnSearchResultClick;
import com.evvatia.w.interfaces.search.OnSearchResultTapped;
import com.evvatia.w.interfaces.search.SearchEventInterface;
import com.evvatia.w.interfaces.search.SearchItem;
import com.evvatia.w.models.search.SearchAreaResultModel;
import com.evvatia.w.models.search.SearchHistory;
import com.evvatia.w.models.search.SearchRouteResultModel;
import com.evvatia.w.models.search.SearchSummitResultModel;
import com.evvatia.w.models.search.SearchUserResultModel;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.utils.DispatchGroup;
import com.evvatia.w.utils.Haptic;
import com.evvatia.w.utils.SharedPrefUtils;
import com.evvatia.w.utils.Utils;
import com.evvatia.w.utils.animations;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchBaseFragment extends Hilt_SearchBaseFragment implements OnSearchResultClick, TextView.OnEditorActionListener, TextWatcher {
    private final static String TAG = "SearchBaseFragment";
    //region Constants
    private final static String ALLOWED_SEARCH_CONTENT="allowed-search";
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private final static String DISPLAY_HEADERS="display-header";
    private final static String SHOW_FOLLOW="show-follow";
    private final static String SHOW_HISTORY="show-history";
    private final static String MAX_RESULTS_DISPLAY="max-results-display";
    private final static String MAX_RESULTS_REQUEST="max-results-request";
    private final static String TIPS="tips";
    //endregion

    //region Variables
    private Map<SearchItemType, List<SearchItem>> searchDisplayResults;
    /**
     * Created in configureRecyclerView; history, results and section expansion all go through this
     * adapter.
     */
    protected SearchAdapter searchAdapter;
    private ProgressBar recyclerViewProgressBar;
    private ProgressBar headerProgressBar;
    private OnSearchResultTapped listener;
    /**
     * Set in onDestroy; the request callbacks in runSearch check it and skip building their rows
     * once the fragment is destroyed.
     */
    private boolean closed = false;
    /**
     * Built by initHistory from the stored queries; each entry's id equals its index, which
     * onItemClick relies on for HISTORY taps.
     */
    private ArrayList<SearchHistory> history;
    private ImageView imageSearch;
    private ImageView searchIcon;
    private RecyclerView recyclerView;
    private TextView searchTextView;
    private LinearLayout tipsView;
    /**
     * Latest text from the field, or the chosen history query; runDelayedSearch searches with this
     * value.
     */
    private String searchTerm;
    /**
     * Time in milliseconds of the last text change; runDelayedSearch compares the current time
     * with it to decide whether typing has paused.
     */
    private long lastKeypressTime;
    private TextView tipsTxt;
    /**
     * Blocks overlapping searches in runSearch; it is set before the requests go out and cleared
     * in the group's notify block.
     */
    private boolean searchInProgress;
    /**
     * Read only by createHintDescription, where it drops the POI name from the hint.
     */
    private  boolean removePOIMentionFromSearchPlaceholder = false;
    protected String tipsString;
    //endregion

    //region call parameter
    protected boolean displayHeaders;
    protected boolean showFollowButton;
    protected boolean showHistory;
    /**
     * Passed to SearchAdapter as the row cap for each section.
     */
    protected int maxResultToDisplayPerSection;
    /**
     * Sent as the result limit on every section request, including the geocoding query.
     */
    protected int maxResultToRequestPerSection;
    /**
     * The order of this list sets the order of requests in runSearch and of names in the hint.
     */
    protected LinkedList<SearchItemType> allowedSearchContent;
    //endregion

    //region Arrays Entities
    private ArrayList<Summit> summits;
    /**
     * Entity lists are filled by the request callbacks and searched by the find methods when a row
     * is tapped; runSearch clears them at the start of each search.
     */
    private ArrayList<Area> areas;
    private ArrayList<Route> routes;
    private ArrayList<User> users;
    //endregion

    //region Button
    private Button btnUseThisName;
    //endregion

    //region Listeners
    public SearchEventInterface searchResultReadyListener;
    //endregion

    //region Injections
    @Inject
    ApiClient client;
    @Inject
    ObjectSingleton singleton;
    //endregion

    //region constructors
    public SearchBaseFragment() {
        // The framework needs a no-argument constructor to recreate a fragment; when a saved
        // bundle is present, onCreate replaces these zero limits with the stored values.
        this.maxResultToDisplayPerSection = 0;
        this.maxResultToRequestPerSection = 0;
    }

    public SearchBaseFragment(String tips, OnSearchResultTapped listener, LinkedList<SearchItemType> allowedSearchContent, boolean showHistory, boolean showFollowButton, int maxResultToDisplayPerSection, int maxResultToRequestPerSection, boolean displayHeaders, boolean removePOIMentionFromSearchPlaceholder) {
        this.maxResultToDisplayPerSection = maxResultToDisplayPerSection;
        this.maxResultToRequestPerSection = maxResultToRequestPerSection;
        this.showHistory = showHistory;
        this.listener = listener;
        this.tipsString = tips;
        this.displayHeaders = displayHeaders;
        this.showFollowButton = showFollowButton;
        this.allowedSearchContent = allowedSearchContent;
        this.removePOIMentionFromSearchPlaceholder = removePOIMentionFromSearchPlaceholder;
        // A retained instance survives configuration changes, so fields that never go into the
        // bundle, such as the listener and the POI hint flag, stay set.
        setRetainInstance(true);
    }

    /**
     * Variant without tips that turns on both history and follow buttons; the arguments Bundle
     * stays empty because every setting travels through the constructor.
     */
    public static SearchBaseFragment newInstance(OnSearchResultTapped listener, LinkedList<SearchItemType> allowedSearchContent, int maxResultToDisplayPerSection, int maxResultToRequestPerSection, boolean displayHeaders, boolean removePOIMentionFromSearchPlaceholder) {
        Bundle args = new Bundle();
        SearchBaseFragment fragment = new SearchBaseFragment( null, listener, allowedSearchContent, true, true, maxResultToDisplayPerSection,maxResultToRequestPerSection,displayHeaders, removePOIMentionFromSearchPlaceholder);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full variant that forwards every option; showFollowButton comes before showHistory here, the
     * reverse of the constructor's parameter order.
     */
    public static SearchBaseFragment newInstance(String tips, boolean showFollowButton, boolean showHistory, OnSearchResultTapped listener, LinkedList<SearchItemType> allowedSearchContent, int maxResultToDisplayPerSection, int maxResultToRequestPerSection, boolean displayHeaders, boolean removePOIMentionFromSearchPlaceholder) {
        Bundle args = new Bundle();
        SearchBaseFragment fragment = new SearchBaseFragment(tips, listener, allowedSearchContent, showHistory, showFollowButton,maxResultToDisplayPerSection,maxResultToRequestPerSection,displayHeaders, removePOIMentionFromSearchPlaceholder);
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    // region SAVE INSTANCE STATE ----------------------------------------------------------------------------------------------

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Each allowed content type is written as a Gson JSON string because the bundle stores a
        // list of strings; onCreate parses them back in the same order.
        ArrayList<String> searchTypeStrings = new ArrayList<>();
        for (SearchItemType type : this.allowedSearchContent){
            String json = new Gson().toJson(type);
            searchTypeStrings.add(json);
        }
        outState.putStringArrayList(ALLOWED_SEARCH_CONTENT, searchTypeStrings);
        outState.putInt(MAX_RESULTS_DISPLAY, this.maxResultToDisplayPerSection);
        outState.putInt(MAX_RESULTS_REQUEST, this.maxResultToRequestPerSection);
        outState.putBoolean(SHOW_HISTORY, this.showHistory);
        outState.putBoolean(SHOW_FOLLOW, this.showFollowButton);
        outState.putBoolean(DISPLAY_HEADERS, this.displayHeaders);
        outState.putString(TIPS, this.tipsString);
        super.onSaveInstanceState(outState);
    }
    //endregion

    //region onCreate ----------------------------------------------------------------------------------------
    //Init parameter
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation: the saved bundle overrides whatever the constructor set.
        if (savedInstanceState != null){
            this.allowedSearchContent = new LinkedList<>();
            ArrayList<String> searchTypeStrings = savedInstanceState.getStringArrayList(ALLOWED_SEARCH_CONTENT);
            for (String str :searchTypeStrings) {
                SearchItemType contentType = (new Gson().fromJson(str, SearchItemType.class));
                this.allowedSearchContent.add(contentType);
            }
            // 3 and 10 are used only when the keys are absent; a saved value takes precedence.
            this.maxResultToDisplayPerSection = savedInstanceState.getInt(MAX_RESULTS_DISPLAY, 3) ;
            this.maxResultToRequestPerSection = savedInstanceState.getInt(MAX_RESULTS_REQUEST, 10) ;
            this.showHistory = savedInstanceState.getBoolean(SHOW_HISTORY);
            this.showFollowButton = savedInstanceState.getBoolean(SHOW_FOLLOW);
            this.displayHeaders = savedInstanceState.getBoolean(DISPLAY_HEADERS);
            this.tipsString = savedInstanceState.getString(TIPS);

        }
    }
    //endregion

    //region onCreateView ----------------------------------------------------------------------------------------
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }
    //endregion

    //region onViewCreated ----------------------------------------------------------------------------------------
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cleared on every view creation so a new view starts ready to search.
        this.searchInProgress = false;

        // Order matters: the views must be bound before the adapter is attached to recyclerView,
        // and initData must create the lists before the initial search clears them.
        bindViews(view);
        configureRecyclerView();
        initData();
        // Check about history and default string to be displayed when nothing is typed in search field
        if (this.showHistory == true){
            configureHistory();
        } else{
            if (imageSearch !=  null)
                imageSearch.setVisibility(View.INVISIBLE);
            // Without history, the tips text takes the place of the empty-state image, but only
            // when tips were given.
            if (tipsString != null) {
                tipsView.setVisibility(View.VISIBLE);
                tipsTxt.setText(this.tipsString);
            }
        }
        
        // Runs last, once the views, adapter and lists all exist.
        triggerInitialRequest();
    }
    
    /**
     * Searches at once when the host's field already holds text, for example a term set before the
     * view existed.
     */
    private void triggerInitialRequest(){
        if (searchTextView != null){
            String content = searchTextView.getText().toString();
            if (!content.equals("")){
                runSearch(content);
            }
        }
    }
    //endregion


    //region Manager ----------------------------------------------------------------------------------------

    protected void bindViews(View view) {
        // Looks up every view this class touches; imageSearch and both progress bars are
        // null-checked wherever they are used.
        recyclerView = view.findViewById(R.id.fragment_search_recycler_view);
        searchIcon = view.findViewById(R.id.search_icon);
        tipsTxt = view.findViewById(R.id.tipsTxt);
        tipsView = view.findViewById(R.id.tipsView);
        recyclerViewProgressBar = view.findViewById(R.id.search_progress);
        headerProgressBar = view.findViewById(R.id.search_header_progress);
        imageSearch = view.findViewById(R.id.imgSearch);
    }

    protected void initData() {
        // New containers on each view creation; runSearch later clears them in place, except
        // users, which searchUsers replaces with a new list.
        searchDisplayResults = new HashMap<>();
        summits = new ArrayList<>();
        areas = new ArrayList<>();
        routes = new ArrayList<>();
        users = new ArrayList<>();
    }

    protected void configureRecyclerView() {
        // The adapter gets showFollowButton and the per-section display cap, and it reports row
        // events back to this fragment through OnSearchResultClick.
        this.searchAdapter = new SearchAdapter(this.showFollowButton, getContext(), this.maxResultToDisplayPerSection, this);
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Adds a divider between rows using the large_divider drawable and the row_divider_padding
        // dimension.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.large_divider), getContext().getResources().getDimension(R.dimen.row_divider_padding));
        recyclerView.addItemDecoration(itemDecorator);
    }

    protected void configureHistory() {
        initHistory();
        // Non-empty history is shown in the list in place of the empty-state image; with no stored
        // queries only the image stays visible.
        if (!this.history.isEmpty()) {
            if (imageSearch != null)
                imageSearch.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            searchAdapter.setHistory(this.history);
        } else {
            if (imageSearch != null)
                imageSearch.setVisibility(View.VISIBLE);
        }
    }

    private void initHistory() {
        // Ids run 0, 1, 2 in stored order, so three saved queries get ids 0, 1 and 2, matching
        // their positions in history.
        this.history = new ArrayList<>();
        int i = 0;
        LinkedList<String> queries = SharedPrefUtils.getUserQueries(getContext());
        for (String query : queries) {
            SearchHistory s = new SearchHistory(i, query);
            this.history.add(s);
            i++;
        }
    }
    //endregion

    //region UI ----------------------------------------------------------------------------------------

    public void setSearchTextView(TextView searchTextView) {
        // Registers this fragment as both the editor-action listener and the text-change listener
        // of the host's field, then builds the hint from allowedSearchContent, so that list must
        // already be set.
        this.searchTextView = searchTextView;
        this.searchTextView.setOnEditorActionListener(this);
        this.searchTextView.addTextChangedListener(this);
        this.searchTextView.setHint(createHintDescription());
    }
    //endregion

    // region Keyboard UI ----------------------------------------------------------------------------
    public void scrollToPosition(int position) {
        // SNAP_TO_START makes the scroll stop with the target row aligned to the top of the list
        // rather than at the nearest edge.
        RecyclerView.SmoothScroller smoothScroller = new androidx.recyclerview.widget.LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        // configureRecyclerView sets the layout manager, so this check only fails if that step has
        // not run.
        Objects.requireNonNull(recyclerView.getLayoutManager()).startSmoothScroll(smoothScroller);
    }

    protected void hideKeyboard() {
        // Nothing to do when the fragment is detached, because there is no activity to get the
        // input service from.
        if (getActivity() == null)
            return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The fragment's own view supplies the window token used to hide the keyboard.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    public String createHintDescription() {
        // Builds the hint from the content type names in list order. For example, [POI, ROUTE,
        // USER] with the POI flag set gives only the route and user names, joined by ", " and
        // passed through Utils.capitalizeSentence.
        LinkedList<String> contentsTitle = new LinkedList<>();
        for (SearchItemType type : this.allowedSearchContent){
            if (!(this.removePOIMentionFromSearchPlaceholder && type == SearchItemType.POI)) {
                contentsTitle.add(type.getName(getContext()));
            }
        }
        return Utils.capitalizeSentence(android.text.TextUtils.join(", ", contentsTitle));
    }
    //endregion

    //region Research  ----------------------------------------------------------------------------
    public void runSearch(String term) {
        // The detached check comes first because runSearch can be reached from a delayed runnable
        // after the fragment has gone.
        if (getContext() == null)
            return;
        // A search is refused while another is in flight or when the term is empty.
        if (this.searchInProgress == true || term.isEmpty()){
            return;
        }
        // The list stays hidden and the spinner shows until the first section arrives.
        recyclerView.setVisibility(View.INVISIBLE);
        if (recyclerViewProgressBar != null)
            recyclerViewProgressBar.setVisibility(View.VISIBLE);
        // Pending delayed searches are dropped so the same typed text does not start a second
        // search right after this one.
        this.autoSearchHandler.removeCallbacks(this.runDelayedSearch);
        // reset the containers
        this.searchDisplayResults.clear();
        // Old entities are cleared so the find methods never match ids from the previous search.
        summits.clear();
        routes.clear();
        users.clear();
        areas.clear();
        recyclerView.setEnabled(false);
        // search results
        SharedPrefUtils.addNewSearchQueryHistory(term, getContext());
        // The header spinner replaces the search icon until the notify block restores it.
        if (headerProgressBar != null) {
            headerProgressBar.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
        }
        // Set only after the UI switches to its loading state.
        this.searchInProgress = true;

        // All section callbacks share this map; each writes only its own key, and showResults
        // redraws the whole map, so sections fill in one at a time.
        final Map<SearchItemType, List<SearchItem>> results = new HashMap<>();
        // Each section calls enter before its request and leave in its callback; the notify block
        // below ends the loading state.
        DispatchGroup requestsGroup = new DispatchGroup();
        // Apostrophes become spaces for the requests only; the history entry saved above keeps the
        // raw term, so "l'arête" is sent as "l arête".
        String finalTerm = term.replace("'", " ");

        for (SearchItemType contentType : this.allowedSearchContent){
            switch (contentType){
                case POI:
                    requestsGroup.enter();
                    // Each summit becomes one result row under the POI key.
                    searchSummits(finalTerm, () -> {
                        // Once the fragment is destroyed, the callback neither builds rows nor
                        // leaves the group.
                        if (closed) {
                        } else {
                            ArrayList<SearchItem> summitResults = new ArrayList<>();
                            for (Summit s : summits) {
                                SearchSummitResultModel res = new SearchSummitResultModel(s);
                                summitResults.add(res);
                            }
                            results.put(SearchItemType.POI, summitResults);
                            showResults(results);
                            requestsGroup.leave();
                        }
                    });
                    break;
                case ROUTE:
                    requestsGroup.enter();
                    // The route request is posted to this thread's Handler with zero delay, so it
                    // starts after runSearch returns rather than inline.
                    new Handler().postDelayed(() -> searchRoutes(finalTerm, () -> {
                        if (closed) {
                        } else {
                            ArrayList<SearchItem> routesResults = new ArrayList<>();
                            // Activity definitions from the shared singleton are used to label
                            // each route row.
                            Map<String, String> activitiesMap = singleton.getDefinitions().getActivities();
                            for (Route r : routes) {
                                SearchRouteResultModel routeMod = new SearchRouteResultModel(getContext().getApplicationContext(), r, activitiesMap);
                                routesResults.add(routeMod);
                                // A route with a non-empty pro topo gets a second row with the
                                // same id, flagged as the pro topo version; three routes of which
                                // one has pro topo give four rows.
                                if (r.getProTopo() != null && !r.getProTopo().isEmpty()) {
                                    SearchRouteResultModel protopoModelRes = new SearchRouteResultModel(getContext().getApplicationContext(), r, activitiesMap);
                                    protopoModelRes.setId(r.getId());
                                    protopoModelRes.setProtopoVersion(true);
                                    routesResults.add(protopoModelRes);
                                }
                            }
                            results.put(SearchItemType.ROUTE, routesResults);
                            showResults(results);
                            requestsGroup.leave();
                        }
                    }), 0);
                    break;
                case USER:
                    requestsGroup.enter();
                    searchUsers(finalTerm, () -> {
                        if (closed) {
                        } else {
                            // Each user becomes one result row under the USER key.
                            ArrayList<SearchItem> userResults = new ArrayList<>();
                            for (User u : users) {
                                SearchUserResultModel res = new SearchUserResultModel(u);
                                userResults.add(res);
                            }
                            results.put(SearchItemType.USER, userResults);
                            showResults(results);
                            requestsGroup.leave();
                        }
                    });
                    break;
                case AREA:
                    requestsGroup.enter();
                    searchAreas(finalTerm, () -> {
                        if (closed) {
                        } else {
                            // Each geocoded area becomes one result row under the AREA key.
                            ArrayList<SearchItem> areaResults = new ArrayList<>();
                            for (Area a : areas) {
                                SearchAreaResultModel res = new SearchAreaResultModel(a);
                                areaResults.add(res);
                            }
                            results.put(SearchItemType.AREA, areaResults);
                            showResults(results);
                            requestsGroup.leave();
                        }
                    });
                    break;
                // PROTOPO rows come from the route results and HISTORY is not searched, so neither
                // type sends a request or enters the group.
                case PROTOPO:
                    break;
                case HISTORY:
                    break;
            }
        }
    
        // Once the group's requests have all left, this block re-enables the list, clears the busy
        // flag, gives a short vibration and restores the search icon, all only while the fragment
        // is attached.
        requestsGroup.notify(() -> {
            if (getContext() != null) {
                recyclerView.setEnabled(true);
                this.searchInProgress = false;
                Haptic.shortBuzz(getContext());
                if (recyclerViewProgressBar != null) {
                    recyclerViewProgressBar.setVisibility(View.GONE);
                }
                if (headerProgressBar != null) {
                    headerProgressBar.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        // Two analytics events: a plain usage count and one that carries the raw term.
        Utils.logEvent(getActivity(), "Use search");
        Utils.logEvent(getActivity(), "Search", term);


    }

    /**
     * Called once per finished section with the shared map, so searchDisplayResults refers to that
     * same growing map; the adapter rebuilds and the list scrolls back to the top each time.
     */
    private void showResults(Map<SearchItemType, List<SearchItem>> results) {
        if (getContext() == null) {
            return;
        }
        this.searchDisplayResults = results;
        if (this.searchResultReadyListener != null){
            this.searchResultReadyListener.onResults();
        }
        searchAdapter.setResults(getContext(), results);
        scrollToPosition(0);
        if (imageSearch != null)
            imageSearch.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends type "summit" with the user's language preference. Only a 200 or 201 with a non-empty
     * body replaces summits; an empty body shows a no-results snackbar, and other codes leave the
     * cleared list empty.
     */
    private void searchSummits(String term, OnSearchCompleted listener) {
        try {
            client.searchRouteSummitNew(term, "summit", Utils.getLanguagePreference(getContext()), this.maxResultToRequestPerSection).enqueue(new Callback<List<JsonObject>>() {
                @Override
                public void onResponse(@NotNull Call<List<JsonObject>> call, @NotNull Response<List<JsonObject>> response) {
                    int code = response.code();
                    if (code == 200 || code == 201) {
                        List<JsonObject> raw = response.body();
                        if (raw != null && raw.size() > 0) {
                            summits.clear();
                            summits.addAll(Utils.listOfObjectsToListOfSummits(raw));
                        } else {
                            Utils.showDefaultSnackbar(getView(), getContext(), R.string.search_no_results, R.color.snackBarBlue);
                        }
                    }
                    // Completion runs on every path, including failure and a thrown exception, so
                    // runSearch's callback can build its section and leave the group.
                    listener.onCompletion();
                }

                @Override
                public void onFailure(@NotNull Call<List<JsonObject>> call, @NotNull Throwable t) {
                    listener.onCompletion();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onCompletion();
        }
    }

    private void searchUsers(String term, OnSearchCompleted listener) {
        try {
            Utils.getPrefString(getContext(), "oauth.accesstoken");
            // Unlike the other searches, success assigns a new list to the users field. An empty
            // body or a non-success code shows a connectivity error instead of a no-results
            // message.
            client.searchUsers(term, this.maxResultToRequestPerSection).enqueue(new retrofit2.Callback<List<User>>() {
                @Override
                public void onResponse(@NotNull Call<List<User>> call, @NotNull Response<List<User>> response) {
                    int code = response.code();
                    List<User> users = response.body();
                    if (code == 200 || code == 201) {
                        if (users != null && users.size() > 0) {
                            // The qualified name is needed because the local users variable
                            // shadows the field.
                            SearchBaseFragment.this.users = new ArrayList<>(users);

                        } else {
                            Utils.showDefaultSnackbar(getView(), getContext(), R.string.general_connectivity_error, R.color.red_error);
                        }
                    } else {
                        Utils.showDefaultSnackbar(getView(), getContext(), R.string.general_connectivity_error, R.color.red_error);
                    }
                    listener.onCompletion();
                }

                @Override
                public void onFailure(Call<List<User>> call, @NotNull Throwable t) {
                    // A failed call also shows the connectivity error before completing.
                    Utils.showDefaultSnackbar(getView(), getContext(), R.string.general_connectivity_error, R.color.red_error);
                    listener.onCompletion();
                    searchInProgress = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onCompletion();
        }
    }

    private void searchAreas(String term, OnSearchCompleted listener) {
        // The search is biased toward the user's last known location; when none is stored it falls
        // back to longitude 0, latitude 0. The place types and the request limit are set in the
        // builder below.
        Point lastLocation = SharedPrefUtils.getUserLastKnownLocation(getContext());
        if (lastLocation == null)
            lastLocation = Point.fromLngLat(0d, 0d);
        MapboxGeocoding mapboxGeocoding = MapboxGeocoding.builder()
                .baseUrl(ServerSetting.url("https://api.mapbox.com/"))
                .accessToken("pk.YOUR_MAPBOX_ACCESS_TOKEN")
                .query(term)
                .proximity(lastLocation)
                .limit(this.maxResultToRequestPerSection)
                .geocodingTypes("poi", "region", "country", "district", "poi.landmark", "locality", "place")
                .build();
        // A feature that has a category survives only if the category shares at least one word
        // with this keep set.
        Set<String> poisCategoryToKeep = new HashSet<>();
        poisCategoryToKeep.add("mountain");
        poisCategoryToKeep.add("outdoors");
        poisCategoryToKeep.add("peak");
        poisCategoryToKeep.add("natural");
        poisCategoryToKeep.add("park");
        poisCategoryToKeep.add("hiking");
        poisCategoryToKeep.add("trailhead");
        poisCategoryToKeep.add("hike");
        poisCategoryToKeep.add("landmark");

        poisCategoryToKeep.add("ski");
        poisCategoryToKeep.add("natural park");
        poisCategoryToKeep.add("hiking trailhead");
        poisCategoryToKeep.add("winter sports");
        poisCategoryToKeep.add("chair ski lift");
        poisCategoryToKeep.add("ski trail");
        poisCategoryToKeep.add("ski trailhead");

        // A category containing any of these words drops the feature, even if it also matched the
        // keep set.
        Set<String> poisCategoryToExclude = new HashSet<>();
        poisCategoryToExclude.add("hotel");
        poisCategoryToExclude.add("motel");

        mapboxGeocoding.enqueueCall(new Callback<GeocodingResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeocodingResponse> call, @NonNull Response<GeocodingResponse> response) {
                GeocodingResponse body = response.body();
                if (body != null) {
                    for (CarmenFeature feature : body.features()) {
                        // Only features with relevance above 0.9 are considered; a feature with no
                        // relevance is skipped.
                        if (feature.relevance() != null && feature.relevance() > 0.9) {
                            String categoryCombined = "";
                            // Features without a category property bypass the filter and are kept.
                            if (feature.properties() != null && feature.properties().get("category") != null) {
                                // we filter on category, create a set
                                categoryCombined = feature.properties().get("category").getAsString();
                                if (categoryCombined != null) {
                                    // Spaces are removed before splitting on commas, so "mountain,
                                    // peak" gives {mountain, peak}. "hotel, landmark" matches the
                                    // keep set but also the exclude set, so that feature is
                                    // skipped.
                                    Set<String> categorySet = new HashSet<>(Arrays.asList(categoryCombined.replace(" ", "").split(",")));
                                    Set<String> intersectCategoryToKeep = new HashSet<>(poisCategoryToKeep);
                                    Set<String> intersectCategoryToExclude = new HashSet<>(poisCategoryToExclude);
                                    intersectCategoryToKeep.retainAll(categorySet);
                                    intersectCategoryToExclude.retainAll(categorySet);
                                    if (intersectCategoryToKeep.isEmpty() || !intersectCategoryToExclude.isEmpty()) {
                                        continue;
                                    }
                                }
                            }
                            // Details are the place name without its leading "address, " part when
                            // an address property exists; any failure, such as a missing address,
                            // leaves the full place name.
                            String details = feature.placeName();
                            try {
                                details = feature.placeName().replace(feature.properties().get("address").toString().replace("\"", "") + ", ","");

                            } catch (Exception ignored) {}
                            // Each area is built from the feature's short text, the details and
                            // the feature's center point.
                            Area area = new Area(feature.text(), details, feature.center());
                            // Areas are appended rather than replaced; runSearch cleared the list
                            // beforehand.
                            areas.add(area);
                        }
                    }
                }
                // Completion runs for any response, including a null body.
                listener.onCompletion();
            }

            @Override
            public void onFailure(@NonNull Call<GeocodingResponse> call, @NonNull Throwable t) {
                listener.onCompletion();
            }
        });
    }


    /**
     * Same shape as searchSummits with type "route"; the route list is replaced only on a 200 or
     * 201 with a non-empty body.
     */
    private void searchRoutes(String term, OnSearchCompleted listener) {
        try {
            client.searchRouteSummitNew(term, "route", Utils.getLanguagePreference(getContext()), this.maxResultToRequestPerSection).enqueue(new Callback<List<JsonObject>>() {
                @Override
                public void onResponse(@NotNull Call<List<JsonObject>> call, @NotNull Response<List<JsonObject>> response) {
                    int code = response.code();
                    if (code == 200 || code == 201) {
                        List<JsonObject> raw = response.body();
                        if (raw != null && raw.size() > 0) {
                            routes.clear();
                            routes.addAll(Utils.listOfObjectsToListOfRoutes(raw));
                        } else {
                            Utils.showDefaultSnackbar(getView(), getContext(), R.string.search_no_results, R.color.snackBarBlue);
                        }
                    }
                    listener.onCompletion();
                }

                @Override
                public void onFailure(@NotNull Call<List<JsonObject>> call, @NotNull Throwable t) {
                    listener.onCompletion();
                }
            });
        } catch (Exception e) {
            listener.onCompletion();
        }
    }
    //endregion

    // region On click listener ----------------------------------------------------------------------------
    @Override
    public void onItemClick(SearchItemType contentType, int id) {
        Log.d(TAG, "user tapped on id " + id + " of type " + contentType);
        // The event listener is told about every tap before the entity is looked up.
        if (this.searchResultReadyListener != null){
            this.searchResultReadyListener.onResultTap();
        }
        Route selectedRoute;
        Summit selectedSummit;
        Area area;
        User user;
        switch (contentType){
            // Adapter ids are matched against the current entity lists; an id that is no longer
            // present, for example after a new search cleared the lists, is ignored.
            case ROUTE:
                selectedRoute = findRoute(id);
                if (selectedRoute != null) {
                    this.listener.onRouteSelected(selectedRoute, false);
                }
                break;
            case POI:
                selectedSummit = findSummit(id);
                if (selectedSummit != null) {
                    this.listener.onSummitSelected(selectedSummit);
                }
                break;
            case USER:
                user = findUser(id);
                if (user != null){
                    this.listener.onUserSelected(user);
                }
                break;
            case AREA:
                area = findArea(id);
                if (area != null){
                    this.listener.onAreaSelected(area);
                }
                break;
            // Pro topo rows share the route id, so the same lookup is used and the true flag tells
            // the listener which version was chosen.
            case PROTOPO:
                selectedRoute = findRoute(id);
                if (selectedRoute != null) {
                    this.listener.onRouteSelected(selectedRoute, true);
                }
                break;
            case HISTORY:
                // For history, id is an index into history, which works because initHistory
                // numbers entries by position. The query is put in the field and searched at once,
                // after cancelling the delayed search that setText just queued.
                if (id < this.history.size()) {
                    this.searchTerm = this.history.get(id).getQuery();
                    searchTextView.setText(this.searchTerm);
                    this.autoSearchHandler.removeCallbacks(this.runDelayedSearch);
                    runSearch(this.searchTerm);
                }
                break;
        }
    }

    /**
     * Linear scan that returns the first entity with the id, or null when none matches; the three
     * other find methods work the same way.
     */
    private Area findArea(int id) {
        Area area = null;
        boolean areaFound = false;
        for (int i = 0; i < areas.size() && !areaFound; i++) {
            Area tmp = areas.get(i);
            if (tmp.getId() == id) {
                areaFound = true;
                area = tmp;
            }
        }
        return area;
    }

    private Summit findSummit(int id) {
        Summit summit = null;
        boolean summitFound = false;
        for (int i = 0; i < summits.size() && !summitFound; i++) {
            Summit tmp = summits.get(i);
            if (tmp.getId() == id) {
                summitFound = true;
                summit = tmp;
            }
        }
        return summit;
    }

    private Route findRoute(int id) {
        Route route = null;
        boolean found = false;
        for (int i = 0; i < routes.size() && !found; i++) {
            Route tmp = routes.get(i);
            if (tmp.getId() == id) {
                found = true;
                route = tmp;
            }
        }
        return route;
    }

    private User findUser(int id) {
        User user = null;
        boolean found = false;
        for (int i = 0; i < users.size() && !found; i++) {
            User tmp = users.get(i);
            if (tmp.getId() == id) {
                found = true;
                user = tmp;
            }
        }
        return user;
    }

    @Override
    public void onHeaderSeeAllClick(int position, SearchItemType contentType, boolean expand) {
        Log.d(TAG, "Tap see all for content type" + contentType);
        // The adapter switches that section between its capped rows and its full list.
        searchAdapter.expandOrCollapseResultsFor(contentType, expand);
    }

    @Override
    public void onUserFollowTap(Button followUnfollowButton, int userId, boolean follow) {
        Utils.getPrefString(getContext(), "oauth.accesstoken");
        // The button shows the new state before the request is sent and reverts if the response is
        // not a success.
        Call<FollowResponse> call = follow ? client.sendFollowUser(String.valueOf(userId)) : client.sendUnfollowUser(String.valueOf(userId));
        followUnfollowButton.setText(getContext().getString(follow ? R.string.unfollow : R.string.follow));
        Haptic.shortBuzz(getContext().getApplicationContext());
        animations.bounceWithDelay_LowKey(followUnfollowButton, 0);
        call.enqueue(new Callback<FollowResponse>() {
            @Override
            public void onResponse(@NonNull Call<FollowResponse> call, @NonNull Response<FollowResponse> response) {
                int code = response.code();
                // Success codes differ: follow accepts 200 or 201, and unfollow accepts 200 or
                // 204. A 204 on a follow request therefore reverts the button to Follow.
                if (follow) {
                    if (code != 200 && code != 201) {
                        followUnfollowButton.setText(getContext().getString(R.string.follow));
                    }
                } else {
                    if (code != 200 && code != 204) {
                        followUnfollowButton.setText(getContext().getString(R.string.unfollow));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FollowResponse> call, @NonNull Throwable t) {
                // Any failure restores the text that was shown before the tap.
                followUnfollowButton.setText(getContext().getString(follow ? R.string.follow : R.string.unfollow));
            }
        });
    }

    protected void onSearchCancel(TextView searchTextView) {
        // Clearing the text fires afterTextChanged, which shows the empty-state views and queues a
        // delayed search that runSearch ignores because the term is empty.
        searchTextView.setText("");
        hideKeyboard();
        if (searchResultReadyListener != null){
            searchResultReadyListener.onCancel();
        }
    }
    //endregion

    //region Listener search bar -------------------------------------------
    private void onTextChange(String editText) {
        // Each change records the time and queues another runDelayedSearch 2000 ms later; only a
        // run that finds at least 1000 ms since the last change actually searches.
        this.lastKeypressTime = System.currentTimeMillis();
        this.searchTerm = editText;
        if (editText.length() == 0) {
            if (imageSearch != null)
                imageSearch.setVisibility(View.VISIBLE);
            // When tips were given, they take the empty-state place instead of the image.
            if (tipsString != null) {
                imageSearch.setVisibility(View.INVISIBLE);
                tipsView.setVisibility(View.VISIBLE);
                tipsTxt.setText(tipsString);
            }
            if (this.btnUseThisName != null)
                this.btnUseThisName.setVisibility(View.INVISIBLE);
        } else {
            // The optional button is visible only while the field holds text.
            if (this.btnUseThisName != null){
                this.btnUseThisName.setVisibility(View.VISIBLE);
            }
        }
        autoSearchHandler.postDelayed(this.runDelayedSearch, 2000);
    }

    public void onSearchActionPerform(String editText) {
        // The keyboard is hidden before the submitted text is searched.
        hideKeyboard();
        runSearch(editText);
    }
    //endregion

    //region WATCHER -------------------------------------------------
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only afterTextChanged does any work; it passes the full current text on.
        onTextChange(editable.toString());
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Check if user has pressed enter
        if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || i == EditorInfo.IME_ACTION_SEARCH) {
            // Both a hardware enter key event and the IME search action submit the text; returning
            // true consumes the action.
            onSearchActionPerform(textView.getText().toString());
            return true;
        }
        return false;
    }
    //endregion

    //region RUNNABLE ---------------------------------------------------------------------
    protected final Handler autoSearchHandler = new Handler();
    /**
     * Example: changes at 0 ms and 1500 ms queue runs at 2000 ms and 3500 ms. The first run sees
     * 500 ms since the last change and does nothing; the second sees 2000 ms and searches
     * searchTerm.
     */
    private final Runnable runDelayedSearch = new Runnable() {
        @Override
        public void run() {
            long delta = System.currentTimeMillis() - lastKeypressTime;
            // A run that arrives after the fragment detaches is dropped.
            if (getContext() == null) {
                return;
            }
            if (delta >= 1000) {
                runSearch(searchTerm);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Request callbacks that arrive after this point skip their work.
        closed = true;
    }
    //endregion

    public void setResultAvailableButton(Button btnUseThisName) {
        // Shown while the field has text and hidden when it is empty, as handled in onTextChange.
        this.btnUseThisName = btnUseThisName;
    }

    public void setSearchResultReadyListener(SearchEventInterface searchResultReadyListener) {
        // Receives result-ready, row-tap and cancel events.
        this.searchResultReadyListener = searchResultReadyListener;
    }
}
