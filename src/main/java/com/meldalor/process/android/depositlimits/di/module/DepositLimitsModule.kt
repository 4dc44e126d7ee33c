/*
 * Supplies the deposit limits orchestrator fragment and its view model, and declares the two child
 * fragment subcomponents so their builders can be bound. The generic Fragment is first narrowed to
 * the orchestrator type, which then owns the view model store. When the view model is first
 * created, one flow callback goes to both the DepositLimitsHandle and the view model. Later
 * requests for the same fragment return the stored view model.
 */
package com.meldalor.process.android.depositlimits.di.module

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
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.process.android.depositlimits.di.component.child.DepositLimitsCreateProcessComponent
import com.meldalor.process.android.depositlimits.di.component.child.DepositLimitsWaitForCodeComponent
import com.meldalor.process.android.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragmentDeprecated
import com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator.DepositLimitsFlowCallback
import com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator.DepositLimitsOrchestratorViewModel
import com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel
import com.meldalor.process.commons.ProcessBundleKeeper
import com.meldalor.process.depositlimits.DepositLimitsHandle
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

/**
 * Listing the subcomponents here lets a component that installs this module create them and inject
 * their Builder types, which DepositLimitsFragmentBinder relies on.
 */
@Module(
        subcomponents = [
            DepositLimitsCreateProcessComponent::class,
            DepositLimitsWaitForCodeComponent::class
        ]
)
class DepositLimitsModule {
    /**
     * If the injected fragment is not the orchestrator, this throws a ClassCastException that
     * names both the expected and the actual class.
     */
    @Provides
    fun provideDepositLimitsOrchestratorFragment(fragment: Fragment): DepositLimitsOrchestratorFragmentDeprecated =
            fragment as? DepositLimitsOrchestratorFragmentDeprecated
            ?: throw ClassCastException("${DepositLimitsOrchestratorFragmentDeprecated::class.java.canonicalName} expected but was ${fragment::class.java.canonicalName}")

    @Provides
    fun provideOrchestratorViewModel(
            fragment: DepositLimitsOrchestratorFragmentDeprecated,
            profileWatcher: IProfileController.Watcher,
            profileUpdater: IProfileController.Updater,
            @Named("fragment_scopes_provider")
            scopeProvider: IScopesProvider,
            schedulerProvider: ISchedulerProvider,
            httpClientBuilder: OkHttpClient.Builder,
            gsonBuilder: GsonBuilder,
            loadBalancerHolder: LoadBalancerHolder,
            sessionProxy: ISessionNetworkingProxy,
            clock: IClock,
            deviceInfo: IDeviceInfo,
            context: Context
    ): IDepositLimitsOrchestratorViewModel {
        // A new callback is made on every call. It is used only if the factory below runs, and it
        // is discarded when a view model already exists.
        val flowCallback = createFlowCallback()

        // The view model is kept in the fragment's store, so the factory lambda runs only when no
        // DepositLimitsOrchestratorViewModel is stored yet. For example, it runs on first
        // injection but not after a configuration change that keeps the store.
        return ViewModelProviders
                .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(DepositLimitsOrchestratorViewModel::class.java) {
                    // The handle gets a ProcessBundleKeeper keyed by the simple class name of
                    // DepositLimitsHandle. requireContext throws if the fragment is not attached
                    // when this runs.
                    val handle = DepositLimitsHandle(
                            flowCallback,
                            httpClientBuilder,
                            gsonBuilder,
                            loadBalancerHolder,
                            sessionProxy,
                            clock,
                            deviceInfo,
                            context,
                            ProcessBundleKeeper(fragment.requireContext(), DepositLimitsHandle::class.java.simpleName),
                            true
                    )

                    // This view model shares the flowCallback instance with the handle, so both
                    // work against one callback object.
                    DepositLimitsOrchestratorViewModel(
                            scopeProvider,
                            schedulerProvider,
                            handle,
                            flowCallback,
                            profileUpdater,
                            profileWatcher
                    )
                }))
                .get(DepositLimitsOrchestratorViewModel::class.java)
    }

    private fun createFlowCallback(): DepositLimitsFlowCallback = DepositLimitsFlowCallback()
}
