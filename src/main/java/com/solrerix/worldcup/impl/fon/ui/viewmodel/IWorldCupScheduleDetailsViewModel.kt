/*
 * Declares the schedule details view model, which joins the bet bottom sheet, footer, sign-up and
 * unauthorized controls delegates with its own screen contract. Unlike the other details screens,
 * state holds a single view object rather than a list, while updateInterval carries refresh timing
 * and routingEvent carries navigation targets.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.worldcup.api.domain.model.WorldCupOverviewType
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.line.impl.fon.ui.delegate.ILineBottomSheetBetVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

interface IWorldCupScheduleDetailsViewModel :
    IViewModel,
    ILineBottomSheetBetVMDelegate,
    IFooterVMDelegate,
    ISignUpVMDelegate,
    IUnauthorizedControlsVMDelegate {

    /**
     * Стейт экрана расписания.
     */
    val state: LiveData<IViewObject>

    /**
     * Интервал обновления данных.
     */
    val updateInterval: LiveData<TimerIndicatorInfo>

    /**
     * Событие навигации.
     */
    val routingEvent: LiveData<BaseScreenPayload>

    /**
     * Events are picked by numeric id, while quotes arrive as whole Quote objects.
     */
    fun selectEvent(eventID: Int)
    fun selectQuote(quote: Quote)
    fun selectOverviewType(mode: WorldCupOverviewType)
    fun selectFilter(filterItemVO: WorldCupOverviewFilterItemVO)

}
