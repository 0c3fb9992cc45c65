/*
 * Startup screen that writes default preferences, captures any Firebase dynamic link, and then
 * routes the user onward. A user marked as previously logged in gets a token refresh, and its
 * result comes back through the AuthUIActions callbacks. Anyone else goes straight to login. Both
 * callbacks open the main screen when the stored login flag is set, so a failed refresh still
 * leads to main, after an error snackbar.
 */
package com.evvatia.w.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.evvatia.w.R;
import com.evvatia.w.auth.AuthNavigationService;
import com.evvatia.w.auth.AuthPreferencesRepository;
import com.evvatia.w.auth.AuthTokenRefreshManager;
import com.evvatia.w.auth.AuthUIActions;
import com.evvatia.w.repository.user.DynamicLinks;
import com.evvatia.w.utils.Utils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class SplashActivity extends Hilt_SplashActivity implements AuthUIActions {
    @Inject
    AuthNavigationService authNavigationService;

    @Inject
    AuthPreferencesRepository authPreferencesRepository;

    @Inject
    AuthTokenRefreshManager authTokenRefreshManager;

    protected void onCreate(Bundle savedInstanceState) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);

        // Defaults are written only when the key is missing, so earlier choices are kept. All
        // three temperature defaults depend on "monitor_temperature" alone: if that key exists and
        // the other two do not, they stay unset.
        if (!Utils.prefExists(getApplicationContext(), "language_choice")){
            Utils.putPref(getApplicationContext(), "language_choice", Utils.getLanguageFromContext(getApplicationContext()));
        }

        if (!Utils.prefExists(getApplicationContext(), "monitor_temperature")){
            Utils.putPref(getApplicationContext(), "monitor_temperature", false);
            Utils.putPref(getApplicationContext(), "temperature_threshold", "2");
            Utils.putPref(getApplicationContext(), "monitor_duration", "3");
        }
        // Hide the action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The link lookup is asynchronous, so its listener can run after the navigation below has
        // already started.
        readDynamicLinks();

        // Auth-specific redirection based on login status
        if (authPreferencesRepository.isUserPreviouslyLoggedIn()) {
            authTokenRefreshManager.refreshTokenAtAppStart(this, this);
        }
        else {
            authNavigationService.loadLogin(0);
        }
    }

    private void readDynamicLinks(){
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // When the launch carries no dynamic link, the data is null and nothing is
                        // stored.
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();

                            DynamicLinks.setFirebaseDynamicLink(deepLink);
                        }

                    }
                });
    }

    @Override
    public void onTokenRefreshSuccess(){
        authNavigationService.loadMain(400);
    }

    @Override
    public void onTokenRefreshFailure(boolean isNetworkConnected){
        // The snackbar is wrapped so that a missing container view or a display error cannot stop
        // the navigation below it.
        try {
            Utils.showDefaultSnackbar(findViewById(R.id.container), this, R.string.token_error_general, R.color.red_error, R.color.white);
        }catch (Exception e){
            Timber.e(e, "error in snack bar display onTokenRefreshFailure");
        }

        if (authPreferencesRepository.isUserPreviouslyLoggedIn()) {
            authNavigationService.loadMain(400);
        }
        else {
            authNavigationService.loadLogin(400);
        }
    }
}
