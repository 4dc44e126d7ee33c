/*
 * Exposes selectCarouselItem as a function taking a CarouselItemPayload, which it hands to the
 * receiver without changing it.
 */
package com.meldalor.betting.impl.ui.delegate

import com.meldalor.betting.api.domain.data.CarouselItemPayload

private class SelectCarouselItemAction(private val receiver: IBottomSheetBetVMDelegate) : (
    CarouselItemPayload
) -> Unit {
    override fun invoke(p1: CarouselItemPayload) {
        receiver.selectCarouselItem(p1)
    }
}
