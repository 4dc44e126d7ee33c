/*
 * Registers the injector factories for the six screens of the remote identification flow, so
 * dagger-android can inject each screen fragment from its own subcomponent. Each abstract method
 * binds a subcomponent Builder, which is itself an AndroidInjector.Factory, into a map keyed by
 * the fragment class. At injection time the fragment's class is looked up in that map, and the
 * matching builder creates the child component. The module only compiles inside a component that
 * declares those subcomponents, which RemoteIdentModule does.
 */
package com.meldalor.process.ident.identprocess.remote.di.binder

import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentCompleteComponent
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentCreateProcessComponent
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentPlannedComponent
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentProcessingComponent
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentSelectTimeSlotComponent
import com.meldalor.process.ident.identprocess.remote.di.component.child.RemoteIdentSendSmsCodeComponent
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCompleteFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCreateProcessFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentPlannedFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentProcessingFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentSelectTimeSlotFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentSendSmsCodeFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class RemoteIdentFragmentBinder {

    /**
     * Every method follows the same pattern. A fragment class with no entry here cannot be
     * injected through this map, and Dagger rejects two entries with the same class key at compile
     * time.
     */
    @ClassKey(RemoteIdentCreateProcessFragment::class)
    @IntoMap
    @Binds
    internal abstract fun bindRemoteIdentCreateProcessFragmentFactory(builder: RemoteIdentCreateProcessComponent.Builder): AndroidInjector.Factory<*>

    @ClassKey(RemoteIdentSendSmsCodeFragment::class)
    @IntoMap
    @Binds
    internal abstract fun bindRemoteIdentSendSmsCodeFragmentFactory(builder: RemoteIdentSendSmsCodeComponent.Builder): AndroidInjector.Factory<*>

    @ClassKey(RemoteIdentSelectTimeSlotFragment::class)
    @IntoMap
    @Binds
    internal abstract fun bindRemoteIdentSelectTimeSlotFragmentFactory(builder: RemoteIdentSelectTimeSlotComponent.Builder): AndroidInjector.Factory<*>

    @ClassKey(RemoteIdentPlannedFragment::class)
    @IntoMap
    @Binds
    internal abstract fun bindRemoteIdentPlannedFragmentFactory(builder: RemoteIdentPlannedComponent.Builder): AndroidInjector.Factory<*>

    @ClassKey(RemoteIdentProcessingFragment::class)
    @IntoMap
    @Binds
    internal abstract fun bindRemoteIdentProcessingFragmentFactory(builder: RemoteIdentProcessingComponent.Builder): AndroidInjector.Factory<*>

    @ClassKey(RemoteIdentCompleteFragment::class)
    @IntoMap
    @Binds
    internal abstract fun bindRemoteIdentCompleteFragmentFactory(builder: RemoteIdentCompleteComponent.Builder): AndroidInjector.Factory<*>
}
