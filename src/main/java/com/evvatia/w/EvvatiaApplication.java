package com.evvatia.w;

import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.appsflyer.AppsFlyerLib;
import com.evvatia.w.firebase.FeatureFlagManager;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.utils.Utils;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.onesignal.OneSignal;
import com.squareup.picasso.PicassoProvider;

import javax.inject.Inject;

import dagger.hilt.android.HiltAndroidApp;
import timber.log.Timber;

/**
 * The application: Hilt_EvvatiaApplication builds the Dagger component and fills the fields below
 * (injecting featureFlagManager starts its Remote Config fetch), then the SDKs that nothing else
 * starts are set up here.
 */
@HiltAndroidApp
public class EvvatiaApplication extends Hilt_EvvatiaApplication implements Configuration.Provider {

    @Inject
    FeatureFlagManager featureFlagManager;

    @Inject
    RevenueCatRepository revenueCatRepository;

    @Inject
    HiltWorkerFactory workerFactory;

    @Override
    public void onCreate() {
        // the SDKs' init providers of the manifest start these on a device, but Robolectric runs no provider;
        // each call only sets up what is not set up yet
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        new PicassoProvider().attachInfo(this, null);
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        AndroidThreeTen.init(this);
        revenueCatRepository.configure();
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Utils.createChannel(getSystemService(NotificationManager.class));
        }
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
