/*
 * Search lifecycle callbacks for cancelling, results arriving and a result tap.
 */
package com.evvatia.w.interfaces.search;

public interface SearchEventInterface {
    void onCancel();
    void onResults();
    void onResultTap();
}
