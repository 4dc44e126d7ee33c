/*
 * Declares a free bets view model with no body of its own, so everything it offers comes from
 * BaseViewModel.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IFreeBetsViewModel

class FreeBetsViewModel(rx: RxEnvironment
                             ) : BaseViewModel(rx), IFreeBetsViewModel
