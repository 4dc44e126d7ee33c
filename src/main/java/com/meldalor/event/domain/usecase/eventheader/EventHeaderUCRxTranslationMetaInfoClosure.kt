/*
 * Stateless RxJava Function that derives EventTranslationMetaInfo from EventHeaderGeneralInfo,
 * with all mapping logic in EventHeaderUCUtil.mapTranslationMetaInfo, so a single shared instance
 * can be reused.
 */
package com.meldalor.event.domain.usecase.eventheader

import com.meldalor.event.impl.domain.internal.EventHeaderGeneralInfo
import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.ui.model.EventTranslationMetaInfo

import io.reactivex.functions.Function

internal object EventHeaderUCRxTranslationMetaInfoClosure :
    Function<EventHeaderGeneralInfo, EventTranslationMetaInfo> {

    override fun apply(generalInfo: EventHeaderGeneralInfo): EventTranslationMetaInfo {
        return EventHeaderUCUtil.mapTranslationMetaInfo(generalInfo)
    }
}
