/*
 * Groups the parser settings as nested data classes, so two configs holding equal values compare
 * equal and can be copied with changes.
 */
package com.welmedor.rtparser.base.impl.component

data class RTConfig(
    val failOnNodeParseError: Boolean,
    val divTreatment: DivTreatment,
    val brTreatment: BrTreatment
) {

    data class DivTreatment(
        val discardStrategy: DiscardStrategy
    ) {

        enum class DiscardStrategy {
            KEEP_ALL,
            DISCARD_USELESS_NESTED_DIVS,
            DISCARD_DIVS_WITH_SINGLE_CHILD
        }
    }

    data class BrTreatment(
        val replaceWithNewLineInText: Boolean
    )
}
