/*
 * Provides an SSLSocketFactory that passes every socket request to a factory from a
 * platform-default TLS context, then limits the protocols each resulting SSL socket may negotiate.
 * Every createSocket overload takes the same path: delegate creates the socket, enableTlsProtocols
 * adjusts it, and the socket is returned. Cipher suite queries pass straight through to delegate.
 */
package com.dradadex.sdk

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal class TlsSocketFactory : SSLSocketFactory() {
    companion object TlsContextProvider {
        fun createSslContext(): SSLContext {
            return SSLContext.getInstance("TLS").also {
                // Platform default trust managers validate the server certificate chain
                it.init(
                    null,
                    null,
                    null
                );
            }
        }
    }

    /**
     * Each factory instance builds its own context once, at construction.
     */
    private val delegate = createSslContext().socketFactory;

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    // Restricts SSL sockets to TLSv1.2, plus TLSv1.3 when supported
    private fun enableTlsProtocols(socket: Socket): Socket {
        // Non-SSL sockets are returned unchanged.
        if (socket !is SSLSocket) {
            return socket;
        }
        // For example, a socket that supports TLSv1, TLSv1.1, TLSv1.2 and TLSv1.3 ends up with
        // only TLSv1.2 and TLSv1.3 enabled. Setting enabledProtocols throws
        // IllegalArgumentException if TLSv1.2 is not supported.
        if (socket.supportedProtocols.toList().contains("TLSv1.3")) {
            socket.enabledProtocols = arrayOf("TLSv1.2", "TLSv1.3")
        } else {
            socket.enabledProtocols = arrayOf("TLSv1.2")
        }
        return socket;
    }

    override fun createSocket(
        s: Socket,
        host: String,
        port: Int,
        autoClose: Boolean
    ): Socket {
        // Layers TLS over an already connected socket; with autoClose true, closing the returned
        // socket also closes s.
        return enableTlsProtocols(delegate.createSocket(s, host, port, autoClose))
    }

    override fun createSocket(
        host: String,
        port: Int
    ): Socket {
        return enableTlsProtocols(delegate.createSocket(host, port))
    }

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress?,
        localPort: Int
    ): Socket {
        return enableTlsProtocols(delegate.createSocket(host, port, localHost, localPort))
    }

    override fun createSocket(
        host: InetAddress?,
        port: Int
    ): Socket {
        return enableTlsProtocols(delegate.createSocket(host, port))
    }

    override fun createSocket(): Socket {
        // The returned socket is not yet connected, but the protocol limit is already in place
        // before connect is called.
        return enableTlsProtocols(delegate.createSocket())
    }

    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int
    ): Socket {
        return enableTlsProtocols(
            delegate.createSocket(
                address,
                port,
                localAddress,
                localPort
            )
        )
    }
}
