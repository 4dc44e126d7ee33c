/*
 * Dagger module that binds GetSecurityInfoUC to IGetSecurityInfoUC, so callers depend only on the
 * interface.
 */
package com.solrerix.domain.core.security.impl.di

import com.solrerix.domain.core.security.api.IGetSecurityInfoUC
import com.solrerix.domain.core.security.impl.GetSecurityInfoUC
import dagger.Binds
import dagger.Module

@Module
interface SecurityModule {
    @Binds
    fun bindGetSecurityInfoUC(uc: GetSecurityInfoUC): IGetSecurityInfoUC
}
