// Stand-in for the Thali Tor Onion Proxy Library (com.msopentech.thali.toronionproxy.Utilities),
// which no reachable registry serves; only the SOCKS4a connection that the old OnionService calls.
package com.msopentech.thali.toronionproxy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class Utilities {
    private Utilities() {
    }

    /** Opens a SOCKS4a connection through the proxy at proxyHost:proxyPort to networkHost:networkPort. */
    public static Socket socks4aSocketConnection(String networkHost, int networkPort, String proxyHost, int proxyPort)
            throws IOException {
        Socket socket = new Socket(proxyHost, proxyPort);
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.writeByte(0x04);
        out.writeByte(0x01);
        out.writeShort(networkPort);
        out.writeInt(0x01);
        out.writeByte(0x00);
        out.write(networkHost.getBytes(StandardCharsets.US_ASCII));
        out.writeByte(0x00);
        out.flush();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte first = in.readByte();
        byte status = in.readByte();
        if (first != 0x00 || status != (byte) 0x5a) {
            socket.close();
            throw new IOException("SOCKS4a connection failed, status " + status);
        }
        in.readShort();
        in.readInt();
        return socket;
    }
}
