/*
 * Drives the availability-periods screen by exposing one list of view objects, which is rebuilt
 * whenever the footer state or the client's available periods emit. onStart combines the two
 * streams. It maps a successful periods result through AvailabilityPeriodsMapper and places it
 * between optional content-driven alerts, with the footer rows at the end. An error result
 * replaces the whole list with a single problem state. The screen name comes from the payload read
 * from SavedStateHandle at construction. Every call to onStart makes a new subscription, which is
 * added to the scopes provider's onStopDisposables.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.feature.availabilityperiods.impl.R
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.availabilityperiods.impl.ui.data.AvailabilityPeriodsPayload
import com.meldalor.availabilityperiods.impl.ui.screens.main.mapper.AvailabilityPeriodsMapper
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.client.api.domain.IClientController
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class AvailabilityPeriodsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val footerVMDelegate: IFooterVMDelegate,
    private val contentRepository: IContentRepositoryRx,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val clientController: IClientController,
    private val mapper: AvailabilityPeriodsMapper,
) : BaseViewModel(scopesProvider, schedulersProvider),
    IAvailabilityPeriodsViewModel,
    IFooterVMDelegate by footerVMDelegate {

    /**
     * The list starts as a single LoadingVO, so a loading row shows until the first combined
     * emission arrives. Each later emission replaces the whole list rather than appending to it.
     */
    override val items = MutableLiveData<List<IViewObject>>(listOf(LoadingVO))

    /**
     * The payload is read once at construction. If the "payload" entry is missing, construction
     * throws instead of leaving the screen without a name, so whoever opens this screen must put
     * the payload into the saved state.
     */
    private val payload: AvailabilityPeriodsPayload =
        savedStateHandle["payload"]
            ?: throw UninitializedPropertyAccessException(AvailabilityPeriodsPayload::class.java.canonicalName + " missing")

    init {
        // Runs in init, so the screen name is set before onStart or any other lifecycle callback.
        setScreen(payload.screenName)
    }

    override fun onStart() {
        super.onStart()

        // combineLatest emits only after both sources have produced a value, so the loading row
        // stays until both the footer state and the periods are known. After that, a new footer
        // state re-renders the list using the last periods result without asking for it again.
        Observables.combineLatest(
            rxFooterState,
            clientController.getAvailablePeriods().toObservable()
        )
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { (footerState, availablePeriods) ->
                val listFooterVO = if (footerState is FooterState.Enabled) {
                    // Any footer state other than Enabled contributes no rows.
                    footerState.toVoWithTopAndBottomDivider()
                } else emptyList()
                when (availablePeriods) {
                    is FallibleInstance.Error -> {
                        // On error the list holds only the problem state, and the alerts and
                        // footer rows are dropped.
                        items.postValue(listOf(availablePeriods.errorData.toProblemStateVO()))
                    }
                    is FallibleInstance.Success -> {
                        // This local name shadows the items LiveData property, which is why the
                        // property is reached through this@AvailabilityPeriodsViewModel below.
                        val items = availablePeriods.instance
                        val alertVO = getTopAlert()
                        val bottomAlert = getBottomAlert()
                        val itemsVO = mapper.map(items)
                        // The order is fixed: top alert, mapped periods, bottom alert, footer. For
                        // example, the FON_CY variant with both content entries present and an
                        // enabled footer gives three top-alert rows, then the mapper rows, one
                        // bottom alert and the footer rows.
                        this@AvailabilityPeriodsViewModel.items.postValue(alertVO + itemsVO + bottomAlert + listFooterVO)
                    }
                }
            }.addTo(scopesProvider.onStopDisposables)
    }

    /**
     * Only the FON_CY variant reads this content setting. A non-empty value becomes an
     * attention-styled alert between two 8dp dividers, which is three items. In every other case
     * the result is an empty list, so the concatenation in onStart adds nothing.
     */
    private fun getTopAlert(): List<IViewObject> =
        if (appMetaInfo.appVariant == AppVariant.FON_CY) {
            val data = contentRepository.getPreparedEntryByAlias(
                alias = "responsibleGaming.availability-period",
                className = "Content.Setting"
            )?.getOptionalString()

            // A missing entry (null) and an empty string are treated the same way, and both give
            // no alert.
            if (data.isNullOrEmpty()) {
                emptyList()
            } else {
                listOf(
                    DividerVO.Horizontal(
                        id = "top_alert_top_divider",
                        height = ISizeVO.Dip(8),
                    ),
                    AlertVO.WithMarkdownOrHtml(
                        id = "top_alert",
                        styleResId = R.style.Widget_Betting_Alert_Attention,
                        null,
                        mainText = data.asVO(),
                        null,
                        null,
                        domainBaseUrl = appFeatures.siteBaseUrl,
                        originBaseUrl = appFeatures.staticUrl,
                    ),
                    DividerVO.Horizontal(
                        id = "top_alert_bottom_divider",
                        height = ISizeVO.Dip(8),
                    ),
                )
            }
        } else {
            emptyList()
        }

    /**
     * Uses the same lookup as getTopAlert but with a different alias, the service style and no
     * dividers. listOfNotNull turns each null branch into an empty list, so the result has either
     * zero or one item.
     */
    private fun getBottomAlert(): List<IViewObject> =
        listOfNotNull(
            if (appMetaInfo.appVariant == AppVariant.FON_CY) {
                val data = contentRepository.getPreparedEntryByAlias(
                    alias = "responsibleGaming.limits.bottom",
                    className = "Content.Setting"
                )?.getOptionalString()

                if (data.isNullOrEmpty()) {
                    null
                } else {
                    AlertVO.WithMarkdownOrHtml(
                        id = "bottom_alert",
                        styleResId = R.style.Widget_Betting_Alert_Service,
                        null,
                        mainText = data.asVO(),
                        null,
                        null,
                        domainBaseUrl = appFeatures.siteBaseUrl,
                        originBaseUrl = appFeatures.staticUrl,
                    )
                }
            } else {
                null
            },
        )

    override fun onChangePeriods() {
        // Intentionally does nothing.
    }
}
