/*
 * Provides an IDialogFactory bound to the NavigatorActivity; the binding is unscoped, so each
 * injection builds a new MaterialDialogFactory.
 */
package com.meldalor.core.di.module

import com.meldalor.core.ui.dialog.IDialogFactory
import com.meldalor.core.ui.dialog.impl.MaterialDialogFactory
import com.meldalor.navigator.ui.view.NavigatorActivity

import dagger.Module
import dagger.Provides

@Module
class DialogFactoryModule {

    @Provides
    fun provideDialogFactory(activity: NavigatorActivity): IDialogFactory =
            MaterialDialogFactory(activity)
}
