/*
 * Landscape state: one view object, with meta info, translation type and quotes state each
 * nullable on its own.
 */
package com.meldalor.event.api.ui.state

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.TranslationType
import com.meldalor.event.api.ui.model.EventTranslationMetaInfo

class EventLandscapeState(
	val item: IViewObject,
	val metaInfo: EventTranslationMetaInfo?,
	val translationType: TranslationType?,
	val quotesState: EventHeaderQuotesState?
)
