package com.meldalor.top.ui.view

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to TopFragment.onTournamentClicked with two Ints; the arity 2 must match the
 * invoke parameters.
 */
internal class TournamentClickReference(fragment: TopFragment) : FunctionReference(2, fragment),
    (Int, Int) -> Unit {

    override val name: String
        get() = "onTournamentClicked"
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TopFragment::class.java)
    override fun getSignature(): String = "onTournamentClicked(II)V"

    override fun invoke(p1: Int, p2: Int) {
        (receiver as TopFragment).onTournamentClicked(p1, p2)
    }
}
