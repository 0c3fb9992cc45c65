/*
 * Single no-argument callback signalling that some operation has finished.
 */
package com.evvatia.w.interfaces;

public interface OnCompletionListener {
    void onComplete();
}
