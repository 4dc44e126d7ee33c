package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.Set;

/**
 * Store executor for the bank list, wired with both intent handlers and action delegates.
 */
public final class BankListStore extends StoreExecutor<BankListStoreContract.Intent2, BankListStoreContract.Action2, BankListStoreContract.State, BankListStoreFactory.WalletResult, BankListStoreContract.Label> {
    public BankListStore(
            DispatcherProvider dispatchers,
            Set<ActionHandler<BankListStoreContract.Intent2, BankListStoreContract.State, BankListStoreFactory.WalletResult, BankListStoreContract.Label>> intentDelegates,
            Set<ActionDelegate<BankListStoreContract.Action2, BankListStoreContract.State, BankListStoreFactory.WalletResult, BankListStoreContract.Label>> actionDelegates,
            TaggedLogger logger) {
        super(dispatchers, intentDelegates, actionDelegates, logger);
    }
}
