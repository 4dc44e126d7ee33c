/*
 * Dagger module with no bindings of its own; it only includes PasswordRecoveryModule.
 */
package com.solrerix.data.password_recovery.impl.di;

import dagger.Module;

@Module(
    includes = {
        PasswordRecoveryModule.class
    }
)
public final class HiltWrapper_PasswordRecoveryModule {
}
