/*
 * Dagger module that fills a map keyed by fragment class, binding each of five card-identification
 * fragments to the subcomponent builder that injects it. dagger.android looks up a fragment's
 * class in this map at injection time and uses the bound AndroidInjector.Factory. A fragment class
 * without an entry here has no factory in this map.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.binder

import com.meldalor.process.ident.identprocess.bkcard.di.component.child.CardIdentCompleteComponent
import com.meldalor.process.ident.identprocess.bkcard.di.component.child.CardIdentCreateProcessComponent
import com.meldalor.process.ident.identprocess.bkcard.di.component.child.CardIdentProcessingComponent
import com.meldalor.process.ident.identprocess.bkcard.di.component.child.CardIdentSendPassportComponent
import com.meldalor.process.ident.identprocess.bkcard.di.component.child.CardIdentSendSmsCodeComponent
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCompleteFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCreateProcessFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentProcessingFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendPassportFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendSmsCodeFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Installed by CardIdentComponent, so these bindings belong to the orchestrator fragment's
 * injection graph.
 */
@Module
internal abstract class CardIdentFragmentBinder {

    @Binds
    @IntoMap
    @ClassKey(CardIdentCreateProcessFragment::class)
    internal abstract fun bindCardIdentCreateProcessFragmentFactory(
        builder: CardIdentCreateProcessComponent.Builder
    ): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CardIdentSendPassportFragment::class)
    internal abstract fun bindCardIdentSendPassportFragmentFactory(
        builder: CardIdentSendPassportComponent.Builder
    ): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CardIdentSendSmsCodeFragment::class)
    internal abstract fun bindCardIdentSendSmsCodeFragmentFactory(
        builder: CardIdentSendSmsCodeComponent.Builder
    ): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CardIdentProcessingFragment::class)
    internal abstract fun bindCardIdentProcessingFragmentFactory(
        builder: CardIdentProcessingComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * A new screen needs another entry of this shape plus its own subcomponent, and two entries
     * with the same ClassKey fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(CardIdentCompleteFragment::class)
    internal abstract fun bindCardIdentCompleteFragmentFactory(
        builder: CardIdentCompleteComponent.Builder
    ): AndroidInjector.Factory<*>
}
