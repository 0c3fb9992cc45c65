/*
 * Runs the login screen through the UiState held in LoginViewModel: the INITIAL choice view and
 * the SIGN_UP, SIGN_IN and FORGOT forms. setUiState shows the fields for a state and has the view
 * model recompute whether the main button may be enabled; every edit does the same. The main
 * button sends sign-in or password-reset requests through client, while SIGN_UP opens the terms
 * dialog and triggerRegister sends the registration. Email sign-in and Facebook share
 * loginCallback. Successful logins and registrations go through storeSession before leaving the
 * screen, and refusals go through showError.
 */
package com.evvatia.w.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.evvatia.w.MainActivity;
import com.evvatia.w.R;
import com.evvatia.w.comms.APIErrorResponse;
import com.evvatia.w.comms.AccessToken;
import com.evvatia.w.comms.LoginResponse;
import com.evvatia.w.comms.RefreshToken;
import com.evvatia.w.connection.AuthDeviceRegistrationActivity;
import com.evvatia.w.connection.AuthProvider;
import com.evvatia.w.connection.LoginViewModel;
import com.evvatia.w.connection.SignupPrivacyPolicyExtKt;
import com.evvatia.w.connection.SignupTermsAndConditionsExtKt;
import com.evvatia.w.connection.SignupUserInput;
import com.evvatia.w.connection.UiState;
import com.evvatia.w.entities_json.RegistrationResponse;
import com.evvatia.w.entities_json.SimpleMessageResult;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.filter.manager.GradeManager;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.utils.Utils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import java.util.Arrays;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign in, sign up, forgotten password and Facebook login. A new account goes on to the sign-up
 * steps (devices, email validation, newsletter, activities, warning); a login goes to the main
 * screen.
 */
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity {
    /**
     * Sent as the platform value on Facebook login and registration.
     */
    private static final String PLATFORM = "android";

    @Inject
    GradeManager gradeManager;
    @Inject
    RevenueCatRepository revenueCatRepository;
    @Inject
    CurrentUser currentUser;

    private LoginViewModel viewModel;
    /**
     * Created with the activity; loginWithFacebook registers its callback on it and passes it to
     * the login request.
     */
    private final CallbackManager facebookCallbackManager = CallbackManager.Factory.create();

    private View layoutChoice;
    private View layoutForm;
    private EditText txtName;
    private EditText txtEmail;
    private EditText txtPassword;
    private Button btnSignUp;
    private Button btnSignIn;
    private Button btnFacebook;
    private Button btnMainAction;
    private TextView btnForgotPassword;
    private TextView btnPrivacyPolicy;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base
        // onCreate runs.
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getKeyObject() {
        // Scoped to the activity through ViewModelProvider, so the same LoginViewModel and its
        // UiState survive a configuration change.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    protected void getAllControls() {
        layoutChoice = findViewById(R.id.layoutChoice);
        layoutForm = findViewById(R.id.layoutForm);
        txtName = findViewById(R.id.txtName);
        txtEmail = findViewById(R.id.txtEmail);
        txtPassword = findViewById(R.id.txtPassword);
        btnSignUp = findViewById(R.id.btnSignUp);
        btnSignIn = findViewById(R.id.btnSignIn);
        btnFacebook = findViewById(R.id.btnFacebook);
        btnMainAction = findViewById(R.id.btnMainAction);
        btnForgotPassword = findViewById(R.id.btnForgotPassword);
        btnPrivacyPolicy = findViewById(R.id.btnPrivacyPolicy);
        progress = findViewById(R.id.progress);
    }

    @Override
    protected void configureListeners() {
        btnSignUp.setOnClickListener(v -> setUiState(UiState.SIGN_UP));
        btnSignIn.setOnClickListener(v -> setUiState(UiState.SIGN_IN));
        btnForgotPassword.setOnClickListener(v -> setUiState(UiState.FORGOT));
        btnPrivacyPolicy.setOnClickListener(v -> SignupPrivacyPolicyExtKt.showPrivacyPolicyDialog(this));
        btnFacebook.setOnClickListener(v -> loginWithFacebook());
        btnMainAction.setOnClickListener(v -> onMainAction());

        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit in any of the three fields recomputes whether the main action may be
                // enabled.
                viewModel.computeActionState(userInput());
            }
        };
        txtName.addTextChangedListener(inputWatcher);
        txtEmail.addTextChangedListener(inputWatcher);
        txtPassword.addTextChangedListener(inputWatcher);
        // A null value counts as not allowed, so the button stays disabled until the view model
        // posts true.
        viewModel.getMainActionAllowed().observe(this, allowed -> btnMainAction.setEnabled(Boolean.TRUE.equals(allowed)));

        // Back leaves a form for the choice screen first; from there it closes the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (viewModel.getUiState() != UiState.INITIAL) {
                    setUiState(UiState.INITIAL);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void populateUi() {
        // Reapplies the state kept in the view model, so a recreated activity shows the same form.
        setUiState(viewModel.getUiState());
    }

    /**
     * Facebook hands back its token, which the server exchanges for the app's own tokens.
     */
    private void loginWithFacebook() {
        LoginManager loginManager = LoginManager.getInstance();
        // The callback is registered on each tap, just before the login request that will report
        // to it.
        loginManager.registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The profile may be null, and then null is sent as the name.
                Profile profile = Profile.getCurrentProfile();
                showProgress(true);
                // The Facebook token goes through loginCallback, the same handler that email
                // sign-in uses.
                client.getNewAccessTokenViaThirdParty(AuthProvider.FACEBOOK.socialId(),
                        result.getAccessToken().getToken(), PLATFORM,
                        profile != null ? profile.getName() : null).enqueue(loginCallback);
            }

            // A cancelled Facebook login leaves the screen as it was, with no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                snackbarTop(R.string.login_error_facebook, R.color.red_error);
            }
        });
        // Requests only the email and public_profile read permissions.
        loginManager.logInWithReadPermissions(this, facebookCallbackManager, Arrays.asList("email", "public_profile"));
    }

    /**
     * Email is shown in every form. FORGOT adds nothing else, SIGN_IN adds the password and
     * forgotten-password link, SIGN_UP adds the name, password and privacy link, and INITIAL hides
     * the form for the choice view and leaves the button text unchanged.
     */
    private void setUiState(UiState state) {
        viewModel.setUiState(state);
        layoutChoice.setVisibility(state == UiState.INITIAL ? View.VISIBLE : View.GONE);
        layoutForm.setVisibility(state == UiState.INITIAL ? View.GONE : View.VISIBLE);
        txtName.setVisibility(state == UiState.SIGN_UP ? View.VISIBLE : View.GONE);
        btnPrivacyPolicy.setVisibility(state == UiState.SIGN_UP ? View.VISIBLE : View.GONE);
        txtPassword.setVisibility(state == UiState.SIGN_UP || state == UiState.SIGN_IN ? View.VISIBLE : View.GONE);
        btnForgotPassword.setVisibility(state == UiState.SIGN_IN ? View.VISIBLE : View.GONE);
        if (state == UiState.SIGN_UP) {
            btnMainAction.setText(R.string.signup_action);
        } else if (state == UiState.SIGN_IN) {
            btnMainAction.setText(R.string.login_action);
        } else if (state == UiState.FORGOT) {
            btnMainAction.setText(R.string.forgot_password_send);
        }
        // Recomputed on every switch, because the state changes while the typed text stays the
        // same.
        viewModel.computeActionState(userInput());
    }

    private SignupUserInput userInput() {
        // Only the email is trimmed here; triggerRegister trims the name, and the password is
        // always sent exactly as typed.
        return new SignupUserInput(txtName.getText().toString(), txtEmail.getText().toString().trim(),
                txtPassword.getText().toString());
    }

    private void onMainAction() {
        hideKeyboard();
        switch (viewModel.getUiState()) {
            case SIGN_UP:
                // Registration starts once the terms are accepted.
                SignupTermsAndConditionsExtKt.showTermsAndConditionsDialog(this);
                break;
            case SIGN_IN:
                // Showing progress also disables the main button, so another tap cannot send a
                // second request until the response arrives.
                showProgress(true);
                SignupUserInput input = userInput();
                client.getNewAccessToken(input.getEmail(), input.getPassword()).enqueue(loginCallback);
                break;
            case FORGOT:
                resetPassword();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the account with the entered name, email and password, in the app's language.
     */
    public void triggerRegister() {
        // Reads the fields at call time, so it uses whatever is typed when registration starts.
        SignupUserInput input = userInput();
        String language = Utils.getLanguageFromContext(this);
        showProgress(true);
        // The app's language fills both language arguments of register.
        client.register(input.getName().trim(), input.getEmail(), input.getPassword(), PLATFORM, language, language)
                .enqueue(new Callback<RegistrationResponse>() {
                    @Override
                    public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                        showProgress(false);
                        RegistrationResponse body = response.body();
                        // Success needs a 2xx status, a body and an access token; anything else
                        // falls to showError with the sign-up text.
                        if (response.isSuccessful() && body != null && body.getAccessToken() != null) {
                            storeSession(body.getAccessToken(), body.getRefreshToken(), body.getUser());
                            // A new account goes on to device registration rather than the main
                            // screen, and this screen closes.
                            AuthDeviceRegistrationActivity.show(LoginActivity.this);
                            finish();
                        } else {
                            showError(response, R.string.signup_error);
                        }
                    }

                    @Override
                    public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                        showProgress(false);
                        snackbarTop(R.string.general_connectivity_error, R.color.red_error);
                    }
                });
    }

    /**
     * Shared by email sign-in and Facebook login. It is set when the activity is built, before any
     * click can use it.
     */
    private final Callback<LoginResponse> loginCallback = new Callback<LoginResponse>() {
        @Override
        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
            showProgress(false);
            LoginResponse body = response.body();
            // As with registration, a missing body or access token counts as a failed login even
            // when the status is 2xx.
            if (response.isSuccessful() && body != null && body.getAccessToken() != null) {
                storeSession(body.getAccessToken(), body.getRefreshToken(), body.getUser());
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the
                // main screen does not return to login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                showError(response, R.string.login_error);
            }
        }

        @Override
        public void onFailure(Call<LoginResponse> call, Throwable t) {
            showProgress(false);
            snackbarTop(R.string.general_connectivity_error, R.color.red_error);
        }
    };

    private void resetPassword() {
        showProgress(true);
        // Only the trimmed email is sent.
        client.resetPassword(userInput().getEmail()).enqueue(new Callback<SimpleMessageResult>() {
            @Override
            public void onResponse(Call<SimpleMessageResult> call, Response<SimpleMessageResult> response) {
                showProgress(false);
                if (response.isSuccessful()) {
                    Utils.showTopSnackbar(mainView, mainContext, R.string.forgot_password_sent, R.color.greenSuccess);
                    // After the mail is sent, the form switches to sign in with the email still
                    // filled in.
                    setUiState(UiState.SIGN_IN);
                } else {
                    showError(response, R.string.forgot_password_error);
                }
            }

            @Override
            public void onFailure(Call<SimpleMessageResult> call, Throwable t) {
                showProgress(false);
                snackbarTop(R.string.general_connectivity_error, R.color.red_error);
            }
        });
    }

    /**
     * Keeps the tokens and the user, so the rest of the app (token interceptor, refresh, profile)
     * finds the session. Expiries are in seconds.
     */
    private void storeSession(AccessToken accessToken, RefreshToken refreshToken, User user) {
        // The logged-in flag and the access token with its expiry are always written; the refresh
        // data and user fields depend on what the server returned.
        Utils.putPref(this, CurrentUser.OAUTH_LOGGEDIN, true);
        Utils.putPref(this, CurrentUser.OAUTH_ACCESS_TOKEN, accessToken.getToken());
        Utils.putPref(this, CurrentUser.KEY_OAUTH_TOKEN_EXPIRES_TIMESTAMP, Long.valueOf(accessToken.getExpires()));
        // Without a refresh token, any refresh token and expiry stored before are left as they
        // were.
        if (refreshToken != null) {
            Utils.putPref(this, CurrentUser.OAUTH_REFRESHTOKEN, refreshToken.getToken());
            Utils.putPref(this, CurrentUser.OAUTH_REFRESH_EXPIRES, Long.valueOf(refreshToken.getExpires()));
        }
        // With no user, CurrentUser keeps its old fields and revenueCatRepository is not logged
        // in; the avatar URL is set only when an avatar came back.
        if (user != null) {
            currentUser.setId(user.getId());
            currentUser.setUuid(user.getUuid());
            currentUser.setEmail(user.getEmail());
            currentUser.setDisplayName(user.getDisplayName());
            if (user.getAvatar() != null) {
                currentUser.setAvatarUrl(user.getAvatar().getUrl());
            }
            // The numeric id is passed as text, so an id of 42 is sent as "42".
            revenueCatRepository.javaCompatibleLogin(String.valueOf(user.getId()), user.getUuid(),
                    user.getEmail(), user.getDisplayName());
        }
        // Runs for every stored session, with or without a user.
        currentUser.setJustLoggedIn(true);
        gradeManager.fetchAllData(null);
    }

    /**
     * Shows the server's message for a refused request, or the given text when it sent none.
     */
    private void showError(Response<?> response, int fallbackMessage) {
        // Reads the error body as APIErrorResponse JSON. Any exception while parsing, a null
        // result or a missing message falls back to the fixed text.
        String message = null;
        try {
            if (response.errorBody() != null) {
                APIErrorResponse error = new Gson().fromJson(response.errorBody().charStream(), APIErrorResponse.class);
                message = error != null ? error.getMessage() : null;
            }
        } catch (Exception e) {
            message = null;
        }
        if (message != null) {
            Utils.showTopSnackbar(mainView, mainContext, message, R.color.red_error);
        } else {
            snackbarTop(fallbackMessage, R.color.red_error);
        }
    }

    /**
     * Showing progress disables the main button, and hiding it enables the button again.
     */
    private void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        btnMainAction.setEnabled(!show);
    }
}
