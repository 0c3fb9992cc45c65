/*
 * Hooks dependency injection into TrackingActivity: the constructor registers a listener that
 * calls inject() once the activity has a context, and inject() fills the activity's fields from
 * its component.
 */
package com.evvatia.w.tracking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TrackingActivity extends BaseActivity {

    /**
     * Guards inject() so the fields are filled only once, even if inject() is reached again from
     * the listener or a subclass.
     */
    private boolean injected = false;

    Hilt_TrackingActivity() {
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
            injected = true;
            ((TrackingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTrackingActivity(UnsafeCasts.<TrackingActivity>unsafeCast(this));
        }
    }
}
