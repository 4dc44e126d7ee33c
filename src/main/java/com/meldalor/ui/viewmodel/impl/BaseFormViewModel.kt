/*
 * Abstract base for form view models that adds an SDK provider on top of BaseViewModel's Rx setup.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.ui.viewmodel.contract.IFormViewModel

abstract class BaseFormViewModel(
    protected val api: FonProvider,
    rx: RxEnvironment
) : BaseViewModel(rx), IFormViewModel
