/*
 * Injects the search activity's fields exactly once. The constructor registers a context-available
 * listener that calls inject(), so injection happens while the activity is being created, and the
 * injected flag turns any later inject() call into a no-op.
 */
package com.evvatia.w.activities.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SearchListActivity extends BaseCompatActivity {

    private boolean injected = false;

    Hilt_SearchListActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call returns without
            // injecting twice.
            injected = true;
            ((SearchListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectSearchListActivity((SearchListActivity) UnsafeCasts.<SearchListActivity>unsafeCast(this));
        }
    }
}
