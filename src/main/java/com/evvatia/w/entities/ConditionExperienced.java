/*
 * Four condition ratings, from poor to excellent, each mapped to a localized label through Android
 * string resources.
 */
package com.evvatia.w.entities;

import android.content.Context;

import com.evvatia.w.R;

public enum ConditionExperienced {

    poor,
    mediocre,
    good,
    excellent;

    /**
     * A Context is needed to resolve the string resource. The empty-string default is reached only
     * if a constant with no case is added.
     */
    public String getName(Context context) {
        switch(this) {
            case poor: return context.getString(R.string.conditions_poor);
            case mediocre: return context.getString(R.string.conditions_mediocre);
            case good: return context.getString(R.string.conditions_good);
            case excellent: return context.getString(R.string.conditions_excellent);
            default: return "";
        }
    }
}
