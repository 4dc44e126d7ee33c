/*
 * Provides the passport data screen's view model, wiring in the fragment's payload, the parent
 * identification view model as router, a DaData handle and a scheduler provider.
 */
package com.meldalor.process.ident.identprocess.common.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.welmedor.dadata.base.api.IDaDataHandle
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.ScopesProvider
import com.meldalor.process.ident.identprocess.common.ui.view.PassportDataFragment
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IPassportDataViewModel
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.PassportDataViewModel
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel
import dagger.Module
import dagger.Provides

@Module
class PassportDataModule {

    /**
     * ViewModelProviders keeps the instance in the fragment's ViewModelStore, so the factory
     * lambda runs only when no PassportDataViewModel is stored yet. After a configuration change
     * the stored instance is returned, and the payload read during that injection is not used.
     */
    @Provides
    fun providePassportDataViewModel(
        fragment: PassportDataFragment,
        identViewModel: IIdentViewModel,
        daDataHandle: IDaDataHandle,
        schedulersProvider: ISchedulerProvider
    ): IPassportDataViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory {
            PassportDataViewModel(
                router = identViewModel,
                payload = fragment.payload,
                daDataHandle = daDataHandle,
                scopesProvider = ScopesProvider(),
                schedulersProvider = schedulersProvider
            )
        }
    ).get(PassportDataViewModel::class.java)
}
