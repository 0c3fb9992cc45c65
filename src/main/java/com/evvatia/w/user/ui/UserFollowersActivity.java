/*
 * Fetches the followers of the user given by the intent extra user_id and lists them in a
 * RecyclerView. onCreate reads the id and starts an asynchronous Retrofit call. On a 200 or 201
 * reply, the followers are converted and stored in the shared ObjectSingleton, and displayList
 * then builds a FollowAdapter from that stored list. Any other outcome shows an error snackbar.
 */
package com.evvatia.w.user.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatia.w.R;
import com.evvatia.w.activities.BaseActivity;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.entities_json.FollowResponse;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.shared.ObjectSingleton;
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
Shows the users that follow the given user. The adapter is told whether the list belongs to the current user.
 */

@AndroidEntryPoint
public class UserFollowersActivity extends Hilt_UserFollowersActivity {

    /**
     * Package-visible so that UserFollowersActivity_MembersInjector, in the same package, can
     * assign it directly.
     */
    @Inject
    ObjectSingleton singleton;
    @Inject
    ApiClient client;
    @Inject
    CurrentUser currentUser;

    private FollowAdapter adapter;
    private RecyclerView rv;
    /**
     * Stays null unless a non-zero user_id extra is read.
     */
    private Integer targetUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that R.id.recyclerItems exists when getAllControls looks it
        // up.
        setContentView(R.layout.activity_user_followers);
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // A missing extra and an explicit 0 both read as 0, so no request is made and no
            // adapter is ever set. A user_id of 42 instead leads to getFollowers("42").
            int tmp = extras.getInt("user_id", 0);
            if (tmp != 0){
                targetUserId = extras.getInt("user_id", 0); // from there I can obtain all followers
            }
        }
        if (targetUserId != null){
            getUserFollowers(targetUserId);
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

    public void displayList(){
        // Rebuilt on each call from the list the singleton holds at that moment, so it has to run
        // after setFollowers.
        adapter = new FollowAdapter(mainContext, singleton.getFollowers(),
                enums.FollowType.Follower,
                this,
                targetUserId == currentUser.getId(),
                client
        );
        rv.setAdapter(adapter);
    }
    
    public void getUserFollowers(Integer userId){
        Call<List<FollowResponse>> call = client.getFollowers(userId.toString());
        call.enqueue(new Callback<List<FollowResponse>>() {

            @Override
            public void onResponse(Call<List<FollowResponse>> call, Response<List<FollowResponse>> response) {
                // Any other status, such as 404, leaves the stored followers untouched and only
                // shows the snackbar.
                if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED){
                    String strNumberRoutes =  Integer.valueOf(response.body().size()).toString() + "\n" + UserFollowersActivity.this.getString(R.string.follower_label_plural);
                    try{
                        // Stored first because displayList reads the followers back from the
                        // singleton.
                        singleton.setFollowers(Utils.listOfFollowsToListOfFollowItems(response.body(), false ));
                        // clear the reload flag
                        if (Utils.getPrefBoolean(mainContext, "reload-followers")){
                            // Prefs are written only when the flag was on.
                            Utils.putPref(mainContext, "reload-followers", false );
                        }
                        displayList();
                    }catch(Exception e ){
                        // A conversion or display error is logged and the error snackbar is shown.
                        e.printStackTrace();
                        snackbarTop(R.string.profile_error_connectivity_followers, R.color.red_error );
                    }
                    }else{
                        snackbarTop(R.string.profile_error_connectivity_followers, R.color.red_error );
                    }
                }

                @Override
                public void onFailure(Call<List<FollowResponse>> call, Throwable t) {
                    // Retrofit calls this when no HTTP response arrives or when the body cannot be
                    // converted.
                    snackbarTop(R.string.profile_error_connectivity_followers, R.color.red_error );
                }
        });
    }

}
