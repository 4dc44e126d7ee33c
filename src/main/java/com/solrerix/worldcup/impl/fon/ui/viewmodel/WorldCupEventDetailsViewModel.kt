/*
 * Loads one World Cup event, chosen by the id in the saved payload, and combines it with the
 * footer state into the screen's item list. The constructor reads the payload and seeds the
 * toolbar title from it. The init block then joins the event request with the footer stream and
 * maps each pair to either a details view object or an error state before it reaches state.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.worldcup.api.domain.model.WorldCupEventWithTeamInfo
import com.solrerix.worldcup.api.domain.uc.IWorldCupEventUC
import com.solrerix.worldcup.api.ui.data.WorldCupEventDetailsPayload
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.mapper.WorldCupEventDetailsViewModelMapper
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

/**
 * Construction fails with UninitializedPropertyAccessException when the saved state has no
 * "payload" entry, so the screen must be opened with a WorldCupEventDetailsPayload.
 */
class WorldCupEventDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val worldCupEventUC: IWorldCupEventUC,
    private val worldCupEventDetailsViewModelMapper: WorldCupEventDetailsViewModelMapper,
    private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider),
    IWorldCupEventDetailsViewModel,
    IFooterVMDelegate by footerVMDelegate {

    // payload
    private val payload = savedStateHandle.get<WorldCupEventDetailsPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${WorldCupEventDetailsPayload::class.java.canonicalName} missing")

    // toolbar
    override val toolbarState = MutableLiveData<IStringVO>(payload.toolbarTitle)

    /**
     * Filled only by the init pipeline, this has no value until both the event and a footer state
     * have arrived, because combineLatest waits for a value from each source.
     */
    override val state: MutableLiveData<List<IViewObject>> = MutableLiveData()

    init {
        setScreen(ScreenKind.WORLD_CUP_EVENT_DETAILS)

        // After the first pair, each new footer state reruns the mapping with the latest event, so
        // the footer can change without reloading the event.
        Observables.combineLatest(
            worldCupEventUC.getWorldCupEvent(payload.eventId).toObservable(),
            rxFooterState
        )
            .map { (event, footerState) ->
                val footerVO = if (footerState is FooterState.Enabled) {
                    footerState.toVoWithTopDivider()
                } else {
                    // A disabled or any other non-enabled footer state adds no footer items.
                    listOf()
                }
                when (event) {
                    is FallibleInstance.Success -> {
                        val instance: WorldCupEventWithTeamInfo? = event.instance.toNullable()
                        // A successful load with no event still yields the default error message,
                        // the same as a failed load.
                        if (instance != null) {
                            // The mapper receives the footer items and its single view object
                            // becomes the whole list.
                            listOf<IViewObject>(worldCupEventDetailsViewModelMapper.map(instance, footerVO))
                        } else {
                            listOf(
                                ProblemStateVO(
                                    title = IStringVO.Resource(R.string.error_default_message)
                                )
                            )
                        }
                    }
                    is FallibleInstance.Error -> {
                        listOf(
                            ProblemStateVO(
                                title = IStringVO.Resource(R.string.error_default_message)
                            )
                        )
                    }
                } as List<IViewObject>
            }
            .observeOn(schedulersProvider.ioScheduler)
            .subscribeTo(state)
    }
}
