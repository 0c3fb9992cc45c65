/*
 * Describes a difficulty filter tag. Its key is the enum constant's name, and its name is a
 * localized label looked up once from the given context. bandGrade holds an optional grade that
 * can be replaced later.
 */
package com.evvatia.w.filter.model

import android.content.Context
import com.evvatia.w.R
import com.evvatia.w.entities_json.Grade

open class FilterDifficulty (
    val enum: Enum,
    context: Context,
    var bandGrade: Grade? ): FilterTagInterface {

    /**
     * The label is fixed when the object is built, so a later locale change does not update it.
     */
    override val name = enum.label(context)

    override val key = enum.name

    enum class Enum { EASY, INTERMEDIATE, ADVANCED, EXPERT, CUSTOM;

        fun label(context: Context) = when(this) {
            EASY -> context.getString(R.string.beginner)
            INTERMEDIATE -> context.getString(R.string.intermediate)
            ADVANCED -> context.getString(R.string.experienced)
            EXPERT -> context.getString(R.string.expert)
            CUSTOM -> context.getString(R.string.custom)
        }
    }
}
