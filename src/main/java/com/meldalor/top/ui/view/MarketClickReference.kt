/*
 * Wraps an ITopViewModel as an (Int, String) -> Unit callback that passes both arguments unchanged
 * to selectMarket, and exposes that method's name, owner and signature.
 */
package com.meldalor.top.ui.view

import com.meldalor.top.ui.viewmodel.ITopViewModel
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class MarketClickReference(private val receiver: ITopViewModel) :
    (Int, String) -> Unit {

    val name: String = "selectMarket"

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ITopViewModel::class.java)

    /**
     * Descriptor: an int, then a String, with a void return.
     */
    fun getSignature(): String = "selectMarket(ILjava/lang/String;)V"

    override fun invoke(p1: Int, p2: String) {
        (receiver as ITopViewModel).selectMarket(p1, p2)
    }
}
