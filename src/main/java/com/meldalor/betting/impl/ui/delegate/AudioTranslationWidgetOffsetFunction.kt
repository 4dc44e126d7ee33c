/*
 * Wraps a BottomSheetBetViewDelegate as a plain function that forwards bottom bar heights to
 * calculateAudioTranslationWidgetOffset.
 */
package com.meldalor.betting.impl.ui.delegate

internal class AudioTranslationWidgetOffsetFunction(private val delegate: BottomSheetBetViewDelegate)
    : (BottomSheetBetViewDelegate.BottomBarsHeight) -> Int {
    override fun invoke(input: BottomSheetBetViewDelegate.BottomBarsHeight): Int =
        delegate.calculateAudioTranslationWidgetOffset(input)
}
