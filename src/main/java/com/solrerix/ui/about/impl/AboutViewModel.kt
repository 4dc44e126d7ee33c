/*
 * Builds the About screen's list and handles taps on its rows. On creation it collects the
 * about-links use case and ignores any result that is not a success. For each success it reads the
 * site base URL from the app config, maps the links to view objects and emits them into items. A
 * tapped item opens its URL and title in an internal web screen, keeping the drawer menu item.
 */
package com.solrerix.ui.about.impl

import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.data.FResult
import com.solrerix.domain.about.api.IGetAboutLinksUC
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.ui.about.api.AboutPayloadV2
import com.solrerix.ui.about.widget.AboutItemVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.solrerix.ui.core.mvvm.BaseViewModelV2
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class AboutViewModel @Inject constructor(
    private val aboutLinksUC: IGetAboutLinksUC,
    private val getAppConfigUC: IGetAppConfigUC,
    private val mapper: AboutLinkToAboutLinkVOMapper,
    savedStateHandle: SavedStateHandle,
    router: IRouterV2,
    scopes: ViewModelScopes,
    sendScreenViewEventUC: ISendScreenViewEventUC,
) : BaseViewModelV2(savedStateHandle, router, scopes, sendScreenViewEventUC), IAboutViewModel {
    override val items: MutableStateFlow<List<IViewObjectV2>> = MutableStateFlow(emptyList())
    /**
     * Read from saved state under the key "payload"; if that key is absent, construction throws,
     * so the screen must be opened with this payload.
     */
    private val payload: AboutPayloadV2 = savedStateHandle.get<AboutPayloadV2>("payload")
        ?: throw UninitializedPropertyAccessException(AboutPayloadV2::class.java.canonicalName + " missing")

    override fun onItemClick(item: AboutItemVO) {
        launch {
            router.openScreen(WebPayload.internal(item.url, item.title, DrawerMenuItemPolicy.Retain))
        }
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block is placed after
     * items and payload; moved above them, the collector could emit into a field that is not yet
     * initialized.
     */
    init {
        launch {
            aboutLinksUC().collect { result ->
                if (result !is FResult.Success) return@collect
                val aboutLinks = result.data
                // The config is read again on every successful emission, so each new link list is
                // mapped against the current base URL.
                val config = getAppConfigUC.invoke()
                val siteBaseUrl = config.siteBaseUrl
                val viewObjects = mapper.map(siteBaseUrl, aboutLinks)
                items.emit(viewObjects)
            }
        }
    }
}
