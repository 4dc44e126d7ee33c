/*
 * Joins the three row lists into one screen list for a three-source combineLatest.
 */
package com.meldalor.tablet.linecontext.ui.viewmodel

import com.meldalor.android.ui.vo.IViewObject
import io.reactivex.functions.Function3

class TabletLineContextViewModelSpecialInlinedCombineLatestClosure2 : Function3<List<IViewObject>, List<IViewObject>,
        List<IViewObject>, List<IViewObject>> {
    override fun apply(
        restrictions: List<IViewObject>,
        subscriptionsItems: List<IViewObject>,
        couponViewItem: List<IViewObject>
    ): List<IViewObject> {
        // Order sets display order. [R] + [] + [C1, C2] gives [R, C1, C2].
        return restrictions + subscriptionsItems + couponViewItem
    }
}
