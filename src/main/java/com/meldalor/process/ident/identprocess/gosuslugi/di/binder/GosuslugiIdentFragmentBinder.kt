/*
 * Registers one injector factory for each of the six screen fragments of this flow into a Dagger
 * multibound map keyed by fragment class. The map lets a dispatching injector pick the right child
 * subcomponent from the runtime class of the fragment being injected. Each value is a child
 * component Builder, and that binding exists because GosuslugiIdentModule lists the component as a
 * subcomponent.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.binder

import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentCompleteComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentPendingIdentComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentProcessingComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentSendIdentResultComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentSendPassportDataComponent
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.child.GosuslugiIdentSendSmsCodeComponent
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentCompleteFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentPendingIdentFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentProcessingFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendIdentResultFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendPassportDataFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendSmsCodeFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
internal abstract class GosuslugiIdentFragmentBinder {

    @Binds
    @IntoMap
    @ClassKey(GosuslugiIdentCompleteFragment::class)
    internal abstract fun bindGosuslugiIdentCompleteFragmentFactory(builder: GosuslugiIdentCompleteComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(GosuslugiIdentPendingIdentFragment::class)
    internal abstract fun bindGosuslugiIdentPendingIdentFragmentFactory(builder: GosuslugiIdentPendingIdentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(GosuslugiIdentProcessingFragment::class)
    internal abstract fun bindGosuslugiIdentProcessingFragmentFactory(builder: GosuslugiIdentProcessingComponent.Builder): AndroidInjector.Factory<*>

    /**
     * Dagger rejects two entries with the same ClassKey at compile time, so each fragment class
     * can appear here once.
     */
    @Binds
    @IntoMap
    @ClassKey(GosuslugiIdentSendIdentResultFragment::class)
    internal abstract fun bindGosuslugiIdentSendIdentResultFragmentFactory(builder: GosuslugiIdentSendIdentResultComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(GosuslugiIdentSendPassportDataFragment::class)
    internal abstract fun bindGosuslugiIdentSendPassportDataFragmentFactory(builder: GosuslugiIdentSendPassportDataComponent.Builder): AndroidInjector.Factory<*>

    /**
     * A screen fragment with no entry here cannot be injected through this map.
     */
    @Binds
    @IntoMap
    @ClassKey(GosuslugiIdentSendSmsCodeFragment::class)
    internal abstract fun bindGosuslugiIdentSendSmsCodeFragmentFactory(builder: GosuslugiIdentSendSmsCodeComponent.Builder): AndroidInjector.Factory<*>
}
