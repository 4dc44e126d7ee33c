/*
 * Bundles the landscape view item with optional translation metadata, translation type and header
 * quotes state.
 */
package com.meldalor.event.ui.model

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.model.translationagent.TranslationType

class EventLandscapeState(
    val item: IViewObject,
    val metaInfo: EventTranslationMetaInfo?,
    val translationType: TranslationType?,
    val quotesState: EventHeaderQuotesState?
)
