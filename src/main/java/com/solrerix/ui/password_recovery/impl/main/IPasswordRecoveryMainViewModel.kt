package com.solrerix.ui.password_recovery.impl.main

import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIDestination
import com.solrerix.ui.password_recovery.impl.common.ui.IBasePasswordRecoveryViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The recovery flow's host: which step (create process, send code, set password) the process
 * state asks for.
 */
interface IPasswordRecoveryMainViewModel : IBasePasswordRecoveryViewModel {
    val navigationEvent: Flow<PasswordRecoveryUIDestination>
}
