/*
 * Dagger module that maps each password recovery use-case interface to its implementation class,
 * so code injecting an interface receives the matching class. As an interface of abstract @Binds
 * methods it holds no logic: Dagger generates the wiring at build time, and each binding delegates
 * to however the implementation class itself is provided.
 */
package com.solrerix.domain.password_recovery.impl.di

import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCheckIsCompletedUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCreateProcessWithCaptchaUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetCaptchaUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetHelpUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessErrorEventUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessStateUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetResendCountdownUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedLoginUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedRecoveryTypeUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryResendCodeUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoverySendCodeUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoverySetPasswordUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryUpdateProcessStateUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryCancelProcessUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryCheckIsCompletedUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryClearExistingProcessUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryCreateProcessWithCaptchaUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryGetCaptchaUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryGetHelpUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryGetProcessErrorEventUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryGetProcessStateUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryGetResendCountdownUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryGetSavedLoginUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryGetSavedRecoveryTypeUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryResendCodeUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoverySendCodeUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoverySetPasswordUC
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryUpdateProcessStateUC

import dagger.Binds
import dagger.Module

/**
 * A component that installs this module must also supply everything needed to build the fifteen
 * implementation classes, such as the two repositories used by the send-code, set-password and
 * update-state use cases.
 */
@Module
interface PasswordRecoveryModule {

    @Binds
    fun bindPasswordRecoveryCancelProcessUC(impl: PasswordRecoveryCancelProcessUC): IPasswordRecoveryCancelProcessUC

    @Binds
    fun bindPasswordRecoveryCheckIsCompletedUC(impl: PasswordRecoveryCheckIsCompletedUC): IPasswordRecoveryCheckIsCompletedUC

    /**
     * A second binding for the same interface, here or in another module of the same component,
     * makes Dagger report a duplicate binding at build time.
     */
    @Binds
    fun bindPasswordRecoveryClearExistingProcessUC(
        impl: PasswordRecoveryClearExistingProcessUC,
    ): IPasswordRecoveryClearExistingProcessUC

    @Binds
    fun bindPasswordRecoveryCreateProcessWithCaptchaUC(
        impl: PasswordRecoveryCreateProcessWithCaptchaUC,
    ): IPasswordRecoveryCreateProcessWithCaptchaUC

    @Binds
    fun bindPasswordRecoveryGetCaptchaUC(impl: PasswordRecoveryGetCaptchaUC): IPasswordRecoveryGetCaptchaUC

    @Binds
    fun bindPasswordRecoveryGetHelpUC(impl: PasswordRecoveryGetHelpUC): IPasswordRecoveryGetHelpUC

    @Binds
    fun bindPasswordRecoveryGetProcessErrorEventUC(
        impl: PasswordRecoveryGetProcessErrorEventUC,
    ): IPasswordRecoveryGetProcessErrorEventUC

    /**
     * Dagger matches bindings by return type, not by method name, so renaming a method changes
     * nothing for injection sites.
     */
    @Binds
    fun bindPasswordRecoveryGetProcessStateUC(impl: PasswordRecoveryGetProcessStateUC): IPasswordRecoveryGetProcessStateUC

    @Binds
    fun bindPasswordRecoveryGetResendCountdownUC(
        impl: PasswordRecoveryGetResendCountdownUC,
    ): IPasswordRecoveryGetResendCountdownUC

    @Binds
    fun bindPasswordRecoveryGetSavedLoginUC(impl: PasswordRecoveryGetSavedLoginUC): IPasswordRecoveryGetSavedLoginUC

    @Binds
    fun bindPasswordRecoveryGetSavedRecoveryTypeUC(
        impl: PasswordRecoveryGetSavedRecoveryTypeUC,
    ): IPasswordRecoveryGetSavedRecoveryTypeUC

    /**
     * Removing any of these declarations makes every injection of that interface fail at compile
     * time unless another module binds it.
     */
    @Binds
    fun bindPasswordRecoveryResendCodeUC(impl: PasswordRecoveryResendCodeUC): IPasswordRecoveryResendCodeUC

    @Binds
    fun bindPasswordRecoverySendCodeUC(impl: PasswordRecoverySendCodeUC): IPasswordRecoverySendCodeUC

    @Binds
    fun bindPasswordRecoverySetPasswordUC(impl: PasswordRecoverySetPasswordUC): IPasswordRecoverySetPasswordUC

    /**
     * Neither this binding nor PasswordRecoveryUpdateProcessStateUC declares a scope, so each
     * injection request gets a new instance.
     */
    @Binds
    fun bindPasswordRecoveryUpdateProcessStateUC(
        impl: PasswordRecoveryUpdateProcessStateUC,
    ): IPasswordRecoveryUpdateProcessStateUC
}
