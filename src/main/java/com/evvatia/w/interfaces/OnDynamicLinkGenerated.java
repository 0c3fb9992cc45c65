/*
 * Two-outcome callback: onComplete receives the produced link string, while onError signals
 * failure without details.
 */
package com.evvatia.w.interfaces;

public interface OnDynamicLinkGenerated {
    void onComplete(String dynamicLink);

    void onError();
}
