/*
 * Dagger module that registers, for each of five Qiwi ident screen fragments, the Builder of that
 * fragment's own subcomponent as its AndroidInjector.Factory. Each @Binds method adds one entry to
 * a map keyed by fragment class through @ClassKey and @IntoMap. dagger-android's dispatching
 * injector looks up a fragment's class in that map to build the matching subcomponent and inject
 * the fragment. The class is abstract because @Binds methods have no bodies, and
 * QiwiIdentComponent installs it.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.binder

import com.meldalor.process.ident.identprocess.qiwi.di.component.child.QiwiIdentCompleteComponent
import com.meldalor.process.ident.identprocess.qiwi.di.component.child.QiwiIdentCreateProcessComponent
import com.meldalor.process.ident.identprocess.qiwi.di.component.child.QiwiIdentProcessingComponent
import com.meldalor.process.ident.identprocess.qiwi.di.component.child.QiwiIdentSendPassportComponent
import com.meldalor.process.ident.identprocess.qiwi.di.component.child.QiwiIdentSendSmsCodeComponent
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCompleteFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCreateProcessFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentProcessingFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendPassportFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendSmsCodeFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
internal abstract class QiwiIdentFragmentBinder {

    /**
     * Each binding type-checks because every subcomponent Builder extends AndroidInjector.Builder,
     * which is an AndroidInjector.Factory. A new fragment screen needs its own method here, or the
     * map has no factory to inject it with. Reusing a class key fails the Dagger build as a
     * duplicate map key.
     */
    @Binds
    @ClassKey(QiwiIdentCompleteFragment::class)
    @IntoMap
    internal abstract fun bindQiwiIdentCompleteFragmentFactory(qiwiIdentCompleteComponent: QiwiIdentCompleteComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @ClassKey(QiwiIdentCreateProcessFragment::class)
    @IntoMap
    internal abstract fun bindQiwiIdentCreateProcessFragmentFactory(qiwiIdentCreateProcessComponent: QiwiIdentCreateProcessComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @ClassKey(QiwiIdentProcessingFragment::class)
    @IntoMap
    internal abstract fun bindQiwiIdentProcessingFragmentFactory(qiwiIdentProcessingComponent: QiwiIdentProcessingComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @ClassKey(QiwiIdentSendPassportFragment::class)
    @IntoMap
    internal abstract fun bindQiwiIdentSendPassportFragmentFactory(qiwiIdentSendPassportComponent: QiwiIdentSendPassportComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @ClassKey(QiwiIdentSendSmsCodeFragment::class)
    @IntoMap
    internal abstract fun bindQiwiIdentSendSmsCodeFragmentFactory(qiwiIdentSendSmsCodeComponent: QiwiIdentSendSmsCodeComponent.Builder): AndroidInjector.Factory<*>
}
