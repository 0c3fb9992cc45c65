/*
 * Wraps the "grades" array as Grade entries, and with no setter, only Gson's reflection fills it.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Band {

@SerializedName("grades")
@Expose
private ArrayList<Grade> grades = null;

public ArrayList<Grade> getGrades() {
return grades;
}


}
