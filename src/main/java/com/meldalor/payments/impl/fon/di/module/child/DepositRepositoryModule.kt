/*
 * Provides the deposit repository over the deposit network data source. It also passes a
 * PaymentRepositoryStrConfig holding four string resource ids, taken by position in the order
 * add-to-favourites, facilities-not-retrieved, remove-from-favourites and form-not-found.
 */
package com.meldalor.payments.impl.fon.di.module.child

import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.payments.commons.domain.repository.DepositRepository
import com.meldalor.payments.commons.domain.repository.IDepositRepository
import com.meldalor.payments.commons.domain.repository.config.PaymentRepositoryStrConfig
import com.meldalor.payments.commons.network.datasource.IDepositDataSource
import com.meldalor.payments.impl.fon.R

import dagger.Module
import dagger.Provides

@Module
internal class DepositRepositoryModule {

    /**
     * Because of this scope, every IDepositRepository injection within one component instance
     * receives the same repository.
     */
    @PerChildFragment
    @Provides
    fun provideRepository(depositDataSource: IDepositDataSource): IDepositRepository =
        DepositRepository(
            depositDataSource, PaymentRepositoryStrConfig(
                R.string.error_payment_facility_add_to_favs,
                R.string.error_payment_facilities_not_retrieved,
                R.string.error_payment_facility_remove_from_favs,
                R.string.error_payment_form_not_found
            )
        )
}
