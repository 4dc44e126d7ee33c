// Stand-in for the Thali Tor Onion Proxy Library (com.msopentech.thali.toronionproxy.OnionProxyManager),
// which no reachable registry serves; only the members that the old OnionService calls. No Tor
// binaries are here, so the proxy never starts.
package com.msopentech.thali.toronionproxy;

import java.io.IOException;

public abstract class OnionProxyManager {

    private volatile boolean running;

    /**
     * Tries to start the Tor onion proxy up to numberOfRetries times within secondsBeforeTimeOut
     * each; tells whether it runs. Without Tor binaries every try fails.
     */
    public boolean startWithRepeat(int secondsBeforeTimeOut, int numberOfRetries) throws InterruptedException, IOException {
        if (secondsBeforeTimeOut <= 0 || numberOfRetries <= 0) {
            throw new IllegalArgumentException("secondsBeforeTimeOut and numberOfRetries must be positive");
        }
        for (int i = 0; i < numberOfRetries && !running; i++) {
            running = installAndStartTorOp();
        }
        return running;
    }

    /** The local SOCKS port of the running proxy. */
    public int getIPv4LocalHostSocksPort() throws IOException {
        if (!running) {
            throw new IOException("Tor is not running");
        }
        throw new IOException("No SOCKS port: Tor is not available here");
    }

    /** Installs the Tor binaries and starts them; false where they can't be had. */
    protected abstract boolean installAndStartTorOp() throws IOException, InterruptedException;
}
