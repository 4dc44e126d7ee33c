/*
 * Binds INewCardWalletUC to NewCardWalletUC, which gets the repository from
 * NewCardWalletRepositoryModule along with the session watcher, scheduler provider and tablet
 * flag.
 */
package com.meldalor.paymentsettings.di.module.child.newcardwallet

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.paymentsettings.domain.newcardwallet.repository.INewCardWalletRepository
import com.meldalor.paymentsettings.domain.newcardwallet.usecase.INewCardWalletUC
import com.meldalor.paymentsettings.domain.newcardwallet.usecase.NewCardWalletUC
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class NewCardWalletUCModule {

    /**
     * No scope annotation, so each request for INewCardWalletUC, such as the one in
     * provideViewModel, builds a fresh use case; the same IS_TABLET flag reaches both it and the
     * view model.
     */
    @Provides
    fun provideNewCardWalletUC(
        repository: INewCardWalletRepository,
        sessionWatcher: ISessionController.Watcher,
        schedulerProvider: ISchedulerProvider,
        @Named("IS_TABLET") isTablet: Boolean
    ): INewCardWalletUC =
        NewCardWalletUC(
            repository,
            sessionWatcher,
            schedulerProvider,
            isTablet
        )

}
