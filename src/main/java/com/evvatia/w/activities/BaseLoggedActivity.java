package com.evvatia.w.activities;

import com.evvatia.w.repository.user.CurrentUser;
import com.evvatia.w.utils.Utils;
import com.evvatia.w.utils.ui.LoginRequiredEventHandler;

/**
 * Base for screens that need a signed-in user (creating an outing, buying, filtering by grade).
 * While no user is logged in, the "log in again" dialog is shown over the screen.
 */
public abstract class BaseLoggedActivity extends BaseActivity {

    @Override
    protected void onResume() {
        super.onResume();
        if (!Utils.getPrefBoolean(this, CurrentUser.OAUTH_LOGGEDIN)) {
            LoginRequiredEventHandler.INSTANCE.showDialogIfNotShown(getSupportFragmentManager());
        }
    }
}
