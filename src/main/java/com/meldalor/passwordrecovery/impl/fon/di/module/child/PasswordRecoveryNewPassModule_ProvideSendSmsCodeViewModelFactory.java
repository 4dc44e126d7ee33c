/*
 * Supplies the view model for the new-password screen of password recovery through Dagger's
 * Factory interface, despite the SendSmsCode wording in the class and method names. The factory
 * stores the module and five providers at construction without resolving them. Each get() resolves
 * the fragment, orchestrator, scopes, scheduler and footer delegate in that order. It then passes
 * them to the static helper, which calls the module and rejects a null result.
 */
package com.meldalor.passwordrecovery.impl.fon.di.module.child;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryNewPassFragment;
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IPasswordRecoveryNewPassViewModel;
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordRecoveryNewPassModule_ProvideSendSmsCodeViewModelFactory implements Factory<IPasswordRecoveryNewPassViewModel>
{
	/**
	 * The module whose provideSendSmsCodeViewModel builds an IPasswordRecoveryNewPassViewModel;
	 * every get() delegates to this one instance.
	 */
	private final PasswordRecoveryNewPassModule module;
	
	private final Provider<PasswordRecoveryNewPassFragment> fragmentProvider;
	
	private final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider;
	
	private final Provider<IScopesProvider> scopeProvider;
	
	private final Provider<ISchedulerProvider> schedulerProvider;
	
	private final Provider<IFooterVMDelegate> footerVMDelegateProvider;
	
	/**
	 * Only stores references, so no dependency, including the fragment, is touched until get() is
	 * called.
	 */
	public PasswordRecoveryNewPassModule_ProvideSendSmsCodeViewModelFactory(final PasswordRecoveryNewPassModule module, final Provider<PasswordRecoveryNewPassFragment> fragmentProvider, final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider, final Provider<IScopesProvider> scopeProvider, final Provider<ISchedulerProvider> schedulerProvider, final Provider<IFooterVMDelegate> footerVMDelegateProvider)
	{
		super();
		this.module = module;
		this.fragmentProvider = fragmentProvider;
		this.orchestratorProvider = orchestratorProvider;
		this.scopeProvider = scopeProvider;
		this.schedulerProvider = schedulerProvider;
		this.footerVMDelegateProvider = footerVMDelegateProvider;
	}
	
	/**
	 * Each call resolves every provider afresh and reruns the module method, because this class
	 * caches nothing; if an earlier provider throws, the later ones and the module are skipped.
	 */
	@Override
	public IPasswordRecoveryNewPassViewModel get()
	{
		return provideSendSmsCodeViewModel(this.module, this.fragmentProvider.get(), this.orchestratorProvider.get(), this.scopeProvider.get(), this.schedulerProvider.get(), this.footerVMDelegateProvider.get());
	}
	
	/**
	 * Same effect as the constructor; arguments are matched by position to the fields.
	 */
	public static PasswordRecoveryNewPassModule_ProvideSendSmsCodeViewModelFactory create(final PasswordRecoveryNewPassModule module, final Provider<PasswordRecoveryNewPassFragment> fragmentProvider, final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider, final Provider<IScopesProvider> scopeProvider, final Provider<ISchedulerProvider> schedulerProvider, final Provider<IFooterVMDelegate> footerVMDelegateProvider)
	{
		return new PasswordRecoveryNewPassModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, scopeProvider, schedulerProvider, footerVMDelegateProvider);
	}
	
	/**
	 * Usable directly with resolved instances; a null from the module method becomes a
	 * NullPointerException from checkNotNullFromProvides instead of a null return.
	 */
	public static IPasswordRecoveryNewPassViewModel provideSendSmsCodeViewModel(final PasswordRecoveryNewPassModule instance, final PasswordRecoveryNewPassFragment fragment, final IPasswordRecoveryOrchestratorViewModel orchestrator, final IScopesProvider scopeProvider, final ISchedulerProvider schedulerProvider, final IFooterVMDelegate footerVMDelegate)
	{
		return Preconditions.checkNotNullFromProvides(instance.provideSendSmsCodeViewModel(fragment, orchestrator, scopeProvider, schedulerProvider, footerVMDelegate));
	}
}
