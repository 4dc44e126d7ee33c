/*
 * Read-only contract that views observe for the progress and error state of an authentication
 * screen.
 */
package com.meldalor.signin.impl.fon.ui.common.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IBaseAuthViewModel : IViewModel {

    val isProgressVisible: LiveData<Boolean>
    val error: LiveData<IErrorData>

}
