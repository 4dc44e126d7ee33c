/*
 * Contract that exposes the World Cup news section as a stream of view-object lists.
 */
package com.solrerix.worldcup.impl.fon.ui.delegate

import com.meldalor.core.api.ui.vo.IViewObject

import io.reactivex.Observable

interface IWorldCupNewsVMDelegate {
    val rxNewsState: Observable<List<IViewObject>>
}
