/*
 * Contract for password-recovery screens: two flows the screen collects for one-off UI events and
 * blocking-dialog visibility, plus callbacks the UI calls for clicks, bottom-sheet dismissals and
 * process timeout.
 */
package com.solrerix.ui.password_recovery.impl.common.ui

import com.solrerix.ui.core.mvvm.IViewModel
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent
import kotlinx.coroutines.flow.Flow

interface IBasePasswordRecoveryViewModel : IViewModel {

    val passwordRecoveryUIEvent: Flow<PasswordRecoveryUIEvent>
    val isShowingBlockingProcessDialog: Flow<Boolean>

    fun onCancelButtonClick()
    fun onBackButtonClick()
    fun onBottomSheetCancelButtonClick()
    fun onBottomSheetChangeDataButtonClick()
    fun onBottomSheetRetryButtonClick()
    fun onProcessCompleteBottomSheetDismiss()
    fun onProcessRejectedBottomSheetDismiss()
    fun onProcessTimeout()
}
