// Stand-in for the Zendesk Chat SDK (zendesk.chat), which no registry serves; only the members
// that the app calls. No chat service is reached.
package zendesk.chat;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionProvider {
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    private final List<Object[]> observers = new ArrayList<>();

    public void connect() {
        setStatus(ConnectionStatus.CONNECTED);
    }

    public void disconnect() {
        setStatus(ConnectionStatus.DISCONNECTED);
    }

    public synchronized ConnectionStatus getConnectionStatus() {
        return status;
    }

    public void observeConnectionStatus(ObservationScope scope, Observer<ConnectionStatus> observer) {
        synchronized (this) {
            observers.add(new Object[]{scope, observer});
        }
        observer.update(getConnectionStatus());
    }

    @SuppressWarnings("unchecked")
    private void setStatus(ConnectionStatus newStatus) {
        List<Object[]> current;
        synchronized (this) {
            status = newStatus;
            current = new ArrayList<>(observers);
        }
        for (Object[] entry : current) {
            if (!((ObservationScope) entry[0]).isCancelled()) {
                ((Observer<ConnectionStatus>) entry[1]).update(newStatus);
            }
        }
    }
}
