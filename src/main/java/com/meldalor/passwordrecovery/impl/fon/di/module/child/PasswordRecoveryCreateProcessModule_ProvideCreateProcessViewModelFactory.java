/*
 * Builds the view model for the password recovery create-process screen on demand through Dagger's
 * Factory interface. The constructor or create() only stores the module and eleven providers.
 * Nothing is resolved until get() runs. At that point get() pulls one value from each provider in
 * argument order and passes them to the static provideCreateProcessViewModel. That helper calls
 * the module's method and rejects a null result.
 */
package com.meldalor.passwordrecovery.impl.fon.di.module.child;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryConfig;
import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryCreateProcessFragment;
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IPasswordRecoveryCreateProcessViewModel;
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PasswordRecoveryCreateProcessModule_ProvideCreateProcessViewModelFactory implements Factory<IPasswordRecoveryCreateProcessViewModel>
{
	/**
	 * The module whose provideCreateProcessViewModel does the actual construction; the same
	 * instance is reused on every get() call.
	 */
	private final PasswordRecoveryCreateProcessModule module;
	
	/**
	 * This provider and the ten after it are held unresolved, so creating the factory builds no
	 * HTTP client builder, Gson builder, fragment or other dependency; each is fetched only inside
	 * get().
	 */
	private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;
	
	private final Provider<GsonBuilder> gsonBuilderProvider;
	
	private final Provider<LoadBalancerHolder> loadBalancerHolderProvider;
	
	private final Provider<ISessionNetworkingProxy> sessionProxyProvider;
	
	private final Provider<IClock> clockProvider;
	
	private final Provider<PasswordRecoveryCreateProcessFragment> fragmentProvider;
	
	private final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider;
	
	private final Provider<IScopesProvider> scopeProvider;
	
	private final Provider<ISchedulerProvider> schedulerProvider;
	
	private final Provider<PasswordRecoveryConfig> recoveryConfigProvider;
	
	private final Provider<IFooterVMDelegate> footerVMDelegateProvider;
	
	/**
	 * Stores the module and providers exactly as passed, with no null checks and no calls on them,
	 * so a null provider surfaces only when get() is first invoked.
	 */
	public PasswordRecoveryCreateProcessModule_ProvideCreateProcessViewModelFactory(final PasswordRecoveryCreateProcessModule module, final Provider<OkHttpClient.Builder> httpClientBuilderProvider, final Provider<GsonBuilder> gsonBuilderProvider, final Provider<LoadBalancerHolder> loadBalancerHolderProvider, final Provider<ISessionNetworkingProxy> sessionProxyProvider, final Provider<IClock> clockProvider, final Provider<PasswordRecoveryCreateProcessFragment> fragmentProvider, final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider, final Provider<IScopesProvider> scopeProvider, final Provider<ISchedulerProvider> schedulerProvider, final Provider<PasswordRecoveryConfig> recoveryConfigProvider, final Provider<IFooterVMDelegate> footerVMDelegateProvider)
	{
		super();
		this.module = module;
		this.httpClientBuilderProvider = httpClientBuilderProvider;
		this.gsonBuilderProvider = gsonBuilderProvider;
		this.loadBalancerHolderProvider = loadBalancerHolderProvider;
		this.sessionProxyProvider = sessionProxyProvider;
		this.clockProvider = clockProvider;
		this.fragmentProvider = fragmentProvider;
		this.orchestratorProvider = orchestratorProvider;
		this.scopeProvider = scopeProvider;
		this.schedulerProvider = schedulerProvider;
		this.recoveryConfigProvider = recoveryConfigProvider;
		this.footerVMDelegateProvider = footerVMDelegateProvider;
	}
	
	/**
	 * The factory keeps no instance of its own, so each call fetches all eleven dependencies again
	 * and reruns the module method. Java evaluates the arguments left to right, so a provider that
	 * throws stops the later providers from being called and the module is never reached.
	 */
	@Override
	public IPasswordRecoveryCreateProcessViewModel get()
	{
		return provideCreateProcessViewModel(this.module, this.httpClientBuilderProvider.get(), this.gsonBuilderProvider.get(), this.loadBalancerHolderProvider.get(), this.sessionProxyProvider.get(), this.clockProvider.get(), this.fragmentProvider.get(), this.orchestratorProvider.get(), this.scopeProvider.get(), this.schedulerProvider.get(), this.recoveryConfigProvider.get(), this.footerVMDelegateProvider.get());
	}
	
	/**
	 * Equivalent to calling the constructor; the parameters are positional and must follow the
	 * same order as the fields and the module method's argument list.
	 */
	public static PasswordRecoveryCreateProcessModule_ProvideCreateProcessViewModelFactory create(final PasswordRecoveryCreateProcessModule module, final Provider<OkHttpClient.Builder> httpClientBuilderProvider, final Provider<GsonBuilder> gsonBuilderProvider, final Provider<LoadBalancerHolder> loadBalancerHolderProvider, final Provider<ISessionNetworkingProxy> sessionProxyProvider, final Provider<IClock> clockProvider, final Provider<PasswordRecoveryCreateProcessFragment> fragmentProvider, final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider, final Provider<IScopesProvider> scopeProvider, final Provider<ISchedulerProvider> schedulerProvider, final Provider<PasswordRecoveryConfig> recoveryConfigProvider, final Provider<IFooterVMDelegate> footerVMDelegateProvider)
	{
		return new PasswordRecoveryCreateProcessModule_ProvideCreateProcessViewModelFactory(module, httpClientBuilderProvider, gsonBuilderProvider, loadBalancerHolderProvider, sessionProxyProvider, clockProvider, fragmentProvider, orchestratorProvider, scopeProvider, schedulerProvider, recoveryConfigProvider, footerVMDelegateProvider);
	}
	
	/**
	 * Lets a caller that already holds resolved instances build the view model without going
	 * through providers.
	 */
	public static IPasswordRecoveryCreateProcessViewModel provideCreateProcessViewModel(final PasswordRecoveryCreateProcessModule instance, final OkHttpClient.Builder httpClientBuilder, final GsonBuilder gsonBuilder, final LoadBalancerHolder loadBalancerHolder, final ISessionNetworkingProxy sessionProxy, final IClock clock, final PasswordRecoveryCreateProcessFragment fragment, final IPasswordRecoveryOrchestratorViewModel orchestrator, final IScopesProvider scopeProvider, final ISchedulerProvider schedulerProvider, final PasswordRecoveryConfig recoveryConfig, final IFooterVMDelegate footerVMDelegate)
	{
		// checkNotNullFromProvides throws NullPointerException if the module method returns null,
		// so callers of get() never receive a null view model.
		return Preconditions.checkNotNullFromProvides(instance.provideCreateProcessViewModel(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, fragment, orchestrator, scopeProvider, schedulerProvider, recoveryConfig, footerVMDelegate));
	}
}
