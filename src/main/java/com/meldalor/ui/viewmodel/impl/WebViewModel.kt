/*
 * Binds IWebViewModel to BaseViewModel, built from the given RxEnvironment, adding no members.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IWebViewModel

class WebViewModel(rx: RxEnvironment) : BaseViewModel(rx), IWebViewModel
