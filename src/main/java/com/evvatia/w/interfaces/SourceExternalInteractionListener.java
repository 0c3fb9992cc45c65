/*
 * Callback that passes the tapped external source URL string to its listener.
 */
package com.evvatia.w.interfaces;

public interface SourceExternalInteractionListener {
    void onExternalSourceURLTapped(String externalSourceUrl);
}
