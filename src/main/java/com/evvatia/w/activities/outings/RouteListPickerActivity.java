/*
 * Shows the routes of one summit loaded from the API, and lets the user filter them by name
 * prefix, pick one, or return typed text as a custom route name. The summit id comes from the
 * PRESELECTED_SUMMIT_ID extra, and the loaded list kept in routes is the source for both filtering
 * and selection. A picked route comes back as JSON in PICKED_CONTENT, with the ROUTE type's value
 * as the result code. A custom name comes back under CUSTOM_ROUTE_NAME with
 * ContentPickerListActivity.RESULT_CUSTOM, matching that picker's contract.
 */
package com.evvatia.w.activities.outings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evvatia.w.R;
import com.evvatia.w.activities.BaseLoggedActivity;
import com.evvatia.w.adapters.RoutePickerAdapter;
import com.evvatia.w.adapters.search.SearchItemType;
import com.evvatia.w.entities_json.Route;
import com.evvatia.w.interfaces.search.OnRouteSelected;
import com.evvatia.w.models.search.SearchRouteResultModel;
import com.evvatia.w.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteListPickerActivity extends BaseLoggedActivity implements OnRouteSelected {
    protected EditText searchEditText;
    private RecyclerView recyclerView;
    private RoutePickerAdapter adapter;
    private ProgressBar progressBar;
    private LinearLayout noResultView;
    /**
     * Full list from the last successful load; it stays null until the response arrives, and
     * filtering never replaces it.
     */
    private ArrayList<Route> routes;
    private Button useThisNameBtn;
    private Button canceBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_route_picker);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getKeyObject() {
    }

    @Override
    protected void getAllControls() {
        useThisNameBtn = findViewById(R.id.btnUseThisName);
        canceBtn = findViewById(R.id.btnCancelSearch);
        recyclerView = findViewById(R.id.routePickerRecyclerView);
        progressBar = findViewById(R.id.search_progress);
        noResultView = findViewById(R.id.no_result);
        Toolbar toolbar = findViewById(R.id.search_toolbar);
        setSupportActionBar(toolbar);
        searchEditText = findViewById(R.id.search_edittext);
    }

    @Override
    protected void populateUi() {
        // Without that extra the id is -1, no request is made, and the list stays empty.
        int summitId = getIntent().getExtras().getInt("PRESELECTED_SUMMIT_ID", -1);
        if (summitId != -1) {
            Call<List<Route>> call = client.getRoutes(String.valueOf(summitId), Utils.getLanguagePreference(mainContext));
            call.enqueue(new Callback<List<Route>>() {
                @Override
                public void onResponse(Call<List<Route>> call, Response<List<Route>> response) {
                    // A null body shows the no-result view; an empty list shows it too, but still
                    // installs an empty adapter.
                    if (response.body() != null) {
                        routes = new ArrayList<>(response.body());
                        if (routes.isEmpty()) {
                            noResultView.setVisibility(View.VISIBLE);
                        }
                        ArrayList<SearchRouteResultModel> routeModels = new ArrayList<>();
                        // Each route is wrapped in a display model built with the activity
                        // definitions held by the singleton.
                        Map<String, String> activitiesDictionary = singleton.getDefinitions().getActivities();
                        for (Route route : routes) {
                            routeModels.add(new SearchRouteResultModel(mainContext, route, activitiesDictionary));
                        }
                        adapter = new RoutePickerAdapter(RouteListPickerActivity.this, routeModels);
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setAdapter(adapter);
                    } else {
                        noResultView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<Route>> call, Throwable t) {
                    // On failure only the progress bar is hidden; neither a message nor the
                    // no-result view is shown.
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        }
        // Set whether or not a request was made, and before its callback can run.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void configureListeners() {
        useThisNameBtn.setOnClickListener(v -> returnCustomName());
        canceBtn.setOnClickListener(v -> finish());
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters the list after every edit.
                filterRoutes(s.toString());
            }
        });
    }

    private void filterRoutes(String text) {
        ArrayList<SearchRouteResultModel> filteredList = new ArrayList<>();
        Map<String, String> activitiesDictionary = singleton.getDefinitions().getActivities();
        // Filter the routes based on the search text
        if (routes != null) {
            for (Route route : routes) {
                // Case-insensitive prefix match on the name: typing "ar" keeps "Arête Nord" but
                // not "Col d'Ar", and empty text keeps every route.
                if (route.getName().toLowerCase().startsWith(text.toLowerCase())) {
                    filteredList.add(new SearchRouteResultModel(mainContext, route, activitiesDictionary));
                }
            }
        }
        // Before the load finishes there is no adapter, so typing has no effect on the list.
        if (adapter != null) {
            // Update the adapter with the filtered list
            adapter.setRouteList(filteredList);
            adapter.notifyDataSetChanged();
        }
    }

    protected void returnCustomName() {
        String name = searchEditText.getText().toString();
        // Empty text does nothing and keeps the picker open.
        if (name.equals("")) return;
        Intent result = new Intent();
        result.putExtra("CUSTOM_ROUTE_NAME", name);
        setResult(ContentPickerListActivity.RESULT_CUSTOM, result);
        finish();
    }

    /**
     * Serializes the route with Gson into PICKED_CONTENT and closes the picker.
     */
    protected void returnRoute(Route route) {
        Intent result = new Intent();
        Gson gson = new Gson();
        String routeJson = gson.toJson(route);
        result.putExtra("PICKED_CONTENT", routeJson);
        setResult(SearchItemType.ROUTE.getValue(), result);
        finish();
    }

    @Override
    public void onRouteSelected(int routeId) {
        Route targetRoute = null;
        boolean stop = false;
        // Scans the full list rather than the filtered one, stopping at the first route whose id
        // equals routeId.
        for (int i=0; i<routes.size() && !stop; i++) {
            targetRoute = routes.get(i);
            if (targetRoute.getId() == routeId) {
                stop = true;
            }
        }
        if (targetRoute != null) returnRoute(targetRoute);
    }
}
