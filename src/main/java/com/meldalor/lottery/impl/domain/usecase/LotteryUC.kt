/*
 * Builds the lottery page URL from a content setting and adds locale, device, session and client
 * query parameters. getRxLotteryUrl combines the client id stream, the locale stream and the
 * one-time URL lookup, and rebuilds the URL whenever the client id or the locale emits. A blank
 * URL or any error becomes None. In debug builds the test setting is tried first, and the
 * production setting is used only when the test value is missing or blank.
 */
package com.meldalor.lottery.impl.domain.usecase

import android.net.Uri
import com.meldalor.android.extension.appendOptionalQueryParameter
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.lottery.api.domain.usecase.ILotteryUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.Locale
import javax.inject.Inject

class LotteryUC @Inject constructor(
    private val profileWatcher: IProfileController.Watcher,
    private val sessionWatcher: ISessionController.Watcher,
    private val contentRepository: IContentRepositoryRx,
    private val appMetaInfo: IAppMetaInfo,
    private val deviceInfo: IDeviceInfo,
    private val localeManager: ILocaleManager
) : ILotteryUC {

    companion object {
        private const val LOTTERY_SETTING_ALIAS = "lotteryFrameUrl"
        private const val TEST_LOTTERY_SETTING_ALIAS = "lotteryFrameTestUrl"
    }

    /**
     * startWith seeds both watcher streams with their current values, so combineLatest can emit as
     * soon as the lookup returns. An error in the client id stream falls back to None instead of
     * ending the combination. distinctUntilChanged drops identical results; for example, a locale
     * change that keeps the same language yields the same URL and is not sent again.
     */
    override fun getRxLotteryUrl(): Observable<Optional<String>> =
        Observables.combineLatest(
            profileWatcher.rxClientId
                .startWith(profileWatcher.clientId.toOptional())
                .onErrorReturn { None },
            localeManager.rxLocale.startWith(localeManager.locale),
            getLotteryUrl()
        ) { clientId, locale, lotteryEntry ->
            val url = lotteryEntry.toNullable()?.getString()
            // A None entry or a blank string gives None; otherwise the URL gets the query
            // parameters.
            when {
                url.isNullOrBlank() -> None
                else -> handleWithParams(url, clientId, locale).toOptional()
            }
        }
            .distinctUntilChanged()
            .onErrorReturn { None }

    /**
     * Every lookup maps a non-Success result to None, so a failed read reaches the combine as an
     * absent entry rather than as an error.
     */
    private fun getLotteryUrl(): Observable<Optional<ContentEntry>> {
        return if (appMetaInfo.isDebug) {
            contentRepository.getEntryByAlias(TEST_LOTTERY_SETTING_ALIAS, "Content.Setting")
                .map { if (it is FallibleInstance.Success) it.instance else None }
                .toObservable()
                .flatMap { testUrlOpt ->
                    if (testUrlOpt.toNullable()?.getString().isNullOrBlank()) {
                        // Falls back to the production alias when the test entry is None or its
                        // string is blank.
                        contentRepository.getEntryByAlias(LOTTERY_SETTING_ALIAS, "Content.Setting")
                            .map { if (it is FallibleInstance.Success) it.instance else None }
                            .toObservable()
                    } else {
                        // Wraps the non-blank test entry as a one-item Observable, so both flatMap
                        // branches return the same type.
                        Single.just(testUrlOpt).toObservable()
                    }
                }
        } else {
            contentRepository.getEntryByAlias(LOTTERY_SETTING_ALIAS, "Content.Setting")
                .map { if (it is FallibleInstance.Success) it.instance else None }
                .toObservable()
        }
    }

    /**
     * lang, sysId and deviceId are always appended, while fsid and clientId go through
     * appendOptionalQueryParameter, which takes nullable values. For example, locale en_US gives
     * lang=en. fsid is read at build time, not observed, so a session change shows up only on the
     * next emission.
     */
    private fun handleWithParams(url: String, clientId: Optional<Long>, locale: Locale): String {
        return Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("lang", locale.language)
            .appendQueryParameter("sysId", deviceInfo.sysId.toString())
            .appendQueryParameter("deviceId", deviceInfo.deviceId)
            .appendOptionalQueryParameter("fsid", sessionWatcher.fsid)
            .appendOptionalQueryParameter("clientId", clientId.toNullable()?.toString())
            .build()
            .toString()
    }
}
