/*
 * Builds nested filter expressions as lists that start with an operator string, followed by either
 * a field name and a value or by sub-expressions. It covers duration, activity rating,
 * point-of-interest type and elevation. Every method is static and independent. When there is
 * nothing to filter, the duration and elevation builders return null and the POI builder returns
 * an empty list.
 */
package com.evvatia.w.utils;

import com.evvatia.w.entities_json.ActivityGradeSystems;
import com.evvatia.w.entities_json.Grade;
import com.evvatia.w.filter.manager.GradeManager;
import com.evvatia.w.filter.model.FilterActivityType;
import com.evvatia.w.filter.model.FilterDuration;
import com.evvatia.w.filter.model.FilterPoi;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class FilterUtils {
    /**
     * Produces ["or", f1, f2, ...] with one sub-filter per selected duration, or null when none
     * are selected. For example, values 0, 2 and 5 give ["or", ["and", ["=","duration.days",0],
     * ["<=","duration.hours",12]], ["=","duration.days",2], [">","duration.days",3]].
     */
    @Nullable
    public static ArrayList<Object> createDurationFiltersArray(ArrayList<FilterDuration> dur){
        ArrayList<FilterDuration> auxDur = new ArrayList<>();
        // addAll throws NullPointerException for a null list, so callers must pass an empty list
        // to mean no selection.
        auxDur.addAll(dur);
        if (auxDur.isEmpty()){
            return null;
        } else {
            //Build Array
            ArrayList<Object> filters = new ArrayList<>();
            filters.add("or");
            for (FilterDuration filterDuration:auxDur){

                // One or more days: exact day count, or more than 3 days
                if (filterDuration.getValue() >= 1){
                    ArrayList<Object> nuDFilter = new ArrayList<>();

                    // Every value above 3 collapses into the same "> 3 days" entry, so selecting 4
                    // and 7 adds two identical sub-filters.
                    if (filterDuration.getValue() > 3){
                        nuDFilter.add(">");
                        nuDFilter.add("duration.days");
                        nuDFilter.add(3);
                    } else {
                        nuDFilter.add("=");
                        nuDFilter.add("duration.days");
                        nuDFilter.add(filterDuration.getValue());
                    }
                    filters.add(nuDFilter);
                // less than a day: 0 days and at most 12 hours
                }else {
                    // Any value below 1, negatives included, takes this branch and becomes the
                    // "same day, up to 12 hours" filter.
                    ArrayList<Object> nuDFilter = new ArrayList<Object>();
                    nuDFilter.add("and");

                    // add filter = 0 days
                    ArrayList<Object> nuDFilterDays = new ArrayList<Object>();
                    nuDFilterDays.add("=");
                    nuDFilterDays.add("duration.days");
                    nuDFilterDays.add(0);
                    nuDFilter.add(nuDFilterDays);

                    // add Filter hours <= 12
                    ArrayList<Object> nuDFilterHours = new ArrayList<Object>();
                    nuDFilterHours.add("<=");
                    nuDFilterHours.add("duration.hours");
                    nuDFilterHours.add(12);
                    nuDFilter.add(nuDFilterHours);
                    filters.add(nuDFilter);

                }
            }
            return filters;
        }
    }

    /**
     * Returns [["or", ["in", "ratings.<key>", grades]]] wrapped in one more list. The grades are
     * the chosen options, or, when none are chosen, every grade label of the activity's preferred
     * system.
     */
    public static ArrayList<Object>  createActivityFilters(FilterActivityType act, GradeManager gradeManager){
        ArrayList<Object> filters = new ArrayList<>();
        ArrayList<Object> actListInner = new ArrayList<>();
        actListInner.add("or");
        ArrayList<Object> oneType = new ArrayList<>();
        oneType.add("in");
        oneType.add("ratings." + act.getKey());
        ArrayList<String> listOfFilters = act.getOptionsList();
        if (listOfFilters.isEmpty()) {
            // When no grade system is found, the list stays empty, giving an "in" test against an
            // empty list.
            listOfFilters = getRatingsFor(act, gradeManager.findGradeForActivity(act));
        }
        oneType.add(listOfFilters);
        actListInner.add(oneType);
        filters.add(actListInner);
        return filters;
    }

    /**
     * Reads grade labels, in order, from the preferred system of the first type only; a null
     * system or one with no types yields an empty list.
     */
    public static ArrayList<String> getRatingsFor(
            FilterActivityType activityType, ActivityGradeSystems gradeSystems
    ){
        if (gradeSystems == null || gradeSystems.getTypes().isEmpty()) {
            return new ArrayList<String>();
        }
        ArrayList<Grade> actualGrades = gradeSystems.getTypes().get(0).getPreferredSystem().getGrades();
        ArrayList<String> finalGrades = new ArrayList<String>();
        for (Grade grade : actualGrades){
            finalGrades.add(grade.getLabel());
        }
        return finalGrades;
    }

    /**
     * Compares only the list sizes. Showing 5 of 5 returns an empty list, while showing 3 of 5
     * returns ["and", ["in","type",[k1,k2,k3]]] with the keys in poisToShow order.
     */
    @Nullable
    public static ArrayList<Object> createPoiFiltersArray(
            ArrayList<FilterPoi> poisToShow,
            ArrayList<FilterPoi> allPoisAvailable
    ){
        ArrayList<String> keysList = new ArrayList<>();

        if (poisToShow.size() == allPoisAvailable.size()){
            return new ArrayList<Object>();
        } else {
            ArrayList<Object> oneType = new ArrayList<>();
            for (FilterPoi poi : poisToShow){
                keysList.add(poi.getKey());
            }
            oneType.add("and");
            ArrayList<Object> list = new ArrayList<Object>();
            list.add("in");
            list.add("type");
            list.add(new ArrayList<>(keysList));
            oneType.add(list);
            return oneType;
        }
    }

    /**
     * Adds a lower bound only when min is not 0 and an upper bound only when max is not 3500. For
     * example, (500, 3500) gives [[">=","height_diff_up",500]] and (0, 3500) gives null; unlike
     * the other builders, the list has no leading operator.
     */
    @Nullable
    public static ArrayList<Object> addElevationFilters(int min, int max){
        ArrayList<Object> finalList = new ArrayList<>();
        if (min != 0){
            ArrayList<Object> list = new ArrayList<>();
            list.add(">=");
            list.add("height_diff_up");
            list.add(min);
            finalList.add(list);
        }
        if (max !=3500 ){
            ArrayList<Object> list = new ArrayList<>();
            list.add("<=");
            list.add("height_diff_up");
            list.add(max);
            finalList.add(list);
        }
        return  (!finalList.isEmpty()) ?  finalList : null;
    }
}
