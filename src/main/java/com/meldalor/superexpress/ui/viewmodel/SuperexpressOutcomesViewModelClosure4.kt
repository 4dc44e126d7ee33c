/*
 * Wraps SuperexpressOutcomesVMUtil.map as an RxJava Function, so a games state can become a list
 * of view objects inside a stream operator.
 */
package com.meldalor.superexpress.ui.viewmodel

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.superexpress.domain.info.model.SuperexpressGamesState
import com.meldalor.superexpress.ui.internal.SuperexpressOutcomesVMUtil

import io.reactivex.functions.Function

internal object SuperexpressOutcomesViewModelClosure4 : Function<SuperexpressGamesState, List<IViewObject>> {

    override fun apply(state: SuperexpressGamesState): List<IViewObject> {
        return SuperexpressOutcomesVMUtil.map(state)
    }
}
