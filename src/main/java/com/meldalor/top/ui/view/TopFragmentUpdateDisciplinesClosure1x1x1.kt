/*
 * Holds the fragment as receiver and forwards each TopSectionVO it receives straight to that
 * method; name, getOwner and getSignature describe the target method.
 */
package com.meldalor.top.ui.view

import com.meldalor.top.ui.holder.TopSectionVO
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to TopFragment.onDisciplineClicked, taking its single TopSectionVO parameter.
 */
internal class TopFragmentUpdateDisciplinesClosure1x1x1(private val receiver: TopFragment) : (TopSectionVO) -> Unit {

    val name: String
        get() = "onDisciplineClicked"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TopFragment::class.java)

    /**
     * The descriptor names TopSectionVO by its slash-separated binary class name and gives a void
     * return.
     */
    fun getSignature(): String = "onDisciplineClicked(Lcom/meldalor/top/ui/holder/TopSectionVO;)V"

    override fun invoke(p1: TopSectionVO) = (receiver as TopFragment).onDisciplineClicked(p1)
}
