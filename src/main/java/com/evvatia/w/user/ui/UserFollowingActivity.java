/*
 * Loads the users that the user given by the intent extra user_id follows, and shows them in a
 * RecyclerView using the followers screen's layout. onCreate starts an asynchronous Retrofit call.
 * A 200 or 201 reply is converted and stored with singleton.setFollowing, and displayList then
 * builds a FollowAdapter from that stored list. Other statuses and failed calls show an error
 * snackbar, and the pref reload-following is cleared after each successful load.
 */
package com.evvatia.w.user.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.activities.BaseActivity;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.entities_json.FollowResponse;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.utils.Utils;
import com.evvatia.w.utils.enums;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
Shows the users that the given user follows.
 */

@AndroidEntryPoint
public class UserFollowingActivity extends Hilt_UserFollowingActivity {
    private final Handler handler = new Handler();
    @Inject
    ApiClient client;
    /**
     * singleton has no declaration here. displayList and the callback use the base class's field,
     * which UserFollowingActivity_MembersInjector fills through BaseActivity_MembersInjector.
     */
    @Inject
    CurrentUser currentUser;
    private FollowAdapter adapter;
    private RecyclerView rv;
    private Integer targetUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the same layout as the followers screen, set before super.onCreate so that
        // R.id.recyclerItems exists for getAllControls.
        setContentView(R.layout.activity_user_followers);
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Zero, whether sent or defaulted for a missing extra, leaves targetUserId null and
            // skips the request, so the list never gets an adapter.
            int tmp = extras.getInt("user_id", 0);
            if (tmp != 0) {
                targetUserId = extras.getInt("user_id", 0);
            }
        }
        if (targetUserId != null){
            getUserFollowing(targetUserId);
        }
    }

    @Override
    protected void getAllControls() {
        rv = findViewById(R.id.recyclerItems);
        rv.setLayoutManager(new LinearLayoutManager(mainContext));
        rv.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void getKeyObject() {
    }

    @Override
    protected void populateUi() {
        addBackButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void configureListeners() {
    }

    public void displayList() {
        // Rebuilt from the singleton's current following list on every call, so it must run after
        // setFollowing.
        adapter = new FollowAdapter(mainContext,
                singleton.getFollowing(),
                enums.FollowType.Following,
                this,
                targetUserId == currentUser.getId(),
                client
        );
        rv.setAdapter(adapter);
    }

    public void getUserFollowing(Integer userId) {
        Call<List<FollowResponse>> call = client.getFollowing(userId.toString());
        call.enqueue(new Callback<List<FollowResponse>>() {

            @Override
            public void onResponse(Call<List<FollowResponse>> call, Response<List<FollowResponse>> response) {
                // Any status other than 200 or 201 leaves the stored list untouched and only shows
                // the snackbar.
                if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED) {
                    String strNumberRoutes = Integer.valueOf(response.body().size()).toString() + "\n" + UserFollowingActivity.this.getString(R.string.following_label_plural);
                    try {
                        // Passes true where the followers screen passes false. The stored list is
                        // what displayList reads next.
                        singleton.setFollowing(Utils.listOfFollowsToListOfFollowItems(response.body(), true));
                        // clear the reload flag
                        if (Utils.getPrefBoolean(mainContext, "reload-following")) {
                            Utils.putPref(mainContext, "reload-following", false);
                        }
                        displayList();
                    } catch (Exception e) {
                        // Conversion or display errors show the same message as a connection
                        // failure.
                        snackbarTop(R.string.profile_error_connectivity_followers, R.color.red_error);
                    }
                } else {
                    snackbarTop(R.string.profile_error_connectivity_followers, R.color.red_error);
                }
            }

            @Override
            public void onFailure(Call<List<FollowResponse>> call, Throwable t) {
                // Retrofit calls this when no HTTP response arrives or when the body cannot be
                // converted.
                snackbarTop(R.string.profile_error_connectivity_followers, R.color.red_error);
            }
        });
    }

}
