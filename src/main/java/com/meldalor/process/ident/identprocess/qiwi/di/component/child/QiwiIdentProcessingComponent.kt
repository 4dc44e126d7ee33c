/*
 * Dagger subcomponent, annotated PerGrandChildFragment, that injects QiwiIdentProcessingFragment
 * with bindings from QiwiIdentProcessingModule. Its Builder is registered by
 * QiwiIdentFragmentBinder as the injector factory for this fragment class.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.qiwi.di.module.child.QiwiIdentProcessingModule
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentProcessingFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
    modules = [
        QiwiIdentProcessingModule::class
    ]
)
internal interface QiwiIdentProcessingComponent : AndroidInjector<QiwiIdentProcessingFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QiwiIdentProcessingFragment>()
}
