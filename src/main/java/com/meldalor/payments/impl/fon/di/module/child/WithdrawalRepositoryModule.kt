/*
 * Provides the withdrawal repository, combining the deposit and withdrawal data sources with the
 * customer support source bound under the withdraw name and a set of error string resources. The
 * binding is scoped per child fragment. When the withdrawal facilities and form use cases are
 * built in the same component, both receive this one repository instance.
 */
package com.meldalor.payments.impl.fon.di.module.child

import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository
import com.meldalor.payments.commons.domain.repository.WithdrawalRepository
import com.meldalor.payments.commons.domain.repository.config.PaymentRepositoryStrConfig
import com.meldalor.payments.commons.network.datasource.IDepositDataSource
import com.meldalor.payments.commons.network.datasource.IWithdrawalDataSource
import com.meldalor.payments.impl.fon.R
import com.meldalor.tickets.commons.network.support.ICustomerSupportDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class WithdrawalRepositoryModule {
    @PerChildFragment
    @Provides
    fun provideRepository(
        depositDataSource: IDepositDataSource,
        withdrawalDataSource: IWithdrawalDataSource,
        @Named("withdraw") customerSupportDataSource: ICustomerSupportDataSource
    ): IWithdrawalRepository {
        return WithdrawalRepository(
            depositDataSource = depositDataSource,
            withdrawalDataSource = withdrawalDataSource,
            customerSupportDataSource = customerSupportDataSource,
            strConfig = PaymentRepositoryStrConfig(
                R.string.error_payment_facility_add_to_favs,
                R.string.error_payment_facilities_not_retrieved,
                R.string.error_payment_facility_remove_from_favs,
                R.string.error_payment_form_not_found
            )
        )
    }
}
