/*
 * Defines what the About view observes: the ordered section links, navigation payloads and a
 * blocking-progress flag, plus the callback for a tapped section; footer behaviour comes from
 * IFooterVMDelegate.
 */
package com.meldalor.about.commons.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.about.commons.fon.ui.vo.AboutLinkVO
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload

interface IAboutViewModel : IViewModel, IFooterVMDelegate {
  val aboutSections: LiveData<List<AboutLinkVO>>
  val screenPayload: LiveData<BaseScreenPayload>
  val isShowingBlockingProgressDialog: LiveData<Boolean>

  fun onScreenRequested(section: AboutLinkVO)
}
