/*
 * View model for bet errors that adds no members of its own.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IBetErrorViewModel

class BetErrorViewModel(rx: RxEnvironment) : BaseViewModel(rx), IBetErrorViewModel
