/*
 * Contract for a session limits screen. It exposes a SessionLimitState for the daily, weekly,
 * monthly and reminder limits, plus progress and next values for the hard limit types. Events ask
 * the screen for a confirmation dialog, a time picker or a warning that limits must be set. The
 * screen reports switch changes per SessionLimitType, passes back a chosen limit as a Long, and
 * can disable the session limit.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.responsiblegaming.commons.domain.SessionLimitState
import com.meldalor.responsiblegaming.commons.domain.SessionLimitType
import com.meldalor.responsiblegaming.commons.fon.ui.models.AlertWidgetState
import com.meldalor.responsiblegaming.commons.fon.ui.models.LimitTypeCheckedState
import com.meldalor.responsiblegaming.commons.fon.ui.widget.LimitProgressVO

interface ISessionLimitsViewModel : IViewModel, IFooterVMDelegate {

    val isLoading: LiveData<Boolean>

    val dailyLimitState: LiveData<SessionLimitState>
    val weeklyLimitState: LiveData<SessionLimitState>
    val monthlyLimitState: LiveData<SessionLimitState>
    val reminderLimitState: LiveData<SessionLimitState>

    /**
     * Both maps allow null values, so a hard type can be present without progress or a next value.
     */
    val hardSessionLimitProgresses: LiveData<Map<SessionLimitType.Hard, LimitProgressVO?>>
    val nextHardSessionLimits: LiveData<Map<SessionLimitType.Hard, IStringVO?>>

    val openSureDialogEvent: LiveData<LimitTypeCheckedState>
    /**
     * Carries the maximum hours the picker offers.
     */
    val openTimePickerEvent: LiveData<Int>

    val showLimitsMustBeSetWarningEvent: LiveData<Unit?>
    val serviceAlertState: LiveData<AlertWidgetState>

    val errorData: LiveData<IErrorData>

    fun setupSessionLimit()
    fun setCheckedSessionLimitType(limitType: SessionLimitType, isChecked: Boolean)

    fun setProcessingLimit(limitMills: Long)

    fun disableSessionLimit()
}
