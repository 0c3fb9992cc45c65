/*
 * Lists the comments for the outing held in the shared singleton and lets the user post a new one.
 * onCreate reads the outing from singleton.getOuting(), so it must be set before this screen
 * starts. getComments fetches the comments for its completedId and replaces the adapter on each
 * 200 or 201 response. The send action on the keyboard calls sendComment, which posts the text
 * and, on success, reloads the list, clears the field, hides the keyboard and stores a comment
 * count.
 */
package com.evvatia.w.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.evvatia.w.R;
import com.evvatia.w.adapters.OutingCommentAdapter;
import com.evvatia.w.entities.Outing;
import com.evvatia.w.entities_json.OutingComment;
import com.evvatia.w.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutingCommentActivity extends BaseLoggedActivity {

    private ListView lstSearchResults;
    private EditText txtCommentEdit;
    private Outing outing;
    private OutingCommentAdapter adapter;

    @Override
    protected void getAllControls() {
        lstSearchResults = (ListView)findViewById(R.id.lstSearchResults);
        txtCommentEdit = (EditText)findViewById(R.id.txtCommentEdit);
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
        setContentView(R.layout.activity_outing_comments);
        super.onCreate(savedInstanceState);

        // If the singleton holds no outing, outing is null and the getComments call that follows
        // throws when it reads completedId.
        outing = singleton.getOuting();

        getComments();

        // Returns true for every action, so the keyboard action is always consumed. Only
        // IME_ACTION_SEND or IME_ACTION_UNSPECIFIED sends the comment and logs the event.
        txtCommentEdit.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED){
                sendComment();
                Utils.logEvent(mainContext, "Comment on an outing");
                return true;
            }
            return true;
        });
    }

    @Override
    protected void getKeyObject() {

    }



    private void sendComment(){
        String comment = txtCommentEdit.getText().toString();

        // Removing the spaces rejects input made only of spaces: "   " becomes "" and nothing is
        // sent. Tabs and newlines are not removed, so input made only of those still passes.
        if (comment.replace(" ", "").equals("")){
            return;
        }

        if(comment.length() > 0){

            // completedId is boxed to Integer and turned into its decimal string before the
            // request is sent.
            client.sendComment(Integer.valueOf(outing.completedId).toString(),
                    comment).enqueue(new Callback<OutingComment>() {
                @Override
                public void onResponse(Call<OutingComment> call, Response<OutingComment> response) {
                    int responseCode = response.code();
                    // Only 200 and 201 count as success. Any other code leaves the text and the
                    // list as they are, with no message, while a transport failure shows a red
                    // snackbar.
                    if (responseCode == 200 || responseCode == 201){
                        getComments();
                        txtCommentEdit.setText("");

                        hideKeyboard();

                        if (adapter != null){
                            // getComments is asynchronous, so the adapter here still holds the
                            // list from before the post. Adding 1 counts the new comment: with 4
                            // rows shown, 5 is stored.
                            Utils.putPref(mainContext, "comments-count", adapter.getCount() + 1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<OutingComment> call, Throwable t) {
                    snackbarTop(R.string.general_connectivity_error, R.color.red_error);
                }
            });
        }
    }

    private void displayComments(List<OutingComment> comments){
        adapter = new OutingCommentAdapter(mainContext, comments);
        lstSearchResults.setAdapter(adapter);
    }

    /**
     * Each successful response builds a new adapter from the response body. On failure nothing
     * happens, so the list already shown stays.
     */
    private void getComments(){
        client.getCommentsForOuting(Integer.valueOf(outing.completedId).toString())
                .enqueue(new Callback<List<OutingComment>>() {
            @Override
            public void onResponse(Call<List<OutingComment>> call, Response<List<OutingComment>> response) {
                int responseCode = response.code();

                if (responseCode == 200 || responseCode == 201){
                    List<OutingComment> responseComments = response.body();
                    displayComments(responseComments);
                }
            }

            @Override
            public void onFailure(Call<List<OutingComment>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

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
