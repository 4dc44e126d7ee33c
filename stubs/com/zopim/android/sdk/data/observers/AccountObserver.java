// Stand-in for the Zopim chat SDK (com.zopim.android.sdk, the old Zendesk Chat v1), which no registry serves;
// only the members that the app calls. No chat service is reached.
package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Account;
import java.util.Observable;
import java.util.Observer;

/**
 * Receives the data source's account changes; the Observable form hands them to update.
 */
public abstract class AccountObserver implements Observer {

    public abstract void update(Account data);

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable observable, Object data) {
        update((Account) data);
    }
}
