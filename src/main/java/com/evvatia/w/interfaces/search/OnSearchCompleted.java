/*
 * No-argument callback signalling that a search has completed.
 */
package com.evvatia.w.interfaces.search;

public interface OnSearchCompleted {
    void onCompletion();
}
