/*
 * Two-Int callback that passes both values, in order, to the view model's selectSubEvent.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel

internal class SubEventSelector(private val receiver: IWorldCupWorldCupViewModel) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int): Unit = receiver.selectSubEvent(p1, p2)
}
