/*
 * Subcomponent that injects GosuslugiIdentProcessingFragment from GosuslugiIdentProcessingModule;
 * its Builder is keyed to that fragment class in the fragment binder.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.gosuslugi.di.module.child.GosuslugiIdentProcessingModule
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentProcessingFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
    modules = [
        GosuslugiIdentProcessingModule::class
    ]
)
internal interface GosuslugiIdentProcessingComponent : AndroidInjector<GosuslugiIdentProcessingFragment> {

    /**
     * Seeding the builder with the fragment makes the fragment instance itself available to
     * bindings in GosuslugiIdentProcessingModule.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GosuslugiIdentProcessingFragment>()

}
