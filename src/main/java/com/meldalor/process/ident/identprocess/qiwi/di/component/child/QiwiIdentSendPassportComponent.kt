/*
 * Dagger subcomponent, annotated PerGrandChildFragment, that injects QiwiIdentSendPassportFragment
 * with bindings from QiwiIdentSendPassportModule. Its Builder is registered by
 * QiwiIdentFragmentBinder as the injector factory for this fragment class.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.qiwi.di.module.child.QiwiIdentSendPassportModule
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendPassportFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
    modules = [
        QiwiIdentSendPassportModule::class
    ]
)
internal interface QiwiIdentSendPassportComponent: AndroidInjector<QiwiIdentSendPassportFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QiwiIdentSendPassportFragment>()
}
