/*
 * Dagger module that maps each auth-process use-case interface, the local and remote data sources
 * and the repository to an implementation class, so injection sites depend only on the interfaces.
 * Binds adds no factory code: Dagger builds the implementation through its own injectable
 * constructor or another binding and hands it out as the interface. Only the local data source and
 * the repository carry @Singleton. Within one component, every class injected with either of them
 * therefore shares one instance of each, while use cases and the remote data source are created
 * anew per injection unless their own classes are scoped.
 */
package com.meldalor.core.session.impl.fon.di

import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.api.usecase.IAcceptRulesUC
import com.meldalor.core.session.api.usecase.ICancelAuthProcessUC
import com.meldalor.core.session.api.usecase.ICheck2FACodeUC
import com.meldalor.core.session.api.usecase.ICheckCaptchaUC
import com.meldalor.core.session.api.usecase.ICreateAuthProcessUC
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC
import com.meldalor.core.session.api.usecase.ISet2FAMethodUC
import com.meldalor.core.session.api.usecase.IUpdateAuthProcessUC
import com.meldalor.core.session.api.usecase.IUpdateSessionUC
import com.meldalor.core.session.impl.fon.domain.repository.AuthProcessRepository
import com.meldalor.core.session.impl.fon.domain.storage.AuthProcessLocalDataSource
import com.meldalor.core.session.impl.fon.domain.storage.IAuthProcessLocalDataSource
import com.meldalor.core.session.impl.fon.domain.usecase.auth.AcceptRulesUC
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CancelAuthProcessUC
import com.meldalor.core.session.impl.fon.domain.usecase.auth.Check2FACodeUC
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CheckCaptchaUC
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC
import com.meldalor.core.session.impl.fon.domain.usecase.auth.RxAuthProcessStateUC
import com.meldalor.core.session.impl.fon.domain.usecase.auth.Set2FAMethodUC
import com.meldalor.core.session.impl.fon.domain.usecase.auth.UpdateAuthProcessUC
import com.meldalor.core.session.impl.fon.domain.usecase.auth.UpdateSessionUC
import com.meldalor.core.session.impl.fon.network.AuthProcessRemoteDataSource
import com.meldalor.core.session.impl.fon.network.IAuthProcessRemoteDataSource

import dagger.Binds

import javax.inject.Singleton

@dagger.Module
internal abstract class AuthProcessModule {
    /**
     * Unscoped use-case bindings: unless an implementation class is scoped itself, each injection
     * point gets a fresh instance, so no use case object is shared between injection points.
     */
    @Binds abstract fun bindAcceptRulesUC(uc: AcceptRulesUC): IAcceptRulesUC
    @Binds abstract fun bindCancelAuthProcessUC(uc: CancelAuthProcessUC): ICancelAuthProcessUC
    @Binds abstract fun bindCheck2FACodeUC(uc: Check2FACodeUC): ICheck2FACodeUC
    @Binds abstract fun bindCheckCaptchaUC(uc: CheckCaptchaUC): ICheckCaptchaUC
    @Binds abstract fun bindCreateAuthProcessUC(uc: CreateAuthProcessUC): ICreateAuthProcessUC
    @Binds abstract fun bindRxAuthProcessStateUC(uc: RxAuthProcessStateUC): IRxAuthProcessStateUC
    @Binds abstract fun bindSet2FAMethodUC(uc: Set2FAMethodUC): ISet2FAMethodUC
    @Binds abstract fun bindUpdateAuthProcessUC(uc: UpdateAuthProcessUC): IUpdateAuthProcessUC
    @Binds abstract fun bindUpdateSessionUC(uc: UpdateSessionUC): IUpdateSessionUC

    @Binds @Singleton
    abstract fun bindAuthProcessLocalDataSource(storage: AuthProcessLocalDataSource): IAuthProcessLocalDataSource

    /**
     * Left unscoped, so every class that injects the remote data source receives its own instance.
     */
    @Binds abstract fun bindAuthProcessRemoteDataSource(dataSource: AuthProcessRemoteDataSource): IAuthProcessRemoteDataSource

    /**
     * One repository per component; because it is built once, any dependencies it takes at
     * construction stay fixed for that component's lifetime.
     */
    @Binds @Singleton
    abstract fun bindAuthProcessRepository(repository: AuthProcessRepository): IAuthProcessRepository
}
