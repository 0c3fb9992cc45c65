/*
 * Callback that hands the tapped ConditionExperienced instance to its listener.
 */
package com.evvatia.w.interfaces;

import com.evvatia.w.entities.ConditionExperienced;

public interface OnConditionTapped {
   void onConditionTap(ConditionExperienced conditionExperienced);
}
