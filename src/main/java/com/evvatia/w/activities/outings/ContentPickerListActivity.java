/*
 * Lets the user pick a user, summit/POI or route from search results, or return typed text as a
 * custom name, and hands the choice back to the calling activity as its result. The caller passes
 * the search scope as integer codes in SEARCH_SCOPE, and can optionally pass a starting query in
 * SEARCH_PREDEFINED_QUERY. The scope decides both the hint shown in the search fragment and the
 * extra key used for a custom name. A picked item comes back as JSON in PICKED_CONTENT, with the
 * item type's value as the result code; a custom name comes back with RESULT_CUSTOM.
 */
package com.evvatia.w.activities.outings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.evvatia.w.R;
import com.evvatia.w.activities.BaseLoggedActivity;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.entities.Area;
import com.evvatia.w.entities_json.Route;
import com.evvatia.w.entities_json.Summit;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.fragments.search.SearchBaseFragment;
import com.evvatia.w.interfaces.search.OnSearchResultTapped;

import java.util.ArrayList;
import java.util.LinkedList;

public class ContentPickerListActivity extends BaseLoggedActivity implements OnSearchResultTapped {
    protected EditText txtEditSearch;
    private Button btnCancel;
    private Button btnUseThisName;
    protected LinkedList<SearchItemType> allowedSearchContent;

    /**
     * Result code sent with a typed custom name; RouteListPickerActivity reuses it, so callers can
     * handle both pickers the same way.
     */
    public static final int RESULT_CUSTOM = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        eventDescription = "Open outing route/POI/name picker";
        // initSearchFragment and the query step below read btnUseThisName and txtEditSearch, so
        // getAllControls must have assigned them by the time super.onCreate returns.
        setContentView(R.layout.activity_content_picker_list);
        super.onCreate(savedInstanceState);

        // Must run before initSearchFragment, which picks its hint text from the scope.
        allowedSearchContent = configureSearchScope();

        initSearchFragment(savedInstanceState);

        // Check if there's a predefined search query
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String predefinedQuery = bundle.getString("SEARCH_PREDEFINED_QUERY");
            // A missing or empty query leaves the search field blank.
            if (predefinedQuery != null && !predefinedQuery.equals("")) {
                txtEditSearch.setText(predefinedQuery);
            }
        }
    }

    @Override
    protected void getKeyObject() {
    }

    @Override
    protected void getAllControls() {
        btnUseThisName = findViewById(R.id.btnUseThisName);
        Toolbar toolbar = findViewById(R.id.search_toolbar);
        setSupportActionBar(toolbar);
        txtEditSearch = findViewById(R.id.search_edittext);
        txtEditSearch.requestFocus();
        btnCancel = findViewById(R.id.btnCancelSearch);
    }

    @Override
    protected void populateUi() {
    }

    @Override
    protected void configureListeners() {
        btnUseThisName.setOnClickListener(v -> returnCustomName());
        btnCancel.setOnClickListener(v -> finish());
    }

    private void initSearchFragment(Bundle savedInstanceState) {
        // On a fresh start a new search fragment is added; after recreation the fragment manager
        // has already restored it, so only its links to this activity's new views are reattached.
        if (savedInstanceState == null) {
            // Hint choice: any scope containing USER gets the user hint, and ROUTE without POI
            // gets the route hint. Everything else, including [ROUTE, POI] or an empty scope, gets
            // the summit/route hint.
            String resultAvailableString = allowedSearchContent.contains(SearchItemType.USER) ?
                    getString(R.string.tips_select_user_search_android, btnUseThisName.getText()) :
                    (allowedSearchContent.contains(SearchItemType.ROUTE) && !allowedSearchContent.contains(SearchItemType.POI)) ?
                            getString(R.string.tips_select_route_search_android, btnUseThisName.getText()) :
                            getString(R.string.tips_select_summit_route_search_android, btnUseThisName.getText());
            SearchBaseFragment searchRouteFragment = SearchBaseFragment.newInstance(resultAvailableString, false, false, this, allowedSearchContent, 3, 10, true, false);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // commitNow attaches the fragment synchronously, so the two setters below act on an
            // attached fragment.
            transaction.replace(R.id.container, searchRouteFragment).commitNow();
            searchRouteFragment.setSearchTextView(txtEditSearch);
            searchRouteFragment.setResultAvailableButton(btnUseThisName);
        } else {
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.container);
            if (restored instanceof SearchBaseFragment) {
                ((SearchBaseFragment) restored).setSearchTextView(txtEditSearch);
                ((SearchBaseFragment) restored).setResultAvailableButton(btnUseThisName);
            }
        }
    }

    protected void returnCustomName() {
        Intent result = new Intent();
        String name = txtEditSearch.getText().toString();
        // An empty field does nothing and keeps the picker open.
        if (name.equals("")) return;
        // The extra key depends on the scope, checking USER first and then POI: a scope of [POI,
        // ROUTE] returns CUSTOM_SUMMIT_NAME, and an empty scope falls through to
        // CUSTOM_ROUTE_NAME.
        if (allowedSearchContent.contains(SearchItemType.USER)) {
            result.putExtra("CUSTOM_USER_NAME", name);
        } else if (allowedSearchContent.contains(SearchItemType.POI)) {
            result.putExtra("CUSTOM_SUMMIT_NAME", name);
        } else {
            result.putExtra("CUSTOM_ROUTE_NAME", name);
        }
        setResult(RESULT_CUSTOM, result);
        finish();
    }

    protected LinkedList<SearchItemType> configureSearchScope() {
        // Builds the scope from the SEARCH_SCOPE codes in the caller's order; with no extras or no
        // such list, the scope is empty.
        LinkedList<SearchItemType> scopes = new LinkedList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ArrayList<Integer> types =  getIntent().getExtras().getIntegerArrayList("SEARCH_SCOPE");
            if (types != null) {
                for (Integer value : types) {
                    scopes.add(SearchItemType.valueOf(value.intValue()));
                }
            }
        }
        return scopes;
    }

    @Override
    public void onSummitSelected(Summit summit) {
        Intent result = new Intent();
        Gson gson = new Gson();
        String sumitJson = gson.toJson(summit);
        result.putExtra("PICKED_CONTENT", sumitJson);
        // The result code carries the item type, so the caller knows what kind of object the
        // PICKED_CONTENT JSON holds.
        setResult(SearchItemType.POI.getValue(), result);
        finish();
    }

    @Override
    public void onRouteSelected(Route route, Boolean useProtopoVersion) {
        Intent result = new Intent();
        Gson gson = new Gson();
        String routeJson = gson.toJson(route);
        result.putExtra("PICKED_CONTENT", routeJson);
        setResult(SearchItemType.ROUTE.getValue(), result);
        finish();
    }

    @Override
    public void onUserSelected(User user) {
        Intent result = new Intent();
        Gson gson = new Gson();
        String userJson = gson.toJson(user);
        result.putExtra("PICKED_CONTENT", userJson);
        setResult(SearchItemType.USER.getValue(), result);
        finish();
    }

    @Override
    public void onAreaSelected(Area area) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
