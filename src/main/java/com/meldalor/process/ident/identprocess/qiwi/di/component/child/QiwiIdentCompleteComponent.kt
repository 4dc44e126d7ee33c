/*
 * Dagger subcomponent, annotated PerGrandChildFragment, that injects QiwiIdentCompleteFragment
 * with bindings from QiwiIdentCompleteModule. Its Builder is the factory that
 * QiwiIdentFragmentBinder maps under this fragment's class key.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.qiwi.di.module.child.QiwiIdentCompleteModule
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCompleteFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
    modules = [
        QiwiIdentCompleteModule::class
    ]
)
internal interface QiwiIdentCompleteComponent : AndroidInjector<QiwiIdentCompleteFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QiwiIdentCompleteFragment>()
}
