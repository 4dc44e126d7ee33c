/*
 * Dagger module with no bindings of its own; it only includes PasswordRecoveryModule.
 */
package com.solrerix.domain.password_recovery.impl.di;

@dagger.Module(includes = {
    PasswordRecoveryModule.class
})
public final class HiltWrapper_PasswordRecoveryModule {
}
