/*
 * Keeps the SDK's market scope in step with the current sign-in session and a copy kept in shared
 * preferences. For each session emission, a scope market from the session wins and is written to
 * preferences. Without one, the stored value is used, and only if that is also missing is it
 * fetched from the handle, parsed to an Int and stored. Consecutive equal results are dropped, and
 * each present value is passed to the data proxy. getScopeMarket reads with the same precedence of
 * session first, then preferences.
 */
package com.meldalor.line.domain.repository

import android.content.SharedPreferences
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.sdk.DataProxy
import com.meldalor.sdk.SelfHandle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Single

class ScopeMarketRepository(
    private val handle: SelfHandle,
    private val dataProxy: DataProxy,
    private val sessionWatcher: ISessionController.Watcher,
    private val prefs: SharedPreferences,
    private val schedulerProvider: ISchedulerProvider
) : IScopeMarketRepository {

    override fun trackScopeMarket(): Completable {
        return sessionWatcher.rxSignInSessionInfo
            .switchMapSingle { optSessionInfo ->
                val info = optSessionInfo.toNullable()
                val sessionInfoScopeMarket = info?.scopeMarket
                if (sessionInfoScopeMarket == null) {
                    val locallyStoredScopeMarket = readLocallyStoredScopeMarket()
                    if (locallyStoredScopeMarket == null) {
                        // A fetch error or a non-numeric id becomes None, so tracking keeps going
                        // and nothing is stored.
                        handle.myScopeMarket
                            .map { response -> response.scopeMarketId?.toIntOrNull().toOptional() }
                            .onErrorReturnItem(None)
                            .doOnSuccess { optional ->
                                if (optional is Some) {
                                    writeLocallyStoredScopeMarket(optional.value)
                                }
                            }
                    } else {
                        Single.just(locallyStoredScopeMarket.toOptional())
                    }
                } else {
                    // The write happens on subscription, on the io scheduler, rather than while
                    // the lambda builds the Single.
                    Completable.complete()
                        .doOnComplete {
                            writeLocallyStoredScopeMarket(sessionInfoScopeMarket)
                        }
                        .toSingle { sessionInfoScopeMarket.toOptional() }
                }
            }
            .distinctUntilChanged()
            .doOnNext { optional ->
                if (optional is Some) {
                    // Because of distinctUntilChanged, re-emitting the same market, such as 5 then
                    // 5, calls the proxy only once.
                    onNewScopeMarketReceived(optional.value)
                }
            }
            .ignoreElements()
            .subscribeOn(schedulerProvider.ioScheduler)
    }

    override fun getScopeMarket(): Int? {
        val newSessionScopeMarket = sessionWatcher.signInSessionInfo?.scopeMarket
        if (newSessionScopeMarket != null) {
            return newSessionScopeMarket
        }

        return readLocallyStoredScopeMarket()
    }

    private fun onNewScopeMarketReceived(newScopeMarket: Int) {
        dataProxy.setMarketScope(newScopeMarket)
    }

    private fun writeLocallyStoredScopeMarket(scopeMarket: Int?) {
        // Null is stored as -1, which the read below treats as absent.
        prefs.edit().putInt(KEY_SCOPE_MARKET, scopeMarket ?: -1).apply()
    }

    private fun readLocallyStoredScopeMarket(): Int? {
        val value = prefs.getInt(KEY_SCOPE_MARKET, -1)
        // Only non-negative values count: 0 returns 0, while -1 or any other negative number
        // returns null.
        return if (value >= 0) value else null
    }

    companion object {

        private const val KEY_SCOPE_MARKET = "scope_market"
    }
}
