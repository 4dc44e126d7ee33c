/*
 * Backs the About screen. On construction it publishes a fixed list of sections. When the view
 * reports a chosen section, the section is mapped to an alias, the ClientHandle is asked for the
 * matching info page URI and, if one exists, a WebPayload for an embedded web page is emitted
 * through the one-shot screen payload event. The progress and error streams are exposed, but
 * nothing in this class writes to them.
 */
package com.meldalor.about.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.about.ui.data.AboutSection
import com.meldalor.sdk.ClientHandle
import com.meldalor.web.ui.data.WebPayload

class AboutViewModel(
        scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        private val clientHandle: ClientHandle
) : BaseViewModel(scopesProvider, schedulerProvider), IAboutViewModel {

    private val isShowingBlockingProgressDialogData =
            MutableLiveData(false)

    override fun isShowingBlockingProgressDialog(): MutableLiveData<Boolean> =
            isShowingBlockingProgressDialogData

    private val errorData =
            SingleLiveEvent<ErrorData>()

    override fun getError(): MutableLiveData<ErrorData> =
            errorData

    /**
     * Being a SingleLiveEvent, each payload reaches an observer once, so an observer that attaches
     * again later does not reopen the same page.
     */
    private val screenPayloadData =
            SingleLiveEvent<BaseScreenPayload>()

    override fun getScreenPayload(): MutableLiveData<BaseScreenPayload> =
            screenPayloadData

    private val aboutSectionsData =
            MutableLiveData<List<AboutSection>>()

    override fun getAboutSections(): MutableLiveData<List<AboutSection>> =
            aboutSectionsData

    init {
        // Set synchronously during construction, so the list is already present when the first
        // observer attaches. Only three of the sections that onScreenRequested handles are offered
        // to the view.
        getAboutSections().value = listOf(
                AboutSection.RULES,
                AboutSection.PRIVACY_POLICY,
                AboutSection.TERMS_AND_CONDITIONS
        )
    }


    override fun onScreenRequested(section: AboutSection) {
        // Each section maps to the alias the client uses for its info page. RULES_AND_CONDITIONS
        // and RULES share the "rules" alias, and PRIVACY_POLICY uses "consent".
        when (section) {
            AboutSection.RULES_AND_CONDITIONS ->
                showInfoPage("rules", section.title)
            AboutSection.LICENSES ->
                showInfoPage("licences", section.title)
            AboutSection.RESPONSIBLE_GAMING ->
                showInfoPage("responsible-gaming", section.title)
            AboutSection.PAYMENTS ->
                showInfoPage("payments", section.title)
            AboutSection.OFFICIAL_DOCUMENTS ->
                showInfoPage("official-documents", section.title)

            AboutSection.RULES ->
                showInfoPage("rules", section.title)
            AboutSection.PRIVACY_POLICY ->
                showInfoPage("consent", section.title)
            AboutSection.TERMS_AND_CONDITIONS ->
                showInfoPage("terms-and-conditions", section.title)
            AboutSection.MNS ->
                showInfoPage("mns", section.title)
        }
    }

    private fun showInfoPage(alias: String, title: StringVO) {
        val infoPageUrl = getInfoPageUrl(alias = alias)

        // When the client has no page for the alias, the request is dropped with no error emitted.
        if (infoPageUrl != null) {
            // postValue hands the payload to the main thread later, so this works from any thread;
            // the SingleLiveEvent pending flag is set when that dispatch runs.
            getScreenPayload().postValue(
                    WebPayload(
                            url = infoPageUrl,
                            title = title,
                            drawerMenuItemPolicy = DrawerMenuItemPolicy.Retain,
                            isEmbedded = true
                    )
            )
        }
    }

    private fun getInfoPageUrl(
            alias: String
    ): String? {
        // A null URI from the client yields null here, which showInfoPage treats as having no
        // page.
        val infoPageUri =
                clientHandle.getInfoPageUri(alias)
        return infoPageUri?.toString()
    }
}
