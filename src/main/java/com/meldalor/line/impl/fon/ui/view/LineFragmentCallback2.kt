package com.meldalor.line.impl.fon.ui.view

/**
 * Forwards one Int unchanged to the fragment's tournament click handler on each call.
 */
class LineFragmentCallback2(private val fragment: LineFragment) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        fragment.onTournamentClicked(p1)
    }
}
