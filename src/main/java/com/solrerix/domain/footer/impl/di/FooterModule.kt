/*
 * Dagger module that binds GetFooterUC as the implementation injected wherever IGetFooterUC is
 * requested.
 */
package com.solrerix.domain.footer.impl.di

import com.solrerix.domain.footer.api.IGetFooterUC
import com.solrerix.domain.footer.impl.GetFooterUC
import dagger.Binds
import dagger.Module

@Module
internal interface FooterModule {

    @Binds
    fun bindGetFooterUC(getFooterUC: GetFooterUC): IGetFooterUC
}
