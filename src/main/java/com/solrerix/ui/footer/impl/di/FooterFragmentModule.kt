/*
 * Dagger module that binds IFooterViewDelegateFactory to FooterViewDelegateFactory, so injection
 * sites receive the concrete factory.
 */
package com.solrerix.ui.footer.impl.di

import com.solrerix.ui.footer.api.IFooterViewDelegateFactory
import com.solrerix.ui.footer.impl.FooterViewDelegateFactory
import dagger.Binds
import dagger.Module

@Module
interface FooterFragmentModule {
    @Binds
    fun bindFooterViewDelegateFactory(factory: FooterViewDelegateFactory): IFooterViewDelegateFactory
}
