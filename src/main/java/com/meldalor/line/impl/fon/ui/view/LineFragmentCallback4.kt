package com.meldalor.line.impl.fon.ui.view

/**
 * Lets an Int callback reach the fragment's tournament click handler, passing values unchanged.
 */
class LineFragmentCallback4(private val fragment: LineFragment) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        fragment.onTournamentClicked(p1)
    }
}
