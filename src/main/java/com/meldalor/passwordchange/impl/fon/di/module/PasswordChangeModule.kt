/*
 * Builds the password-change orchestrator view model for the hosting fragment and registers the
 * three step subcomponents. The generic Fragment from the graph is narrowed to the orchestrator
 * fragment. That fragment then acts as ViewModel store owner and supplies the payload. Inside the
 * factory lambda, a PasswordChangeHandle and the view model are built around one shared flow
 * callback. Child components inherit these bindings, so their step view models can receive the
 * orchestrator.
 */
package com.meldalor.passwordchange.impl.fon.di.module

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle
import com.meldalor.passwordchange.impl.fon.di.component.child.PasswordChangeCreateProcessComponent
import com.meldalor.passwordchange.impl.fon.di.component.child.PasswordChangeEnterCodeComponent
import com.meldalor.passwordchange.impl.fon.di.component.child.PasswordChangeEnterNewPasswordComponent
import com.meldalor.passwordchange.impl.fon.ui.view.orchestrator.PasswordChangeOrchestratorFragment
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.PasswordChangeFlowCallback
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.PasswordChangeOrchestratorViewModel
import com.meldalor.process.commons.ProcessBundleKeeper
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

/**
 * Dagger exposes creators for these subcomponents to the component that installs this module. Each
 * subcomponent inherits that component's bindings, including the orchestrator view model provided
 * below.
 */
@Module(
    subcomponents = [
        PasswordChangeCreateProcessComponent::class,
        PasswordChangeEnterCodeComponent::class,
        PasswordChangeEnterNewPasswordComponent::class
    ]
)
class PasswordChangeModule {

    /**
     * This binding is unscoped, so Dagger runs it on every injection request. ViewModelProviders
     * still returns the instance already held in the fragment's ViewModelStore, and it runs the
     * factory lambda only when none of that class exists yet.
     */
    @Provides
    fun provideOrchestratorViewModel(
        fragment: PasswordChangeOrchestratorFragment,
        @Named("fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionController: ISessionController,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        deviceInfo: IDeviceInfo,
        context: Context
    ): IPasswordChangeOrchestratorViewModel {

        // The same object goes to both the handle and the view model, so whatever the handle
        // reports reaches the callback the view model holds.
        val processCallback = PasswordChangeFlowCallback()

        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PasswordChangeOrchestratorViewModel::class.java) {

                    // fragment.requireContext() throws IllegalStateException if the fragment is
                    // not attached, so the first request for this view model must happen while it
                    // is attached. The keeper is named after the handle class's simple name, and
                    // logging is switched off.
                    val handle = PasswordChangeHandle(
                        callback = processCallback,
                        httpClientBuilder = httpClientBuilder,
                        gsonBuilder = gsonBuilder,
                        loadBalancer = loadBalancerHolder,
                        sessionProxy = sessionProxy,
                        clock = clock,
                        deviceInfo = deviceInfo,
                        appContext = context,
                        processBundleKeeper = ProcessBundleKeeper(
                            context = fragment.requireContext(),
                            name = PasswordChangeHandle::class.java.simpleName
                        ),
                        loggingEnabled = false
                    )

                    PasswordChangeOrchestratorViewModel(
                        scopeProvider,
                        schedulerProvider,
                        fragment.payload,
                        handle,
                        processCallback,
                        sessionController.updater
                    )
                }
            )
        ).get(PasswordChangeOrchestratorViewModel::class.java)
    }

    @Provides
    fun providePasswordChangeOrchestratorFragment(fragment: Fragment): PasswordChangeOrchestratorFragment {
        // The safe cast plus explicit throw turns a wrong binding into a ClassCastException whose
        // message names both the expected orchestrator fragment class and the class actually
        // received.
        return fragment as? PasswordChangeOrchestratorFragment ?: throw ClassCastException(
            "${PasswordChangeOrchestratorFragment::class.java.canonicalName} expected but was ${fragment.javaClass.canonicalName}"
        )
    }

}
