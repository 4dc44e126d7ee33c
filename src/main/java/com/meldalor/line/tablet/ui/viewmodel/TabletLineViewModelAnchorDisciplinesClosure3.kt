/*
 * Unpacks a pair of anchor items and a selected anchor id and passes both to
 * TabletLineViewModelUtils.wrapToAnchorBundle, returning the Observable it builds, so this object
 * can serve as an RxJava Function such as a flatMap step.
 */
package com.meldalor.line.tablet.ui.viewmodel

import com.meldalor.line.tablet.ui.viewmodel.internal.TabletLineViewModelUtils
import com.meldalor.line.tablet.ui.vo.anchor.TabletAnchorDataBundle
import com.meldalor.line.tablet.ui.vo.anchor.TabletLineAnchorVO

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Wraps anchors and the selected anchor id to [TabletAnchorDataBundle].
 *
 */
internal object TabletLineViewModelAnchorDisciplinesClosure3 : Function<
        kotlin.Pair<List<TabletLineAnchorVO>, Int>, Observable<TabletAnchorDataBundle>
        > {
    override fun apply(
        pair: kotlin.Pair<List<TabletLineAnchorVO>, Int>
    ): Observable<TabletAnchorDataBundle> {
        // Destructuring keeps the pair's order: the first value is the anchor list and the second
        // is the selected id.
        val (newAnchorItems, selectedAnchorId) = pair
        return TabletLineViewModelUtils.wrapToAnchorBundle(
            newAnchorItems,
            selectedAnchorId
        )
    }
}
