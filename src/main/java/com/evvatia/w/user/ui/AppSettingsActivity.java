/*
 * Shows the app settings screen and wires each row to its action: editing the profile, viewing
 * connected devices, contacting support, reading the terms and the privacy policy, deleting the
 * account, restoring purchases and logging out. onCreate looks up the views, fills in the version
 * label and attaches the click listeners. Of the two injected repositories, the RevenueCat one is
 * used only for restoring and the Aurora one only for logout. Restoring shows a progress dialog
 * until the repository reports back, then an alert with the outcome. Logging out asks for
 * confirmation, clears the linked sessions and the stored user prefs, and restarts at the login
 * screen in a fresh task.
 */
package com.evvatia.w.user.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.login.LoginManager;
import com.revenuecat.purchases.Purchases;
import com.evvatia.w.R;
import com.evvatia.w.account.DeleteAccountActivity;
import com.evvatia.w.activities.LoginActivity;
import com.evvatia.w.common.ui.fragments.ProgressDialogFragment;
import com.evvatia.w.connection.SignupTermsAndConditionsExtKt;
import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.revenuecat.RevenueCatOnRestoreCompleted;
import com.evvatia.w.revenuecat.RevenueCatRepository;
import com.evvatia.w.user.repository.AuroraRepository;
import com.evvatia.w.user.ui.devices.AccountDevicesActivity;
import com.evvatia.w.utils.Utils;

import javax.inject.Inject;

public class AppSettingsActivity extends Hilt_AppSettingsActivity {

	private TextView btnProfile;
	private TextView btnTCs;
	private TextView btnPrivacyPolicy;
	private TextView btnLogout;
	private TextView btnSupport;
	private TextView btnConnectedDevices;
	private TextView btnDeleteAccount;
	private TextView btnRestorePurchases;

	private TextView txtVersionName;

	/**
	 * Used only by the restore-purchases button, which hands it a completion callback.
	 */
	@Inject
	RevenueCatRepository revenueCatRepository;

	/**
	 * Used only on a confirmed logout, to call disconnectIphigenie before the other sign-out
	 * steps.
	 */
	@Inject
	AuroraRepository auroraRepository;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_settings);

		// Both calls dereference getSupportActionBar() directly, so the activity's theme has to
		// provide an action bar or onCreate throws.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);

		btnProfile = findViewById(R.id.btnProfile);
		btnTCs = findViewById(R.id.btnTCs);
		btnPrivacyPolicy = findViewById(R.id.btnPrivacyPolicy);
		btnLogout = findViewById(R.id.btnLogout);
		btnSupport = findViewById(R.id.btnContactSupport);
		btnConnectedDevices = findViewById(R.id.btnDevices);
		btnDeleteAccount = findViewById(R.id.btnDeleteAccount);

		btnRestorePurchases = findViewById(R.id.btnRestorePurchases);

		txtVersionName = findViewById(R.id.versionNameTxt);
		try {
			// The package info is read twice to join versionName and versionCode, giving a label
			// of the form versionName, then " build ", then versionCode.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName
					+ " build " + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			String versionText = "" + version;
			txtVersionName.setText(versionText);
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the label keeps the text the layout gave it and the
			// rest of the screen still sets up.
			e.printStackTrace();
		}

		btnSupport.setOnClickListener(view -> Utils.contextSupport(AppSettingsActivity.this));
		btnProfile.setOnClickListener(view -> startActivity(new Intent(AppSettingsActivity.this, EditProfileActivity.class)));
		btnConnectedDevices.setOnClickListener(view ->
				AccountDevicesActivity.Companion.show(AppSettingsActivity.this));

		btnRestorePurchases.setOnClickListener(view ->  {
			// The progress dialog appears before the request starts and stays up until the
			// completion callback dismisses it.
			final ProgressDialogFragment progressFragment = new ProgressDialogFragment();
			progressFragment.show(getSupportFragmentManager(), ProgressDialogFragment.Companion.getPROGRESS_DIALOG_TAG());

			// The repository calls this with the restore outcome. It first dismisses the progress
			// dialog, then picks the title and message that match success or failure.
			RevenueCatOnRestoreCompleted onRestoreCompleted = restoreWasSuccessful -> {
				progressFragment.dismiss();

				final String title, message;
				if (restoreWasSuccessful) {
					title = getString(R.string.restore_completed);
					message = getString(R.string.restore_completed_with_success);
				} else {
					title = getString(R.string.restore_failed);
					message = getString(R.string.restore_failed_description);
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(AppSettingsActivity.this);
				builder.setTitle(title)
						.setMessage(message)
						.setNegativeButton(getString(R.string.ef_ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										// OK only closes the alert; no further action follows a
										// restore.
										dialog.dismiss();
									}
								});
				builder.create().show();
			};
			// The callback is fully built first so it can be handed to the repository here.
			revenueCatRepository.restoreTransactions(onRestoreCompleted);
		});

		btnTCs.setOnClickListener(view -> showTerms());
		btnPrivacyPolicy.setOnClickListener(view -> showPrivacyPolicy());
		btnLogout.setOnClickListener(view -> showLogoutDialog());
		btnDeleteAccount.setOnClickListener(view -> startActivity(new Intent(AppSettingsActivity.this, DeleteAccountActivity.class)));
	}

	private void showTerms() {
		SignupTermsAndConditionsExtKt.showTerms(this);
	}

	private void showPrivacyPolicy() {
		SignupTermsAndConditionsExtKt.showPrivacyPolicy(this);
	}

	private void showLogoutDialog() {
		// Wraps the activity in the dialogEULA style, so this confirmation dialog takes that theme
		// instead of the activity's own.
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(AppSettingsActivity.this, R.style.dialogEULA));
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Logout order: disconnect through the Aurora repository, sign out of Facebook
				// login and RevenueCat, delete the stored user prefs, then open the login screen.
				auroraRepository.disconnectIphigenie(AppSettingsActivity.this);
				LoginManager.getInstance().logOut();

				Purchases.getSharedInstance().logOut();
				CurrentUser.Companion.deleteUserPrefs(AppSettingsActivity.this);
				Intent intent = new Intent(AppSettingsActivity.this, LoginActivity.class);
				// NEW_TASK together with CLEAR_TASK discards the existing task, so Back from the
				// login screen cannot return to settings or other signed-in screens.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Declining only closes the dialog and leaves the session intact.
				dialog.dismiss();
			}
		}).setMessage(R.string.logout_body)
				.setTitle(R.string.log_out);

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The action bar's up arrow behaves exactly like Back, returning to the previous
			// screen instead of launching a parent activity.
			super.onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
