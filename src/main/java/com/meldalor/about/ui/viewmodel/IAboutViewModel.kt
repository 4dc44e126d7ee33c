/*
 * Read-only contract the About view observes: progress, error, navigation payload and the section
 * list, plus a callback to report a chosen section.
 */
package com.meldalor.about.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.about.ui.data.AboutSection

interface IAboutViewModel : IViewModel {

    fun isShowingBlockingProgressDialog(): LiveData<Boolean>

    fun getError(): LiveData<ErrorData>

    fun getScreenPayload(): LiveData<BaseScreenPayload>


    fun getAboutSections(): LiveData<List<AboutSection>>

    /**
     * Called with a section taken from getAboutSections.
     */
    fun onScreenRequested(section: AboutSection)
}
