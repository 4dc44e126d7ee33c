/*
 * Subcomponent scoped @PerGrandChildFragment that injects CardIdentCompleteFragment from
 * CardIdentCompleteModule. CardIdentFragmentBinder registers its builder for that fragment class.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.bkcard.di.module.child.CardIdentCompleteModule
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCompleteFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [
    CardIdentCompleteModule::class
])
interface CardIdentCompleteComponent : AndroidInjector<CardIdentCompleteFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CardIdentCompleteFragment>()
}
