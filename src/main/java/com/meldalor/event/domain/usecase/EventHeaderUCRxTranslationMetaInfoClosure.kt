/*
 * An RxJava mapping function that derives EventTranslationMetaInfo from an EventHeaderGeneralInfo.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.event.impl.domain.internal.EventHeaderGeneralInfo
import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.ui.model.EventTranslationMetaInfo

import io.reactivex.functions.Function

internal object EventHeaderUCRxTranslationMetaInfoClosure : Function<EventHeaderGeneralInfo, EventTranslationMetaInfo> {
    /**
     * All the mapping logic lives in EventHeaderUCUtil; this object only adapts it to the Function
     * interface.
     */
    override fun apply(generalInfo: EventHeaderGeneralInfo): EventTranslationMetaInfo {
        return EventHeaderUCUtil.mapTranslationMetaInfo(generalInfo)
    }
}
