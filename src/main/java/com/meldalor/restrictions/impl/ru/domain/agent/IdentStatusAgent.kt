/*
 * Publishes the text and action label that describe the user's identification status. It combines
 * the verification watcher's process status with the current locale. Each locale change first
 * refreshes verification content from the data source and only then lets a new bundle through, so
 * descriptions are read after the refresh. Each bundle holds an optional "proceed" action chosen
 * from the user status, plus that status's description.
 */
package com.meldalor.restrictions.impl.ru.domain.agent

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.ident.api.domain.datasource.IVerificationContentDataSource
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusDescription
import com.meldalor.restrictions.api.fon.domain.controller.IIdentStatusAgent
import com.meldalor.restrictions.api.fon.domain.data.IdentStatusBundle
import com.meldalor.restrictions.impl.ru.R
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Locale
import javax.inject.Inject

class IdentStatusAgent @Inject constructor(
    verificationWatcher: IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>,
    verificationContentDataSource: IVerificationContentDataSource<VerificationStatus, VerificationStatusDescription>,
    localeManager: ILocaleManager
) : IIdentStatusAgent {
    /**
     * combineLatest emits only after both sources have emitted once, then again on every new
     * process status or refreshed locale. The Locale value is ignored and serves only as a
     * trigger. switchMap drops an unfinished refresh if the locale changes again, and
     * distinctUntilChanged skips repeats of the same locale.
     */
    private val rxVerificationStatusBundle: Observable<Optional<IdentStatusBundle>> =
        Observable.combineLatest(
            verificationWatcher.rxVerificationProcessStatus,
            localeManager.rxLocale
                .distinctUntilChanged()
                .switchMap { locale: Locale ->
                    verificationContentDataSource.getActualVerificationStatus()
                        .andThen(Observable.just(locale))
                },
            BiFunction { optional: Optional<VerificationProcessStatus>, _: Locale ->
                val status: VerificationProcessStatus? = optional.toNullable()
                // Null when there is no process status; the description then stays null too.
                val userStatus = status?.userStatus
                val verificationStatusDescription: VerificationStatusDescription? =
                    userStatus?.let {
                        // A synchronous lookup, made on each combined emission after the
                        // locale-driven refresh has completed.
                        verificationContentDataSource.getVerificationStatusDescription(
                            it
                        )
                    }

                IdentStatusBundle(
                    proceedText =
                        when (userStatus) {
                            // None asks the user to verify, and BasicFull gets no action. Every
                            // other status, including a null userStatus, falls to the
                            // go-to-full-ident action.
                            VerificationStatus.None -> IStringVO.Companion.Resource(R.string.action_verificate)
                            VerificationStatus.BasicFull -> null
                            else -> IStringVO.Companion.Resource(R.string.action_go_to_full_ident)
                        },
                    description = verificationStatusDescription
                ).toOptional()
            }
        )

    /**
     * Returns the one stored chain, but it is not shared. Each subscriber runs its own
     * combineLatest, including its own refresh call.
     */
    override fun getRxVerificationStatusBundle(): Observable<Optional<IdentStatusBundle>> = rxVerificationStatusBundle
}
