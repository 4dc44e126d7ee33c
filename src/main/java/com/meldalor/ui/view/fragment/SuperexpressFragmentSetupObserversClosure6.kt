/*
 * ORs the first two flags of a list, which must hold at least two; [false, true] gives true.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Function

internal object SuperexpressFragmentSetupObserversClosure6 : Function<List<Boolean>, Boolean> {

    override fun apply(list: List<Boolean>): Boolean {
        val hadData = list[0]
        val hasData = list[1]
        return hadData || hasData
    }

}
