/*
 * Callbacks signalling fetched outings, fetched notifications and a set avatar.
 */
package com.evvatia.w.repository.user;

public interface CurrentUserApiCalls {
    void gotOutings();
    void gotNotifications();
    void avatarSet();
}
