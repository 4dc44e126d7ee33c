package com.meldalor.top.ui.view

import com.meldalor.top.ui.holder.TopSectionVO
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to TopFragment.onDisciplineClicked; the arity 1 passed to FunctionReference must
 * match the single TopSectionVO parameter.
 */
internal class TopFragmentUpdateDisciplinesClosure1x1x1(fragment: TopFragment) :
    FunctionReference(1, fragment), (TopSectionVO) -> Unit {

    override val name: String
        get() = "onDisciplineClicked"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TopFragment::class.java)

    /**
     * JVM descriptor; must change with the method's parameters or return type.
     */
    override fun getSignature(): String = "onDisciplineClicked(Lcom/meldalor/top/ui/holder/TopSectionVO;)V"

    override fun invoke(p1: TopSectionVO) = (receiver as TopFragment).onDisciplineClicked(p1)
}
