/*
 * Supplies the password recovery send-code screen's view model through Dagger's Factory interface.
 * The factory holds the module and six unresolved providers. Each get() resolves them in order:
 * fragment, orchestrator, scopes, scheduler, analytics controller and footer delegate. It passes
 * the results to the static provideSendSmsCodeViewModel, which forwards them to the module and
 * throws if the module returns null.
 */
package com.meldalor.passwordrecovery.impl.fon.di.module.child;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoverySendCodeFragment;
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IPasswordRecoverySendCodeViewModel;
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordRecoverySendCodeModule_ProvideSendSmsCodeViewModelFactory implements Factory<IPasswordRecoverySendCodeViewModel>
{
	/**
	 * The module that builds the view model; all get() calls delegate to this single instance.
	 */
	private final PasswordRecoverySendCodeModule module;
	
	private final Provider<PasswordRecoverySendCodeFragment> fragmentProvider;
	
	private final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider;
	
	private final Provider<IScopesProvider> scopeProvider;
	
	private final Provider<ISchedulerProvider> schedulerProvider;
	
	/**
	 * The one dependency this screen has beyond the new-password factory; it reaches the module as
	 * the fifth argument, between scheduler and footer delegate.
	 */
	private final Provider<IAnalyticsController> analyticsControllerProvider;
	
	private final Provider<IFooterVMDelegate> footerVMDelegateProvider;
	
	/**
	 * Keeps the module and providers as given without resolving anything, so constructing the
	 * factory has no side effects on its dependencies.
	 */
	public PasswordRecoverySendCodeModule_ProvideSendSmsCodeViewModelFactory(final PasswordRecoverySendCodeModule module, final Provider<PasswordRecoverySendCodeFragment> fragmentProvider, final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider, final Provider<IScopesProvider> scopeProvider, final Provider<ISchedulerProvider> schedulerProvider, final Provider<IAnalyticsController> analyticsControllerProvider, final Provider<IFooterVMDelegate> footerVMDelegateProvider)
	{
		super();
		this.module = module;
		this.fragmentProvider = fragmentProvider;
		this.orchestratorProvider = orchestratorProvider;
		this.scopeProvider = scopeProvider;
		this.schedulerProvider = schedulerProvider;
		this.analyticsControllerProvider = analyticsControllerProvider;
		this.footerVMDelegateProvider = footerVMDelegateProvider;
	}
	
	/**
	 * No instance is cached here, so each call fetches all six dependencies again and invokes the
	 * module anew; a throwing provider stops evaluation before the module is called.
	 */
	@Override
	public IPasswordRecoverySendCodeViewModel get()
	{
		return provideSendSmsCodeViewModel(this.module, this.fragmentProvider.get(), this.orchestratorProvider.get(), this.scopeProvider.get(), this.schedulerProvider.get(), this.analyticsControllerProvider.get(), this.footerVMDelegateProvider.get());
	}
	
	/**
	 * Same as the constructor; the order of provider arguments must match the constructor's.
	 */
	public static PasswordRecoverySendCodeModule_ProvideSendSmsCodeViewModelFactory create(final PasswordRecoverySendCodeModule module, final Provider<PasswordRecoverySendCodeFragment> fragmentProvider, final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider, final Provider<IScopesProvider> scopeProvider, final Provider<ISchedulerProvider> schedulerProvider, final Provider<IAnalyticsController> analyticsControllerProvider, final Provider<IFooterVMDelegate> footerVMDelegateProvider)
	{
		return new PasswordRecoverySendCodeModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, scopeProvider, schedulerProvider, analyticsControllerProvider, footerVMDelegateProvider);
	}
	
	/**
	 * Lets callers holding already resolved instances build the view model directly; a null from
	 * the module is turned into a NullPointerException by checkNotNullFromProvides.
	 */
	public static IPasswordRecoverySendCodeViewModel provideSendSmsCodeViewModel(final PasswordRecoverySendCodeModule instance, final PasswordRecoverySendCodeFragment fragment, final IPasswordRecoveryOrchestratorViewModel orchestrator, final IScopesProvider scopeProvider, final ISchedulerProvider schedulerProvider, final IAnalyticsController analyticsController, final IFooterVMDelegate footerVMDelegate)
	{
		return Preconditions.checkNotNullFromProvides(instance.provideSendSmsCodeViewModel(fragment, orchestrator, scopeProvider, schedulerProvider, analyticsController, footerVMDelegate));
	}
}
