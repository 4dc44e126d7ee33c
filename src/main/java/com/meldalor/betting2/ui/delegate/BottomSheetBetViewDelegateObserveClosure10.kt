package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference that forwards a carousel selection payload to selectCarouselItem on the
 * receiver given at construction.
 */
internal class BottomSheetBetViewDelegateObserveClosure10(receiver: IBottomSheetBetVMDelegate) : Function1<CarouselItemPayload, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    /**
     * The receiver is cast on every access; it must be an IBottomSheetBetVMDelegate.
     */
    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    override fun invoke(payload: CarouselItemPayload) {
        target.selectCarouselItem(payload)
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    fun getName() = "selectCarouselItem"
    /**
     * The signature string must match the JVM descriptor of selectCarouselItem so reflection
     * resolves the right member.
     */
    fun getSignature() = "selectCarouselItem(Lcom/meldalor/betting/api/domain/data/CarouselItemPayload;)V"
}
