package com.meldalor.process.ident.identprocess.bkcard.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.bkcard.di.module.child.CardIdentProcessingModule
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentProcessingFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Grandchild scope, so bindings here live as long as the processing step fragment and can use
 * CardIdentComponent bindings.
 */
@PerGrandChildFragment
@Subcomponent(modules = [
    CardIdentProcessingModule::class
])
interface CardIdentProcessingComponent : AndroidInjector<CardIdentProcessingFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CardIdentProcessingFragment>()
}
