/*
 * Acts as the combiner for five header streams. It destructures the tuple and passes each part, in
 * the same order, to EventHeaderUCUtil.mapTranslationState, which builds the EventHeaderState.
 * Match center data and period info stay Optional, so their absence is passed on rather than
 * filtered here.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.util.extensions.Tuple5
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.event.impl.domain.internal.EventHeaderGeneralInfo
import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.domain.internal.EventPickerInfoBundle
import com.meldalor.event.domain.internal.MatchCenterDataWrapper
import com.meldalor.event.ui.vo.EventHeaderState
import com.gojuno.koptional.Optional

import io.reactivex.functions.Function

/*
    Combines general info, match center data, header renderers, period info and the picker bundle into the header state.
 */
internal object EventHeaderUCRxHeaderStateClosure : Function<Tuple5<EventHeaderGeneralInfo, Optional<MatchCenterDataWrapper>, List<IViewObject>, Optional<PeriodInfoDTO>, EventPickerInfoBundle>, EventHeaderState> {

    override fun apply(tuple: Tuple5<EventHeaderGeneralInfo, Optional<MatchCenterDataWrapper>, List<IViewObject>, Optional<PeriodInfoDTO>, EventPickerInfoBundle>): EventHeaderState {
        // Destructuring follows Tuple5's component order: general info, match center wrapper,
        // renderers, period info, picker bundle.
        val (generalInfo, optMatchCenterDataWrapper, renderers, optDisciplinePeriodInfo, pickerInfoBundle) = tuple
        return EventHeaderUCUtil.mapTranslationState(generalInfo, optMatchCenterDataWrapper, renderers, optDisciplinePeriodInfo, pickerInfoBundle)
    }
}
