/*
 * Implements the responsible-gaming contract on RxJava. The constructor fills addictHelp once,
 * from the watched profile and a back-office setting. Balance is read live from the profile
 * watcher. selfExclude sends the chosen period through the restrictions updater while toggling
 * processing, and signOut delegates to the session updater. Both subscriptions are added to
 * rx.disposables.
 */
package com.meldalor.responsiblegaming.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.domain.Balance
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.responsiblegaming.domain.SelfExclusionPeriod
import com.meldalor.responsiblegaming.vo.AddictHelpVO
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.utils.applyUiSchedulers
import io.reactivex.rxkotlin.addTo

class ResponsibleGamingViewModel(
    rx: RxEnvironment,
    private val restrictionsUpdater: IRestrictionsController.Updater,
    private val sessionUpdater: ISessionController.Updater,
    private val profileWatcher: IProfileController.Watcher,
    backOfficeDataSource: IIdentBackOfficeDataSource
) : BaseViewModelOld(rx), IResponsibleGamingViewModel {

    override val selfExclusionError: MutableLiveData<StringVO> = MutableLiveData()
    override val selfExclusionSuccess = SingleLiveEvent<Unit>()
    /**
     * Starts at false, so observers see an idle state before selfExclude is first called.
     */
    override val processing = MutableLiveData<Boolean>(false)

    /**
     * Must stay declared above the init block, since Kotlin runs initializers in order and init
     * assigns addictHelp.value.
     */
    override val addictHelp = MutableLiveData<AddictHelpVO>()

    /**
     * Runs once, so later profile changes do not update addictHelp.
     */
    init {
        val responsibleGaming = profileWatcher.profile?.responsibleGaming
        // A missing profile or missing responsibleGaming gives false, which leads to Hidden.
        val shouldShowAddictWarning = responsibleGaming?.shouldShowSelfExclusionUsageWarning() ?: false
        val selfExclusionUsedCount = responsibleGaming?.selfExclusionUsedCount
        // Visible needs both the flag and a non-null count. A true flag with a null count still
        // gives Hidden.
        addictHelp.value = if (shouldShowAddictWarning && selfExclusionUsedCount != null) {
            // If the setting is absent, text is null and Visible is still emitted, with no text.
            val text = backOfficeDataSource.getSettingByAlias("responsibleGamingSelfExclusionPopupText")
                ?.let { StringVO.Plain(it) }
            AddictHelpVO.Visible(selfExclusionUsedCount, text)
        } else {
            AddictHelpVO.Hidden
        }
    }

    override var selfExclusionPeriod: SelfExclusionPeriod = SelfExclusionPeriod.DAYS_30

    /**
     * A getter, so each read returns the watcher's current balance rather than a cached one.
     */
    override val balance: Balance
        get() = profileWatcher.balance

    override fun selfExclude() {
        // processing goes true on subscribe and false in doFinally, which runs after success,
        // error or disposal. postValue is used, so these updates are posted to the main thread.
        restrictionsUpdater.setSelfExclusion(selfExclusionPeriod.selfExclusionPeriodDTO)
            .doOnSubscribe { processing.postValue(true) }
            .doFinally { processing.postValue(false) }
            .applyUiSchedulers()
            .subscribe({ response ->
                if (response.isSuccess) {
                    selfExclusionSuccess.call()
                } else {
                    // Failed responses and thrown errors both end in selfExclusionError. The
                    // description is built only when the StringVO callback runs.
                    selfExclusionError.postValue(StringVO.Callback { ErrorData.fromResponse(response).getUiDescription(it) })
                }
            }, { ex ->
                selfExclusionError.postValue(StringVO.Callback { ErrorData.fromException(ex).getUiDescription(it) })
            })
            .addTo(rx.disposables)
    }

    override fun signOut() {
        // The completion result is not observed here.
        sessionUpdater.signOut()
            .applyUiSchedulers()
            .subscribe()
            .addTo(rx.disposables)
    }
}
