/*
 * Runs the provider's one-shot config preparation for the splash screen and exposes its outcome
 * and the onion network progress as replaying streams. prepare hands the provider the config file
 * name, the key as bytes and four config sources in a fixed order: daily, public, onion, current.
 * The onion source's callbacks push Begin, InProgress and End into the progress relay. The
 * resulting Single runs on the schedulers from applySchedulers, and its disposable is registered
 * with the shared RxEnvironment. Its success or failure is published as a present or absent
 * Optional.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.core.config.Config
import com.meldalor.data.util.RxEnvironment
import com.meldalor.onion.OnionCallback
import com.meldalor.onion.OnionConfigSource
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.config.source.CurrentConfigSource
import com.meldalor.sdk.config.source.DailyConfigSource
import com.meldalor.sdk.config.source.PublicConfigSource
import com.meldalor.ui.viewmodel.contract.ISplashViewModel
import com.meldalor.ui.viewmodel.contract.ISplashViewModel.OnionProgress
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

class SplashViewModel(
    rx: RxEnvironment,
    private val provider: FonProvider,
    private val configFileName: String,
    private val configKey: String
) : BaseViewModel(rx), ISplashViewModel {

    /**
     * BehaviorRelay replays the last outcome, so a screen subscribing after prepare has finished
     * still gets it; None marks failure.
     */
    private val resultRelay = BehaviorRelay.create<Optional<Config>>()
    override val result: Observable<Optional<Config>> get()= resultRelay

    private val onionProgressRelay = BehaviorRelay.create<OnionProgress>()
    override val onionProgress: Observable<OnionProgress> get()= onionProgressRelay

    override fun prepare() {
        val single = provider.prepare(
            configFileName,
            configKey.toByteArray(),
            DailyConfigSource.getDefault(),
            PublicConfigSource.getDefault(),
            OnionConfigSource.withCallback(object : OnionCallback {
                override fun onOnionFetchingBegin() {
                    Timber.d("TOR fetching begin...")
                    onionProgressRelay.accept(OnionProgress.Begin())
                }

                override fun onOnionBootstrapProgress(progressPercent: Int, progressInfo: String?) {
                    Timber.d("TOR fetching in progress: $progressPercent%, $progressInfo")
                    // Only the percentage reaches the relay; progressInfo is logged but dropped.
                    onionProgressRelay.accept(OnionProgress.InProgress(progressPercent))
                }

                override fun onOnionFetchingEnd() {
                    Timber.d("TOR fetching end...")
                    onionProgressRelay.accept(OnionProgress.End())
                }

            }),
            CurrentConfigSource.getDefault()
        )
        single.applySchedulers().subscribe(object : SingleObserver<Config> {

            override fun onSubscribe(disposable: Disposable) {
                // Registering with the shared disposables ties this subscription's lifetime to
                // them.
                rx.disposables.add(disposable)
            }

            override fun onSuccess(config: Config) {
                resultRelay.accept(config.toOptional())
            }

            override fun onError(exception: Throwable) {
                Timber.e(exception)
                // Errors are not rethrown; subscribers see None instead of a Config.
                resultRelay.accept(None)
            }
        })
    }
}
