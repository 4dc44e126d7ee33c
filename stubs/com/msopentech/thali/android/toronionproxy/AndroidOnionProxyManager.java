// Stand-in for the Thali Tor Onion Proxy Library's Android manager
// (com.msopentech.thali.android.toronionproxy.AndroidOnionProxyManager), which no reachable registry
// serves; only the constructor that the old OnionService calls. No Tor binaries ship here.
package com.msopentech.thali.android.toronionproxy;

import android.content.Context;

import com.msopentech.thali.toronionproxy.OnionProxyManager;

import java.io.File;

public class AndroidOnionProxyManager extends OnionProxyManager {

    private final File workingDirectory;

    public AndroidOnionProxyManager(Context context, String workingSubDirectoryName) {
        this.workingDirectory = context.getDir(workingSubDirectoryName, Context.MODE_PRIVATE);
    }

    /** The Tor executable would be unpacked into the working directory; none is shipped. */
    @Override
    protected boolean installAndStartTorOp() {
        return new File(workingDirectory, "tor").canExecute();
    }
}
