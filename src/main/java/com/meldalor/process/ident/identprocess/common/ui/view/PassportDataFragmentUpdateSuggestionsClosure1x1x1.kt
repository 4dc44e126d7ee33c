/*
 * Wraps a view model so its selectFmsUnit method can be passed as a one-argument function. Each
 * invoke casts the stored receiver back to IPassportDataViewModel and forwards the FmsUnitVO. The
 * name, owner and signature members describe the referenced method for Kotlin reflection.
 */
package com.meldalor.process.ident.identprocess.common.ui.view

import com.meldalor.process.ident.identprocess.common.ui.holder.FmsUnitVO
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IPassportDataViewModel
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Привязанная ссылка на [IPassportDataViewModel.selectFmsUnit].
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a raw Function<Any?> in Kotlin 2's stdlib
internal class PassportDataFragmentUpdateSuggestionsClosure1x1x1(
    iPassportInfoViewModel: IPassportDataViewModel
) : FunctionReference(1, iPassportInfoViewModel), (FmsUnitVO) -> Unit {

    override fun invoke(p1: FmsUnitVO): Unit {
        // receiver holds the constructor argument, which is handed to FunctionReference together
        // with arity 1.
        val iPassportInfoViewModel = receiver as IPassportDataViewModel
        iPassportInfoViewModel.selectFmsUnit(p1)
    }

    override val name: String
        get() = "selectFmsUnit"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(IPassportDataViewModel::class.java)

    /**
     * This is a JVM descriptor: one FmsUnitVO parameter and a void (V) return.
     */
    override fun getSignature(): String =
        "selectFmsUnit(Lcom/meldalor/process/ident/identprocess/common/ui/holder/FmsUnitVO;)V"
}
