/*
 * Passes only PictureInPicture translation states; every other state is filtered out of the
 * stream.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.event.ui.vo.EventTranslationState

import io.reactivex.functions.Predicate

internal object EventHeaderUCInteractionClosure6 : Predicate<EventTranslationState> {

    override fun test(it: EventTranslationState) = it is EventTranslationState.PictureInPicture
}
