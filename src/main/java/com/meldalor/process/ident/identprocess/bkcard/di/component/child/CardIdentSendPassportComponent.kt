/*
 * Subcomponent scoped @PerGrandChildFragment that injects CardIdentSendPassportFragment with
 * bindings from CardIdentSendPassportModule. CardIdentFragmentBinder maps the fragment class to
 * this builder.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.bkcard.di.module.child.CardIdentSendPassportModule
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendPassportFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [
    CardIdentSendPassportModule::class
])
interface CardIdentSendPassportComponent : AndroidInjector<CardIdentSendPassportFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CardIdentSendPassportFragment>()
}
