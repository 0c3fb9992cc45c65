package com.evvatia.w.activities;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * A back-arrow screen whose action bar shows no title.
 */
@AndroidEntryPoint
public abstract class BackButtonBlankTitleActivity extends Hilt_BackButtonBlankTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
    }
}
