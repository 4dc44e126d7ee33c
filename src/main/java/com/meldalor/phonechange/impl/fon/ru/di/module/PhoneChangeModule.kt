/*
 * Supplies the phone-change orchestrator screen's bindings and declares the two child-fragment
 * subcomponents so their builders can be injected. The orchestrator view model comes from the
 * fragment's ViewModelProvider, where a factory lambda builds a TsupisPhoneNumberChangeHandle and
 * a PhoneChangeOrchestratorViewModel that both receive one PhoneChangeFlowCallback instance. The
 * view model provider needs PhoneChangeOrchestratorFragment, which the second provider obtains by
 * narrowing the bound Fragment, so the graph that installs this module must also bind a Fragment.
 */
package com.meldalor.phonechange.impl.fon.ru.di.module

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
import com.meldalor.phonechange.commons.fon.domain.handle.TsupisPhoneNumberChangeHandle
import com.meldalor.phonechange.impl.fon.ru.di.component.child.PhoneChangeCreateProcessComponent
import com.meldalor.phonechange.impl.fon.ru.di.component.child.PhoneChangeSendSmsCodeComponent
import com.meldalor.phonechange.impl.fon.ru.ui.view.orchestrator.PhoneChangeOrchestratorFragment
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.PhoneChangeFlowCallback
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.PhoneChangeOrchestratorViewModel
import com.meldalor.process.commons.ProcessBundleKeeper
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

@Module(
    subcomponents = [
        PhoneChangeCreateProcessComponent::class,
        PhoneChangeSendSmsCodeComponent::class,
    ]
)
class PhoneChangeModule {

    @Provides
    fun provideOrchestratorViewModel(
        fragment: PhoneChangeOrchestratorFragment,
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
    ): IPhoneChangeOrchestratorViewModel {
        // A new callback is made on each call, but the factory only runs when the fragment's
        // ViewModelStore holds no view model of this class yet; otherwise the stored view model,
        // with its earlier callback, is returned.
        val flowCallback = createFlowCallback()
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory {
                // Throws ClassCastException when the factory runs if PhoneChangeFlowCallback does
                // not implement the handle's FlowCallback.
                val callback = flowCallback as TsupisPhoneNumberChangeHandle.FlowCallback
                // Because requireContext() is called inside the lambda, the fragment must be
                // attached when the view model is first created; the keeper is keyed by the
                // handle's simple class name.
                val tsHandle = TsupisPhoneNumberChangeHandle(
                    flowCallback = callback,
                    httpClientBuilder = httpClientBuilder,
                    gsonBuilder = gsonBuilder,
                    loadBalancerHolder = loadBalancerHolder,
                    sessionProxy = sessionProxy,
                    clock = clock,
                    deviceInfo = deviceInfo,
                    context = context,
                    processBundleKeeper = ProcessBundleKeeper(
                        fragment.requireContext(),
                        TsupisPhoneNumberChangeHandle::class.java.simpleName
                    ),
                    false
                )
                // The handle and the view model get the same callback object, so events the handle
                // reports reach the view model's callback.
                PhoneChangeOrchestratorViewModel(
                    scopeProvider = scopeProvider,
                    schedulerProvider = schedulerProvider,
                    flowCallback = flowCallback,
                    handle = tsHandle,
                    profileUpdater = profileUpdater,
                    profileWatcher = profileWatcher
                )
            }
        ).get(PhoneChangeOrchestratorViewModel::class.java) as IPhoneChangeOrchestratorViewModel
    }

    private fun createFlowCallback() = PhoneChangeFlowCallback()

    /**
     * Throws ClassCastException naming both the expected and the actual class when the bound
     * Fragment is of another type.
     */
    @Provides
    fun providePhoneChangeOrchestratorFragment(fragment: Fragment) =
        fragment as? PhoneChangeOrchestratorFragment ?: throw ClassCastException(
            "${PhoneChangeOrchestratorFragment::class.java.canonicalName} expected but was ${fragment.javaClass.canonicalName}"
        )
}
