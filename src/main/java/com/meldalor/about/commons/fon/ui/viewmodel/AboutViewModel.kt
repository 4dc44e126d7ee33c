/*
 * Backs the About screen: on creation it loads the section links from the repository, sorts them,
 * maps them to view objects and publishes them through aboutSections, then reloads them with
 * forced set whenever the locale stream emits a new value. Tapping a section posts a web payload
 * to screenPayload for navigation. Footer calls go straight to the injected footer delegate.
 */
package com.meldalor.about.commons.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.about.api.domain.repository.IAboutRepository
import com.meldalor.about.commons.fon.ui.vo.AboutLinkVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload

import io.reactivex.Single

import javax.inject.Inject

class AboutViewModel @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
  scopesProvider: IScopesProvider,
  schedulerProvider: ISchedulerProvider,
  private val aboutRepository: IAboutRepository,
  private val localeManager: ILocaleManager,
  private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulerProvider), IAboutViewModel,
  IFooterVMDelegate by footerVMDelegate {

  override val isShowingBlockingProgressDialog: MutableLiveData<Boolean> = MutableLiveData(false)
  override val screenPayload: MutableLiveData<BaseScreenPayload> = SingleLiveEvent()
  override val aboutSections: MutableLiveData<List<AboutLinkVO>> = MutableLiveData()

  /**
   * In the locale chain below, distinctUntilChanged ignores repeats of the same locale, and
   * switchMapSingle drops a still-running request once a newer locale arrives, so an older list
   * cannot overwrite a newer one.
   */
  init {
    requestAboutSectionList().subscribeTo(aboutSections)

    // Reload the sections, bypassing the cache, whenever the locale changes
    localeManager.rxLocale
      .distinctUntilChanged()
      .switchMapSingle { requestAboutSectionList(true) }
      .subscribeTo(aboutSections)
  }

  override fun onScreenRequested(section: AboutLinkVO) =
    showInfoPage(section.caption, section.url)

  private fun showInfoPage(caption: String, url: String) {
    val vo = IStringVO.Plain(caption)
    // postValue, unlike setValue, may be called from any thread and delivers the value on the main
    // thread.
    screenPayload.postValue(
      WebPayload.internal(
        url,
        vo,
        DrawerMenuItemPolicy.Retain
      )
    )
  }

  /**
   * Sorts by sortOrder (stable, so ties keep repository order) and builds each id as "link_" + url
   * + "_" + caption; url "a" with caption "Help" gives "link_a_Help", and links sharing both url
   * and caption share an id.
   */
  private fun requestAboutSectionList(forced: Boolean = false): Single<List<AboutLinkVO>> {
    return aboutRepository
      .getAboutSectionLinks(forced)
      .map { it.sortedBy { it.sortOrder }.map { link ->
        AboutLinkVO("link_" + link.url + "_" + link.caption, link.caption, link.url)
      } }
  }
}
