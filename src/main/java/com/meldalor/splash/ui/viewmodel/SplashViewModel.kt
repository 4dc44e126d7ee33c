/*
 * Loads the app configuration as soon as the view model is built. The migrator runs on the IO
 * scheduler, and the provider then fetches the config using the data source's file name, key and
 * public URLs. When the provider finds nothing, the locally stored config is used instead. Each
 * outcome is posted to configResult: Success after saving, NotFound when neither source yields a
 * config, and Error wrapping any exception.
 */
package com.meldalor.splash.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.config.Config
import com.meldalor.core.domain.datasource.IConfigDataSource
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.config.source.CurrentConfigSource
import com.meldalor.sdk.config.source.PublicConfigSource
import com.meldalor.splash.ui.vo.ConfigResult
import com.meldalor.utils.AppMigrator
import com.meldalor.utils.toOptionalSingle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlin.text.Charsets

class SplashViewModel(
        rx: RxEnvironment,
        private val provider: FonProvider,
        private val configDataSource: IConfigDataSource,
        migrator: AppMigrator
) : BaseViewModelOld(rx), ISplashViewModel {

    /**
     * postValue is used throughout because results arrive on the IO scheduler, not the main
     * thread.
     */
    override val configResult: MutableLiveData<ConfigResult> = SingleLiveEvent()

    /**
     * One observer serves both the initial load and every retry. Each subscription is added to the
     * shared disposables so clearing them cancels work in flight.
     */
    private val configObserver: SingleObserver<Optional<Config>> = object : SingleObserver<Optional<Config>> {
        override fun onSubscribe(d: Disposable) {
            rx.disposables.add(d)
        }

        override fun onSuccess(res: Optional<Config>) {
            val config = res.toNullable()
            if (config == null) {
                configResult.postValue(ConfigResult.NotFound)
            } else {
                // A config returned by the local fallback is saved again here as well.
                configDataSource.saveConfig(config)
                configResult.postValue(ConfigResult.Success(config))
            }
        }

        override fun onError(e: Throwable) {
            configResult.postValue(ConfigResult.Error(ErrorData.fromException(e)))
        }
    }

    init {
        migrator.migrate().subscribeOn(rx.ioScheduler)
            .flatMap { retrieveConfig() }
            .subscribe(configObserver)
    }

    override fun retryConfigRetrieval() {
        // Retries skip migration and repeat only the fetch-with-fallback chain.
        retrieveConfig().subscribeOn(rx.ioScheduler).subscribe(configObserver)
    }

    private fun retrieveConfig(): Single<Optional<Config>> {
        // The key string is passed as UTF-8 bytes, and the public URLs are spread into the
        // source's varargs.
        return provider.prepare(
            configDataSource.fileName,
            configDataSource.key.toByteArray(Charsets.UTF_8),
            PublicConfigSource(null, *configDataSource.publicUrls.toTypedArray()),
            CurrentConfigSource.getDefault(null)
        ).toOptionalSingle()
            // Falls back to the locally stored config when none could be fetched
            .map { configOpt -> if (configOpt is None) configDataSource.loadConfig().toOptional() else configOpt }
    }
}
