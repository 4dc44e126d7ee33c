/*
 * Wires the parent screen of the password recovery flow into Dagger: it declares the three
 * child-step subcomponents and provides the orchestrator view model plus a typed view of the host
 * fragment. The orchestrator binding first needs the fragment binding, which casts the generic
 * Fragment, and then stores the view model in that fragment's ViewModelStore. One
 * PasswordRecoveryFlowCallback instance goes both to the orchestrator and to the
 * PasswordRecoveryHandle it owns, so the two share one callback object.
 */
package com.meldalor.passwordrecovery.impl.fon.di.module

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
import com.meldalor.passwordrecovery.commons.domain.handle.PasswordRecoveryHandle
import com.meldalor.passwordrecovery.impl.fon.di.component.child.PasswordRecoveryCreateProcessComponent
import com.meldalor.passwordrecovery.impl.fon.di.component.child.PasswordRecoveryNewPassComponent
import com.meldalor.passwordrecovery.impl.fon.di.component.child.PasswordRecoverySendCodeComponent
import com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.PasswordRecoveryFlowCallback
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.PasswordRecoveryOrchestratorViewModel
import com.meldalor.process.commons.ProcessBundleKeeper
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

/**
 * Listing the subcomponents here lets each step's component be created under this module's graph,
 * so child bindings such as IPasswordRecoveryOrchestratorViewModel resolve to what this module
 * provides.
 */
@Module(
    subcomponents = [
        PasswordRecoveryCreateProcessComponent::class,
        PasswordRecoverySendCodeComponent::class,
        PasswordRecoveryNewPassComponent::class
    ]
)
class PasswordRecoveryModule {

    /**
     * The method is unscoped, so each injection calls it again. ViewModelProviders still returns
     * the same instance for the same fragment while that fragment's ViewModelStore is alive,
     * including across configuration changes.
     */
    @Provides
    fun provideOrchestratorViewModel(
        fragment: PasswordRecoveryOrchestratorFragment,
        @Named("fragment_scopes_provider") scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionUpdater: ISessionController.Updater,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        deviceInfo: IDeviceInfo,
        context: Context
    ): IPasswordRecoveryOrchestratorViewModel {

        // The callback is created outside the factory so the same object reaches both the view
        // model and the handle. When the fragment already holds a view model, the lambda is
        // skipped and this callback is not passed anywhere.
        val flowCallback = createFlowCallback()
        return ViewModelProviders
            .of(
                fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(PasswordRecoveryOrchestratorViewModel::class.java) {
                    // This runs only on the first request for this fragment's store, and
                    // everything built here lives as long as the view model. The
                    // ProcessBundleKeeper is named after the handle's simple class name. It calls
                    // requireContext, which throws if the fragment is not attached at that moment.
                    PasswordRecoveryOrchestratorViewModel(
                        scopeProvider,
                        schedulerProvider,
                        flowCallback,
                        PasswordRecoveryHandle(
                            flowCallback,
                            httpClientBuilder,
                            gsonBuilder,
                            loadBalancerHolder,
                            sessionProxy,
                            clock,
                            deviceInfo,
                            context,
                            ProcessBundleKeeper(
                                fragment.requireContext(),
                                PasswordRecoveryHandle::class.java.simpleName
                            ),
                            false
                        ),
                        sessionUpdater
                    )
                })
            ).get(PasswordRecoveryOrchestratorViewModel::class.java)
    }

    /**
     * Each call returns a new callback, and nothing here caches it.
     */
    private fun createFlowCallback(): PasswordRecoveryFlowCallback {
        return PasswordRecoveryFlowCallback()
    }

    @Provides
    fun providePasswordRecoveryOrchestratorFragment(
        fragment: Fragment
    ): PasswordRecoveryOrchestratorFragment {
        // as? yields null for any other fragment type, and the elvis turns that into a
        // ClassCastException naming the expected and actual classes. A wrong host fragment
        // therefore fails as soon as this binding is requested.
        return fragment as? PasswordRecoveryOrchestratorFragment
            ?: throw ClassCastException(
                "${PasswordRecoveryOrchestratorFragment::class.java.canonicalName} " +
                        "expected but was ${fragment.javaClass.canonicalName}"
            )
    }

}
