/*
 * Wraps an ITopViewModel as a four-argument callback that forwards its arguments, in order, to
 * selectQuote; name, owner and signature describe that target.
 */
package com.meldalor.top.ui.view

import com.meldalor.top.ui.viewmodel.ITopViewModel
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class QuoteClickReference(private val receiver: ITopViewModel) :
    (Int, Int?, Int, Boolean?) -> Unit {

    val name: String = "selectQuote"

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ITopViewModel::class.java)

    /**
     * The nullable Int? and Boolean? parameters appear boxed, as Integer and Boolean.
     */
    fun getSignature(): String = "selectQuote(ILjava/lang/Integer;ILjava/lang/Boolean;)V"

    override fun invoke(p1: Int, p2: Int?, p3: Int, p4: Boolean?) {
        (receiver as ITopViewModel).selectQuote(p1, p2, p3, p4)
    }
}
