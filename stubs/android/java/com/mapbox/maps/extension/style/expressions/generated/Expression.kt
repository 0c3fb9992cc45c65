// Stand-in for the Mapbox Maps SDK v10 (style expressions), written for this project: an operator
// with its arguments, kept for the layer that uses it.
package com.mapbox.maps.extension.style.expressions.generated

class Expression internal constructor(val operator: String, val arguments: List<Any>) {
    /** Collects the arguments of one operator; nested operators come from their own block. */
    class ExpressionBuilder internal constructor(private val operator: String) {
        private val arguments = mutableListOf<Any>()
        fun literal(value: String) {
            arguments += value
        }
        fun literal(value: Long) {
            arguments += value
        }
        fun get(block: ExpressionBuilder.() -> Unit) {
            arguments += make("get", block)
        }
        fun eq(block: ExpressionBuilder.() -> Unit) {
            arguments += make("==", block)
        }
        internal fun toExpression() = Expression(operator, arguments.toList())
    }

    override fun toString() = (listOf(operator) + arguments).toString()

    companion object {
        /** The value of the feature property [key]. */
        @JvmStatic
        fun get(key: String) = Expression("get", listOf(key))

        internal fun make(operator: String, block: ExpressionBuilder.() -> Unit) =
            ExpressionBuilder(operator).apply(block).toExpression()
    }
}
