// Stand-in for the Mapbox Maps SDK v10 (expression DSL), written for this project.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

/** Condition, output pairs, then the fallback output. */
fun switchCase(block: Expression.ExpressionBuilder.() -> Unit) = Expression.make("case", block)
