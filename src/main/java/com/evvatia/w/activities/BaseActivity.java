package com.evvatia.w.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;

import com.evvatia.w.comms.ApiClient;
import com.evvatia.w.shared.ObjectSingleton;
import com.evvatia.w.utils.Utils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Base for the older screens. Subclasses may set their content view before super.onCreate; once
 * created, this reads the screen's key object, looks up its controls, wires the listeners and fills
 * the UI, in that order, then logs eventDescription if a subclass set one.
 */
@AndroidEntryPoint
public abstract class BaseActivity extends Hilt_BaseActivity {
    protected final String TAG = getClass().getSimpleName();

    @Inject
    protected ApiClient client;
    @Inject
    protected ObjectSingleton singleton;

    protected Context mainContext;
    protected View mainView;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected String eventDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself, so screens can be started from it without NEW_TASK.
        mainContext = this;
        mainView = findViewById(android.R.id.content);

        getKeyObject();
        getAllControls();
        configureListeners();
        populateUi();

        if (eventDescription != null) {
            Utils.logEvent(this, eventDescription);
        }
    }

    /** Reads what the screen shows (extras, shared objects) before the controls are looked up. */
    protected abstract void getKeyObject();

    protected abstract void getAllControls();

    protected abstract void configureListeners();

    protected abstract void populateUi();

    /** Logs a user action of this screen as an analytics event. */
    protected void log(String description) {
        Utils.logEvent(this, description);
    }

    /** Shows the Up arrow; the subclass handles android.R.id.home itself. */
    protected void addBackButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void hideKeyboard() {
        View focused = getCurrentFocus();
        View view = focused != null ? focused : mainView;
        if (view == null)
            return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void snackbarTop(int message, int colour) {
        Utils.showTopSnackbar(mainView, mainContext, message, colour);
    }
}
