/*
 * Pairs a ConditionExperienced with a selection flag. The flag can change later through
 * setSelected, while the condition stays fixed.
 */
package com.evvatia.w.feed.entities;

import com.evvatia.w.entities.ConditionExperienced;

public class ConditionModel {

    private ConditionExperienced conditionExperienced;
    /**
     * Boxed Boolean, so it can also hold null; a caller that unboxes getSelected() on null gets a
     * NullPointerException.
     */
    private Boolean isSelected;

    public ConditionModel(ConditionExperienced conditionExperienced, Boolean isSelected){
        this.conditionExperienced = conditionExperienced;
        this.isSelected = isSelected;
    }

    public ConditionExperienced getConditionExperienced() {
        return conditionExperienced;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
