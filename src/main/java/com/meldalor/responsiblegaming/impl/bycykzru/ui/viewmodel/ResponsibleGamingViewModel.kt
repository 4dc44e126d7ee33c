/*
 * Holds the responsible gaming screen's state and runs its actions. Construction reads the
 * payload, reports the screen name and decides from the profile whether addict help shows.
 * selfExclude sends the stored period to the restrictions updater, flags processing, and publishes
 * either a success event or an error string.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel

import com.meldalor.core.content.api.domain.data.ContentEntry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.payload.ResponsibleGamingPayload
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.responsiblegaming.api.ui.vo.AddictHelpVO
import com.meldalor.responsiblegaming.commons.domain.SelfExclusionPeriod
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class ResponsibleGamingViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle, scopesProvider: IScopesProvider, schedulersProvider: ISchedulerProvider, private val restrictionsUpdater: IRestrictionsController.Updater, private val sessionUpdater: ISessionController.Updater, private val profileWatcher: IProfileController.Watcher, contentRepository: IContentRepositoryRx, private val footerVMDelegate: IFooterVMDelegate) : BaseViewModel(scopesProvider, schedulersProvider), IResponsibleGamingViewModel, IFooterVMDelegate by footerVMDelegate {
    /**
     * Read once at construction, and a missing payload throws, so the view model cannot exist
     * without one.
     */
    private val payload: ResponsibleGamingPayload = savedStateHandle.get<ResponsibleGamingPayload>("payload")
        ?: throw UninitializedPropertyAccessException(ResponsibleGamingPayload::class.java.canonicalName + " missing")
    /**
     * Stays DAYS_30 until setSelfExclusionPeriod replaces it.
     */
    private var _selfExclusionPeriod = SelfExclusionPeriod.DAYS_30
    override val selfExclusionPeriod: SelfExclusionPeriod
        get() = _selfExclusionPeriod
    override val selfExclusionError = MutableLiveData<IStringVO?>()
    override val selfExclusionSuccess = SingleLiveEvent<Unit>()
    /**
     * Starts false, turns true on subscribe and returns to false in doFinally, whether the request
     * succeeds, fails or is disposed.
     */
    override val processing = MutableLiveData(false)
    override val addictHelp = MutableLiveData<AddictHelpVO?>()

    init {
        setScreen(payload.screenName)
        val responsibleGambling = profileWatcher.profile?.responsibleGambling
        // A null profile, null gambling data, a false flag or a null count all fall through to
        // Hidden.
        if (responsibleGambling?.shouldShowSelfExclusionUsageWarning == true && responsibleGambling.selfExclusionUsedCount != null) {
            // A missing content entry passes null text into Visible instead of hiding the notice.
            addictHelp.value = AddictHelpVO.Visible(responsibleGambling.selfExclusionUsedCount!!, contentRepository.getPreparedEntryByAlias("responsibleGamingSelfExclusionPopupText", "Content.Setting")?.getOptionalIStringVO(ContentEntry.KEY_VALUE))
        } else {
            addictHelp.value = AddictHelpVO.Hidden
        }
    }

    /**
     * Re-read from the watcher on each access, falling back to Balance.Unavailable.
     */
    override val balance: Balance
        get() = profileWatcher.balance ?: Balance.Unavailable

    override fun setSelfExclusionPeriod(selfExclusionPeriod: SelfExclusionPeriod) {
        _selfExclusionPeriod = selfExclusionPeriod
    }

    override fun selfExclude() {
        // Work runs on the io scheduler, and results arrive on the ui scheduler.
        restrictionsUpdater.setSelfExclusion(selfExclusionPeriod.selfExclusionPeriod).doOnSubscribe { processing.postValue(true) }.doFinally { processing.postValue(false) }.subscribeOn(schedulersProvider.ioScheduler).observeOn(schedulersProvider.uiScheduler).subscribe({
            if (it is FallibleInstance.Success) {
                selfExclusionSuccess.call()
            } else {
                // Results that are neither Success nor Error publish nothing.
                if (it is FallibleInstance.Error) {
                    selfExclusionError.postValue(IStringVO.Callback { context ->
                        it.errorData.getUiDescription(context)
                    })
                }
            }
        }, {
            // Stream failures become ErrorData and are published like an Error result.
            ErrorData.fromException(it).let {
                selfExclusionError.postValue(IStringVO.Callback { context ->
                    it.getUiDescription(context)
                })
            }
        }).addTo(scopesProvider.onClearDisposables)
    }

    override fun signOut() {
        // No result or error handler is attached, and the subscription is disposed with the
        // on-clear disposables.
        sessionUpdater.signOut().subscribeOn(schedulersProvider.ioScheduler).observeOn(schedulersProvider.uiScheduler).subscribe().addTo(scopesProvider.onClearDisposables)
    }
}
