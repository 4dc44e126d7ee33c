/*
 * Dagger module that binds the customer support form data source implementation to its interface,
 * so anything injecting the interface receives that class.
 */
package com.meldalor.payments.commons.di

import com.meldalor.payments.commons.network.datasource.CustomerSupportFormDataSource
import com.meldalor.payments.commons.network.datasource.ICustomerSupportFormDataSource

import dagger.Binds
import dagger.Module

@Module
internal abstract class CustomerSupportFormDataSourceModule {

    @Binds
    abstract fun provideCustomerSupportDataSource(dataSource: CustomerSupportFormDataSource): ICustomerSupportFormDataSource
}
