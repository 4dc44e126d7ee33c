/*
 * Builds the compound-bet use case for the object graph. It takes one instance from each of five
 * dependency providers and passes them to CompoundBetUCModule.provideCompoundBetUC. get() resolves
 * the providers and hands the values to the static proxyProvideCompoundBetUC, which makes the
 * module call and rejects a null result. create() is a static route to the same constructor.
 * Nothing is cached here, so every get() call asks the module again, and whether a fresh use case
 * comes back is up to the module.
 */
package com.meldalor.betting.tablet.di.module;

import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC;
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC;
import com.meldalor.betting.domain.usecase.betplace.fastbet.IFastBetUC;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.restriction.domain.agent.IRestrictionAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompoundBetUCModule_ProvideCompoundBetUCFactory implements Factory<ICompoundBetUC> {
    /**
     * The module whose provideCompoundBetUC method builds the result. The same module is reused on
     * every get() call.
     */
    private final CompoundBetUCModule module;
    /**
     * Providers are stored unresolved, so each dependency is looked up only when get() runs, not
     * when the factory is built.
     */
    private final Provider<ICouponUC> couponUCProvider;
    private final Provider<IFastBetUC> fastBetUCProvider;
    private final Provider<ISessionController.Watcher> sessionWatcherProvider;
    private final Provider<IPreferencesController.Watcher> preferencesWatcherProvider;
    private final Provider<IRestrictionAgent> restrictionAgentProvider;

    public CompoundBetUCModule_ProvideCompoundBetUCFactory(
            CompoundBetUCModule module,
            Provider<ICouponUC> couponUCProvider,
            Provider<IFastBetUC> fastBetUCProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
            Provider<IRestrictionAgent> restrictionAgentProvider
    ) {
        this.module = module;
        this.couponUCProvider = couponUCProvider;
        this.fastBetUCProvider = fastBetUCProvider;
        this.sessionWatcherProvider = sessionWatcherProvider;
        this.preferencesWatcherProvider = preferencesWatcherProvider;
        this.restrictionAgentProvider = restrictionAgentProvider;
    }

    @Override
    public ICompoundBetUC get() {
        // Java evaluates the arguments left to right, so the coupon provider is queried first and
        // the restriction-agent provider last. If any provider throws, the later ones are not
        // called and the module is never reached.
        return proxyProvideCompoundBetUC(
                module,
                couponUCProvider.get(),
                fastBetUCProvider.get(),
                sessionWatcherProvider.get(),
                preferencesWatcherProvider.get(),
                restrictionAgentProvider.get()
        );
    }

    /**
     * Static equivalent of the constructor. The arguments are stored exactly as given and none are
     * checked for null at this point.
     */
    public static CompoundBetUCModule_ProvideCompoundBetUCFactory create(
            CompoundBetUCModule module,
            Provider<ICouponUC> couponUCProvider,
            Provider<IFastBetUC> fastBetUCProvider,
            Provider<ISessionController.Watcher> sessionWatcherProvider,
            Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
            Provider<IRestrictionAgent> restrictionAgentProvider
    ) {
        return new CompoundBetUCModule_ProvideCompoundBetUCFactory(
                module,
                couponUCProvider,
                fastBetUCProvider,
                sessionWatcherProvider,
                preferencesWatcherProvider,
                restrictionAgentProvider
        );
    }

    /**
     * Callers that already hold concrete dependencies, rather than providers, can use this to
     * reach the module method directly. The parameter order matches provideCompoundBetUC.
     */
    public static ICompoundBetUC proxyProvideCompoundBetUC(
            CompoundBetUCModule instance,
            ICouponUC couponUC,
            IFastBetUC fastBetUC,
            ISessionController.Watcher sessionWatcher,
            IPreferencesController.Watcher preferencesWatcher,
            IRestrictionAgent restrictionAgent
    ) {
        // If the module returns null, a NullPointerException carrying this message is thrown. A
        // non-null use case is returned unchanged.
        return Preconditions.checkNotNull(
                instance.provideCompoundBetUC(
                        couponUC,
                        fastBetUC,
                        sessionWatcher,
                        preferencesWatcher,
                        restrictionAgent
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
