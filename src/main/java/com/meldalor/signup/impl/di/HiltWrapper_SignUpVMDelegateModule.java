/*
 * Empty Dagger module whose only role is including SignUpVMDelegateModule's bindings.
 */
package com.meldalor.signup.impl.di;

@dagger.Module(includes = SignUpVMDelegateModule.class)
public final class HiltWrapper_SignUpVMDelegateModule {}
