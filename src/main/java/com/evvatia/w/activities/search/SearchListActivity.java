/*
 * Shows a search screen whose results come from a hosted search fragment, and sends each tapped
 * result to the right place. Summits, routes and users open their detail screens, while a tapped
 * area ends the activity with its center coordinates as the result. onCreate builds or recovers
 * the fragment, hands it the search box and wires the cancel button. Subclasses can narrow the
 * result types by overriding the scope method.
 */
package com.evvatia.w.activities.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evvatia.w.R;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.entities.Area;
import com.evvatia.w.entities_json.ProTopoResult;
import com.evvatia.w.entities_json.Route;
import com.evvatia.w.entities_json.Summit;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.fragments.search.SearchBaseFragment;
import com.evvatia.w.interfaces.search.OnSearchResultTapped;
import com.evvatia.w.route.ui.RouteDetailActivity;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.summit.ui.SummitDetailActivity;
import com.evvatia.w.user.ui.UserProfileActivity;

import java.util.LinkedList;

import javax.inject.Inject;

public class SearchListActivity extends Hilt_SearchListActivity implements OnSearchResultTapped {

    @Inject
    ObjectSingleton singleton;

    protected EditText txtSearchEdit;
    private SearchBaseFragment searchBaseFragment;
    private ImageButton btnCancel;
    protected LinkedList<SearchItemType> allowedSearchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);

        // The scope is built before the fragment because the fragment receives it at creation; an
        // override runs while the view fields are still null.
        allowedSearchContent = configureSearchScope();

        // Only a fresh start creates the fragment; after recreation the fragment manager restores
        // it, so it is looked up instead.
        if (savedInstanceState == null) {
            searchBaseFragment = SearchBaseFragment
                    .newInstance(
                            this,
                            allowedSearchContent,
                            3,
                            20,
                            true,
                            true);

            // commitNow attaches the fragment synchronously, so it exists before setSearchTextView
            // is called below.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, searchBaseFragment)
                    .commitNow();
        } else {
            searchBaseFragment = (SearchBaseFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
        }

        // Any failure while wiring the views, including a null fragment from the lookup, closes
        // the activity instead of crashing it.
        try {
            final Toolbar toolbar = findViewById(R.id.search_toolbar);
            txtSearchEdit = findViewById(R.id.search_edittext);
            searchBaseFragment.setSearchTextView(txtSearchEdit);
            btnCancel = findViewById(R.id.btnCancelSearch);
            txtSearchEdit.requestFocus();
            setSupportActionBar(toolbar);
            setListeners();
        }
        catch (Exception ex) {
            this.finish();
        }
    }

    /**
     * The simpler scope is: all available content
     * @return List of content types allowed to show as results
     */
    protected LinkedList<SearchItemType> configureSearchScope() {
        LinkedList<SearchItemType> allContent = new LinkedList<>();
        allContent.add(SearchItemType.AREA);
        allContent.add(SearchItemType.POI);
        allContent.add(SearchItemType.ROUTE);
        allContent.add(SearchItemType.USER);
        return allContent;
    }

    private void setListeners() {
        btnCancel.setOnClickListener(view -> finish());
    }

    @Override
    public void onSummitSelected(Summit s) {
        SummitDetailActivity.Companion.show(this, s.getId());
    }

    @Override
    public void onRouteSelected(Route r, Boolean isProtopo) {
        // isProtopo must not be null; when it is true the id comes from the first ProTopo entry,
        // so that list must be non-empty.
        int id = isProtopo
                ? ((ProTopoResult) r.getProTopo().get(0)).getId()
                : r.getId();
        RouteDetailActivity.Companion.show(this, id, isProtopo);
    }

    @Override
    public void onUserSelected(User u) {
        // The parent activity is recorded in the shared singleton before the profile screen opens.
        singleton.setParentActivity(SearchListActivity.class);
        final Intent intent = new Intent(this, UserProfileActivity.class);
        intent.putExtra("user_id", u.getId());
        startActivity(intent);
    }

    /**
     * In this Activity, the user wants to pick an Area - it might be POI which practically it means that area is just
     * center lat lng coordinates provided out of the search provider
     * Picked Area is returned to calling Activity
     * @param area selected area
     */
    @Override
    public void onAreaSelected(Area area) {
        Intent returnIntent = new Intent();

        // No need for complex object serialization 'coz lat/lng enough
        JsonObject areaJSONObject = new JsonObject();
        // Only the center is sent, so a center of 45.9, 6.8 yields
        // {"latitude":45.9,"longitude":6.8} under the AREA_TO_SHOW_JSON extra.
        areaJSONObject.addProperty("latitude", area.getCenter().latitude());
        areaJSONObject.addProperty("longitude", area.getCenter().longitude());

        returnIntent.putExtra("AREA_TO_SHOW_JSON", new Gson().toJson(areaJSONObject));
        // Result code OK plus finish hands this intent back to the activity that started this one
        // for a result.
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
