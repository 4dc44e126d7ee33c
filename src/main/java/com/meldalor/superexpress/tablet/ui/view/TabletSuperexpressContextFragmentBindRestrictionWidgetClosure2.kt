package com.meldalor.superexpress.tablet.ui.view

import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.vo.LimitationVO
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference of arity 1 over isLimitationShownForBetting. It can be passed as a
 * (LimitationVO) -> Boolean filter while keeping the util instance it was built with.
 */
internal class TabletSuperexpressContextFragmentBindRestrictionWidgetClosure2(util: LimitationsUtil) :
    (LimitationVO) -> Boolean {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val receiver: Any? = util


    fun getName(): String =
        "isLimitationShownForBetting"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(LimitationsUtil::class.java)

    /**
     * The descriptor ends in Z, a primitive boolean return, matching the Boolean function type.
     */
    fun getSignature(): String =
        "isLimitationShownForBetting(Lcom/meldalor/restriction/ui/vo/LimitationVO;)Z"

    override fun invoke(limitation: LimitationVO): Boolean =
        (this.receiver as LimitationsUtil).isLimitationShownForBetting(limitation)
}
