/*
 * Injects the receiver's fields from the application's component on the first broadcast, before
 * the subclass's onReceive body runs, provided the subclass calls super first.
 */
package com.evvatia.w.store.premium.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BootCompletedReceiver. It injects BootCompletedReceiver on its first broadcast, from the
 * application's component.
 */
public abstract class Hilt_BootCompletedReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BootCompletedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootCompletedReceiver(UnsafeCasts.<BootCompletedReceiver>unsafeCast(this));
          // Set only after injection returns, so a failed injection is retried on the next
          // broadcast and no other thread sees true too early.
          injected = true;
        }
      }
    }
  }
}
