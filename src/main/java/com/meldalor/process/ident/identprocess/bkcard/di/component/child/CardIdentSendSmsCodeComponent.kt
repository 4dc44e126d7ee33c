/*
 * Subcomponent scoped @PerGrandChildFragment that injects CardIdentSendSmsCodeFragment from
 * CardIdentSendSmsCodeModule. CardIdentFragmentBinder maps its builder to that fragment class.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.bkcard.di.module.child.CardIdentSendSmsCodeModule
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendSmsCodeFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [
    CardIdentSendSmsCodeModule::class
])
interface CardIdentSendSmsCodeComponent : AndroidInjector<CardIdentSendSmsCodeFragment> {
    /**
     * AndroidInjector.Builder binds the fragment passed in as the seed instance, so the fragment
     * itself can be injected inside this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CardIdentSendSmsCodeFragment>()
}
