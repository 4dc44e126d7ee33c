// Stand-in for the Zopim chat SDK (com.zopim.android.sdk, the old Zendesk Chat v1), which no registry serves;
// only the members that the app calls. No chat service is reached.
package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Connection;
import java.util.Observable;
import java.util.Observer;

/**
 * Receives the data source's connection changes; the Observable form hands them to update.
 */
public abstract class ConnectionObserver implements Observer {

    public abstract void update(Connection data);

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable observable, Object data) {
        update((Connection) data);
    }
}
