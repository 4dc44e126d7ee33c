/*
 * A subcomponent that injects SimpleIdentProcessingFragment with SimpleIdentProcessingModule
 * bindings under the PerGrandChildFragment scope. The fragment binder maps this fragment class to
 * its Builder.
 */
package com.meldalor.process.ident.identprocess.simple.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.simple.di.module.child.SimpleIdentProcessingModule
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentProcessingFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [SimpleIdentProcessingModule::class])
interface SimpleIdentProcessingComponent : AndroidInjector<SimpleIdentProcessingFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SimpleIdentProcessingFragment>()
}
