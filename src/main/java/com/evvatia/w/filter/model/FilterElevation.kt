/*
 * Describes an elevation filter tag over five meter ranges, each one bounded by a low and a high
 * value. Each range's high value equals the next range's low value.
 */
package com.evvatia.w.filter.model

class FilterElevation (
    val enum: Enum,
    val enabled: Boolean ): FilterTagInterface {

    override val name = enum.label()

    override val key = enum.name

    enum class Enum { VERY_LOW, LOW, INTERMEDIATE, HIGH, VERY_HIGH;

        fun lowValueInMeters() = when(this) {
            VERY_LOW -> 0
            LOW -> 250
            INTERMEDIATE -> 500
            HIGH -> 1000
            VERY_HIGH -> 1500
        }

        fun highValueInMeters() = when(this) {
            VERY_LOW -> 250
            LOW -> 500
            INTERMEDIATE -> 1000
            HIGH -> 1500
            VERY_HIGH -> 10000
        }

        /**
         * The label is built from the bounds, for example LOW gives "250 - 500 m" and VERY_HIGH
         * gives "> 1500 m", so the 10000 cap is never shown.
         */
        fun label() = when(this) {
            VERY_LOW -> "< ${highValueInMeters()} m"
            LOW, INTERMEDIATE, HIGH -> "${lowValueInMeters()} - ${highValueInMeters()} m"
            VERY_HIGH -> "> ${lowValueInMeters()} m"
        }
    }
}
