/*
 * Shows the notifications cached under "last_notification_content" as a list and opens a matching
 * screen when a row is tapped. onCreate sets the layout before super.onCreate. It then loads the
 * cache through getNotifications and displayFeed into the outings field, which the click listener
 * later reads by row position. The tap is routed by the outing's actionType: route creation,
 * completed-outing events, or a user follow.
 */
package com.evvatia.w.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvatia.w.R;
import com.evvatia.w.adapters.NotificationAdapter;
import com.evvatia.w.entities.Outing;
import com.evvatia.w.entities_json.OutingResponse;
import com.evvatia.w.route.ui.RouteDetailActivity;
import com.evvatia.w.user.ui.UserProfileActivity;
import com.evvatia.w.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseLoggedActivity {

    private ListView lstSearchResults;
    /**
     * Shared by displayFeed, which fills it, and the click listener, which reads it by position.
     * The adapter is built on this same list, so list positions match row positions.
     */
    private List<Outing> outings = new ArrayList<Outing>();
    private NotificationAdapter adapter;

    @Override
    protected void getAllControls() {
        lstSearchResults = (ListView)findViewById(R.id.lstSearchResults);

    }

    @Override
    protected void configureListeners() {

    }

    @Override
    protected void populateUi() {
        addBackButton();
    }

    protected void onCreate(Bundle savedInstanceState) {
        this.eventDescription = "Open notifications";
        setContentView(R.layout.activity_notification);
        super.onCreate(savedInstanceState);

        // The list is read from the cache only here. onResume only calls super, so coming back to
        // this screen does not reload it.
        getNotifications();



        lstSearchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Any exception while looking up or opening an entry is printed and the tap is
                // ignored. Examples are a null actionType, which makes equals throw, or a position
                // outside outings.
                try {
                    Outing outing = outings.get(position);

                    if (singleton.getFeedCache() == null){
                        Utils.listOfObjectsToListOfOutings(Utils.getListOfJsonObjectsFromCacheByName(mainContext, "last_feed_content"));
                    }

                    Intent detailIntent;

                    if (outing.actionType.equals("create.route")){
                        detailIntent = new Intent(mainContext, RouteDetailActivity.class);
                    }else{
                        detailIntent = new Intent(mainContext, OutingDetailActivity.class);
                    }

                    // "create.route" opens the route screen with routeId and false, then returns.
                    // The three completed-outing types open OutingDetailActivity with completedId
                    // as "outing_id", and "comment.completed" also sets "load_comments".
                    // "follow.user" opens UserProfileActivity with "user_id", and any other
                    // actionType does nothing.
                    if (outing.actionType.equals("create.route")){
                        RouteDetailActivity.Companion.show(NotificationActivity.this, outing.routeId, false);
                        return;
                    }else if (outing.actionType.equals("like.completed")
                            || outing.actionType.equals("create.completed")
                            || outing.actionType.equals("comment.completed")){
                        // Stores the tapped outing in the shared singleton, which is where
                        // OutingCommentActivity reads its outing from.
                        singleton.setOuting(outing);
                        detailIntent.putExtra("outing_id", outing.completedId);
                        if (outing.actionType.equals("comment.completed")){
                            detailIntent.putExtra("load_comments", true);
                        }
                        startActivity(detailIntent);
                    }else if (outing.actionType.equals("follow.user")){
                        Intent userIntent = new Intent(mainContext, UserProfileActivity.class);
                        userIntent.putExtra("user_id", outing.userId);
                        startActivity(userIntent);
                        return;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Converts each response through Utils.getOutingFromOutingResponse and appends it to outings.
     * An entry that throws is printed and skipped, so ten inputs with one bad entry give nine
     * rows. Each call creates a new adapter.
     */
    private void displayFeed(List<OutingResponse> lstOutings){

        for(OutingResponse data : lstOutings){
            try {
                Outing toadd = Utils.getOutingFromOutingResponse(mainContext, data);

                outings.add(toadd);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        adapter = new NotificationAdapter(mainContext, outings);
        lstSearchResults.setAdapter(adapter);

    }

    /**
     * Clears outings first so that calling this again replaces the entries instead of duplicating
     * them.
     */
    private void getNotifications(){
        outings.clear();

        displayFeed(Utils.listOfObjectsToListOfOutings(
                Utils.getListOfJsonObjectsFromCacheByName(
                        mainContext, "last_notification_content")));


    }

    @Override
    protected void getKeyObject() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The home (up) button finishes the activity, and every other item is passed to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
