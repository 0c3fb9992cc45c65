/*
 * Gson TypeToken subclass that keeps the List<Statistic> element type despite erasure, for reading
 * JSON arrays.
 */
package com.evvatia.w.fragments

import com.google.gson.reflect.TypeToken
import com.evvatia.w.entities_json.Statistic

class StatisticListToken : TypeToken<List<Statistic>>()
