/*
 * Contract for a view that hosts bottom sheet navigation, exposing its state, dismissal and back
 * navigation.
 */
package com.meldalor.core.tablet.navigation.bottomsheet

interface IBottomSheetNavigationView {

    interface MaybeChild {

        val bottomSheetNavigationView: IBottomSheetNavigationView?
    }

    val bottomSheetState: BottomSheetState?

    fun dismissBottomSheet()

    fun goBack(transactionTag: String? = null)
}
