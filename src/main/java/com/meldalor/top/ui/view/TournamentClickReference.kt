/*
 * Wraps a TopFragment as an (Int, Int) -> Unit callback that forwards both arguments, in order, to
 * onTournamentClicked, and exposes that method's name, owner and signature.
 */
package com.meldalor.top.ui.view

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class TournamentClickReference(private val receiver: TopFragment) :
    (Int, Int) -> Unit {

    val name: String
        get() = "onTournamentClicked"
    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TopFragment::class.java)
    fun getSignature(): String = "onTournamentClicked(II)V"

    override fun invoke(p1: Int, p2: Int) {
        (receiver as TopFragment).onTournamentClicked(p1, p2)
    }
}
