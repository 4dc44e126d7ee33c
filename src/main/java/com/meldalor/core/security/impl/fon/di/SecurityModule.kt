package com.meldalor.core.security.impl.fon.di

import com.meldalor.core.security.api.domain.ISecurityController
import com.meldalor.core.security.impl.fon.domain.SecurityController
import com.meldalor.core.security.impl.fon.domain.internal.emulator.EmulatorDetectController
import com.meldalor.core.security.impl.fon.domain.internal.emulator.IEmulatorDetectController
import com.meldalor.core.security.impl.fon.domain.internal.root.IRootDetectController
import com.meldalor.core.security.impl.fon.domain.internal.root.RootDetectController
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface SecurityModule {

    @Binds
    @Singleton
    fun bindSecurityController(controller: SecurityController): ISecurityController

    @Binds
    fun bindRootDetectController(controller: RootDetectController): IRootDetectController

    @Binds
    fun bindEmulatorDetectController(controller: EmulatorDetectController): IEmulatorDetectController
}
