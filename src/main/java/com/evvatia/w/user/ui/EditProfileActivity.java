/*
 * Lets the user edit their display name, email and location and send them to the server. onCreate
 * loads the current values from CurrentUser into three text fields, and any key press in them
 * enables the save menu item. Saving disables that item, shows a progress bar and calls
 * ApiClient.updateProfile asynchronously. On a 200 or 201 reply, the returned user's fields are
 * written back to CurrentUser and the screen closes. Any other status, or a failed call,
 * re-enables saving and hides the progress bar. getAllControls looks up the views and populateUi
 * adds the back button, both as overrides of the base class.
 */
package com.evvatia.w.user.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.evvatia.w.R;
import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends Hilt_EditProfileActivity {

    private ProgressBar progress;
    private EditText txtName;
    private EditText txtEmail;
    private EditText txtLocation;

    @Inject
    ApiClient client;

    @Inject
    CurrentUser currentUser;

    private MenuItem saveButton;

    private List<String> currentErrors = new ArrayList<>();

    /**
     * When a suggestion is picked, it is copied into the location field and the keyboard is
     * hidden. Saving is then enabled only if both name and location are non-empty.
     */
    private AdapterView.OnItemClickListener onRouteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String text = (String) parent.getItemAtPosition(position);
            txtLocation.setText(text);

            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);

            boolean isValid = formIsValid();

            if (isValid) {
                saveButton.setEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, and the text fields are used just after
        // it without a lookup in this method, so they must already be assigned by then.
        setContentView(R.layout.activity_edit_profile);
        super.onCreate(savedInstanceState);

        String name = currentUser.getDisplayName();
        String location = currentUser.getUserLocation();
        String email = currentUser.getEmail();

        txtName.setText(name);
        txtEmail.setText(email);
        txtLocation.setText(location);

        // Any key event, even one that changes nothing, enables saving. Returning false still lets
        // the field handle the key itself.
        txtName.setOnKeyListener((v, keyCode, event) -> {
            saveButton.setEnabled(true);
            return false;
        });

        txtEmail.setOnKeyListener((v, keyCode, event) -> {
            saveButton.setEnabled(true);
            return false;
        }

        );

        txtLocation.setOnKeyListener((v, keyCode, event) -> {
            saveButton.setEnabled(true);
            return false;
        });

        hideKeyboard();
    }

    /**
     * These empty overrides mean this screen does no work in these base-class hooks.
     */
    @Override
    protected void getKeyObject() {
    }

    @Override
    protected void populateUi() {
        addBackButton();
    }

    @Override
    protected void configureListeners() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_outing, menu);
        // Keeps the menu's first item as the save button, so the key listeners and saveProfile can
        // toggle it; it starts out enabled.
        saveButton = menu.getItem(0);
        saveButton.setEnabled(true);
        saveButton.setOnMenuItemClickListener(item -> {
            saveProfile();
            // Returning false lets the click continue to onOptionsItemSelected, which consumes
            // action_save without saving again.
            return false;
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            // Saving has already been started by the item's own click listener, so this only marks
            // the event as handled.
            return true;
        }
        if (id == android.R.id.home) {
            // The up arrow closes the screen without saving any edits.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when both name and location are non-empty; email is not checked. For
     * example, a three-character name with an empty location gives false.
     */
    private boolean formIsValid() {
        currentErrors.clear();

        if (txtName.getText().length() == 0) {
            return false;
        }

        if (txtLocation.getText().length() == 0) {
            return false;
        }
        return true;
    }

    @Override
    protected void getAllControls() {
        // Looks up the form views. The save item is not among them because it exists only once the
        // options menu is created.
        progress = findViewById(R.id.progressBar);
        txtName = findViewById(R.id.txtName);
        txtLocation = findViewById(R.id.txtLocation);
        txtEmail = findViewById(R.id.txtEmailEditText);
    }

    private void saveProfile() {
        // Gives immediate feedback, then disables the save item so a second tap cannot send
        // another request while this one is in flight.
        snackbarTop(R.string.edit_profile_saving, R.color.snackBarBlue);

        saveButton.setEnabled(false);
        progress.setVisibility(View.VISIBLE);

        // Values are read as strings, so empty fields are sent as empty strings rather than null.
        String name = txtName.getText().toString();
        String email = txtEmail.getText().toString();
        String location = txtLocation.getText().toString();

        // The request runs asynchronously. The callback either closes the screen or restores the
        // button and the progress bar.
        client.updateProfile(name, email, location).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                int status = response.code();

                // Only 200 and 201 count as success. Any other code, such as 400 or 500, takes the
                // error branch and lets the user try again.
                if (status == 200 || status == 201) {
                    Utils.showShortSnackbar(mainView, mainContext, R.string.edit_profile_saved, R.color.snackBarBlue);

                    User user = response.body();

                    // The server's copy of the user, not the typed text, is what gets stored
                    // locally.
                    currentUser.setUserLocation(user.getLocation());
                    currentUser.setDisplayName(user.getDisplayName());
                    currentUser.setEmail(user.getEmail());

                    // The screen closes only after the local user has been updated.
                    finish();
                } else {
                    snackbarTop(R.string.edit_profile_save_error, R.color.red_error);
                    saveButton.setEnabled(true);
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // A failed call, whether from the network or from reading the reply, is handled
                // like a bad status: an error snackbar, saving re-enabled and the progress bar
                // hidden.
                snackbarTop(R.string.edit_profile_save_error, R.color.red_error);
                saveButton.setEnabled(true);
                progress.setVisibility(View.GONE);
            }
        });
    }
}
