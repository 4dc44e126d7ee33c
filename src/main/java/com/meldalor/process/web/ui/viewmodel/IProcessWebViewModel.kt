/*
 * Declares what a web process screen's view model exposes: LiveData streams the view observes for
 * title, blocking progress, the URL to load, errors, close and redirect events. It also declares
 * notify methods through which the screen reports header changes, process state, redirects and
 * received passwords back to the model.
 */
package com.meldalor.process.web.ui.viewmodel

import androidx.lifecycle.LiveData

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.process.web.ui.event.ProcessCloseEvent
import com.meldalor.process.web.ui.event.ProcessRedirectEvent
import com.meldalor.process.web.ui.vo.ErrorWithRedirect

interface IProcessWebViewModel : IViewModel {

    val toolbarTitle: LiveData<IStringVO>

    val shouldShowBlockingProgress: LiveData<Boolean>

    val processUrl: LiveData<String>

    val errorData: LiveData<ErrorWithRedirect>

    val closeEvent: LiveData<ProcessCloseEvent>

    val redirectEvent: LiveData<ProcessRedirectEvent>

    fun notifyOnProcessStateChanged(
        type: String,
        processKind: String?,
        processId: String?,
        processState: String?
    )

    fun notifyOnHeaderChange(header: IStringVO)

    fun notifyOnProcessRedirect(
        exitProcess: Boolean,
        url: String?,
        fsid: String?,
        clientId: String?,
        processId: String?
    )

    /**
     * The password arrives as a CharArray, which the holder can overwrite after use, unlike an
     * immutable String.
     */
    fun notifyOnPasswordReceived(password: CharArray, processId: String)

    fun setIsInFilePickerMode(isInFilePickerMode: Boolean)
}
