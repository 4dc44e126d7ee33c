/*
 * Supplies an IDialogFactory built on the NavigatorActivity; it is unscoped, so each injection
 * gets a new MaterialDialogFactory tied to that activity.
 */
package com.meldalor.di.module

import com.solrerix.navigator.ui.view.NavigatorActivity
import com.meldalor.ui.view.dialog.contract.IDialogFactory
import com.meldalor.ui.view.dialog.impl.MaterialDialogFactory
import dagger.Module
import dagger.Provides

@Module
class DialogFactoryModule {

    @Provides
    fun provideDialogFactory(activity: NavigatorActivity): IDialogFactory =
        MaterialDialogFactory(activity)
}
