package com.evvatia.w.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

/**
 * Base for screens reached from another one: the action bar shows the Up arrow, which goes back.
 */
public abstract class BackBaseActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
