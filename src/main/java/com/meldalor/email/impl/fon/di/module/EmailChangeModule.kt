/*
 * Supplies the email orchestrator's dependencies from the host fragment. It narrows the injected
 * Fragment to EmailOrchestratorFragment, then uses that fragment as the owner of a view model
 * built around an EmailHandle. A single EmailFlowCallback is shared by the view model and its
 * handle. The module also declares both child subcomponents so that their builders can be
 * injected.
 */
package com.meldalor.email.impl.fon.di.module

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.email.impl.fon.di.component.child.EmailCreateProcessComponent
import com.meldalor.email.impl.fon.di.component.child.EmailSendCodeComponent
import com.meldalor.email.impl.fon.domain.handle.EmailHandle
import com.meldalor.email.impl.fon.ui.view.orchestrator.EmailOrchestratorFragment
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.EmailFlowCallback
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.EmailOrchestratorViewModel
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.IEmailOrchestratorViewModel
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.process.commons.ProcessBundleKeeper
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient

@Module(subcomponents = [
    EmailCreateProcessComponent::class,
    EmailSendCodeComponent::class])
internal class EmailChangeModule {

    @Provides
    fun provideEmailChangeOrchestratorFragment(fragment: Fragment): EmailOrchestratorFragment {
        // Fails fast, with both class names in the message, if this module is installed for any
        // other fragment type.
        return fragment as? EmailOrchestratorFragment
            ?: throw ClassCastException(
                "${EmailOrchestratorFragment::class.java.canonicalName} expected but was ${fragment.javaClass.canonicalName}")
    }

    /**
     * Unscoped, so it runs on every injection. ViewModelProviders returns the instance this
     * fragment already holds, and the factory lambda runs only when none exists. On later calls
     * the other arguments go unused.
     */
    @Provides
    fun provideOrchestratorViewModel(
        fragment: EmailOrchestratorFragment,
        profileWatcher: IProfileController.Watcher,
        profileUpdater: IProfileController.Updater,
        @Named("fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        deviceInfo: IDeviceInfo,
        context: Context
    ): IEmailOrchestratorViewModel {
        // Created outside the lambda so that the same callback reaches both the view model and the
        // EmailHandle. It is dropped if an existing view model is returned.
        val flowCallback = createFlowCallback()
        // The EmailOrchestratorViewModel class is used as the lookup key, and the result is
        // returned as the interface type.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(
                EmailOrchestratorViewModel::class.java
            ) {
                EmailOrchestratorViewModel(
                    scopeProvider = scopeProvider,
                    schedulerProvider = schedulerProvider,
                    flowCallback = flowCallback,
                    handle = EmailHandle(
                        flowCallback = flowCallback,
                        httpClientBuilder = httpClientBuilder,
                        gsonBuilder = gsonBuilder,
                        loadBalancerHolder = loadBalancerHolder,
                        sessionProxy = sessionProxy,
                        clock = clock,
                        deviceInfo = deviceInfo,
                        context = context,
                        processBundleKeeper = ProcessBundleKeeper(
                                fragment.requireContext(),
                                EmailHandle::class.java.simpleName),
                        autoStart = false),
                    profileUpdater = profileUpdater,
                    profileWatcher = profileWatcher)
            })).get(EmailOrchestratorViewModel::class.java)
    }

    /**
     * Returns a new callback on every call. provideOrchestratorViewModel calls it once so that one
     * instance is shared.
     */
    private fun createFlowCallback(): EmailFlowCallback {
        return EmailFlowCallback()
    }
}
