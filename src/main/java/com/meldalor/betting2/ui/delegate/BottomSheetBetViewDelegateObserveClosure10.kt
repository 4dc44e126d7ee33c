package com.meldalor.betting2.ui.delegate

import com.meldalor.betting2.domain.data.CarouselItemPayload
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference that forwards a carousel selection payload to selectCarouselItem on the
 * receiver given at construction.
 */
internal class BottomSheetBetViewDelegateObserveClosure10(receiver: IBottomSheetBetVMDelegate) : FunctionReference(1, receiver), Function1<CarouselItemPayload, Unit> {

    /**
     * The receiver is cast on every access; it must be an IBottomSheetBetVMDelegate.
     */
    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    override fun invoke(payload: CarouselItemPayload) {
        target.selectCarouselItem(payload)
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    override fun getName() = "selectCarouselItem"
    /**
     * The signature string must match the JVM descriptor of selectCarouselItem so reflection
     * resolves the right member.
     */
    override fun getSignature() = "selectCarouselItem(Lcom/meldalor/betting2/domain/data/CarouselItemPayload;)V"
}
