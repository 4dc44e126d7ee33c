/*
 * Keeps a network-corrected wall clock. sync tries the servers in NTP_POOLS in order through the
 * inner SNTP client and stops at the first positive time. It stores that time together with the
 * elapsedRealtime reading taken when storing it. get adds the monotonic time elapsed since that
 * reading, so the value keeps advancing between syncs and ignores later changes to the device
 * clock. Until a sync succeeds, get counts from the device clock read at construction, and
 * isInSync stays false.
 */
package com.meldalor.sdk.util;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

public class NtpWrapper {

    /**
     * Tried in array order. Later entries are used only when earlier ones throw or give no
     * positive time.
     */
    private static final String[] NTP_POOLS = new String[]{"pool.ntp.org", "time.google.com", "ntp2.stratum2.ru", "ntp3.stratum2.ru", "ntp4.stratum2.ru", "ntp5.stratum2.ru", "ntp.exnet.com", "ntppub.le.ac.uk"};
    /**
     * 4 seconds converted to 4000 ms, used as the socket receive timeout for each server.
     */
    private static final int SNTP_TIMEOUT = (int) TimeUnit.MILLISECONDS.convert(4, TimeUnit.SECONDS);
    private final SntpClient client;
    /**
     * Paired with lastFetched. Both are written together and read together under the object lock,
     * so get never combines a new time with an old reference.
     */
    private volatile long lastNtpTime;
    private volatile long lastFetched;
    private boolean inSync;

    public NtpWrapper() {
        this.client = new SntpClient();
        this.lastNtpTime = System.currentTimeMillis();
        this.lastFetched = SystemClock.elapsedRealtime();
        this.inSync = false;
    }

    private long request(String poolAddress, int timeout) throws IOException {
        if (!client.requestTime(poolAddress, timeout)) {
            return 0;
        }
        // Carries the server time forward from the moment the reply arrived to now, using the
        // monotonic clock. A false result from requestTime yields 0, which sync treats as failure.
        return client.getNtpTime() + (SystemClock.elapsedRealtime() - client.getNtpTimeReference());
    }

    public void syncIfExpired(long cacheTimeout, TimeUnit timeUnit) {
        // Converts the timeout to ms and compares it with the monotonic time since the last
        // successful sync or construction. For example, 5 minutes becomes 300000 ms. A failed sync
        // does not move lastFetched, so each later call tries again.
        if (SystemClock.elapsedRealtime() - lastFetched >= TimeUnit.MILLISECONDS.convert(cacheTimeout, timeUnit)) {
            sync();
        }
    }

    public void sync() {
        long response = 0;
        for (String poolAddress : NTP_POOLS) {
            // An IOException from a lookup, send or timed-out receive is ignored and the next
            // server is tried.
            try {
                response = request(poolAddress, SNTP_TIMEOUT);
                if (response > 0) {
                    break;
                }
            } catch (IOException ignored) {}
        }
        // If every server fails, the stored time, the reference and inSync all keep their previous
        // values.
        if (response > 0) {
            synchronized (this) {
                lastNtpTime = response;
                lastFetched = SystemClock.elapsedRealtime();
            }
            // Written outside the lock and never set back to false, so after one success isInSync
            // stays true even if later syncs fail.
            inSync = true;
        }
    }

    public long get() {
        synchronized (this) {
            // Example: with a stored time of 1,000,000 ms fetched at elapsedRealtime 50,000, a
            // call at 53,000 returns 1,003,000.
            return this.lastNtpTime + (SystemClock.elapsedRealtime() - lastFetched);
        }
    }

    public boolean isInSync() {
        return inSync;
    }

    /**
     * Sends one 48-byte client request, reads the reply into the same buffer, and derives the
     * server time plus the monotonic reading that time belongs to.
     */
    private class SntpClient {
        private static final String TAG = "SntpClient";
        private static final int NTP_PORT = 123;
        private static final int NTP_PACKET_SIZE = 48;
        private static final int NTP_MODE_CLIENT = 3;
        private static final int NTP_VERSION = 3;
        /**
         * Seconds from 1900 to 1970: 70 years of 365 days plus 17 leap days, which is 25,567 days
         * or 2,208,988,800 s.
         */
        private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;
        /**
         * Byte offsets of the 64-bit timestamps inside the 48-byte packet. Each timestamp is 32
         * bits of seconds followed by 32 bits of fraction.
         */
        private static final int REFERENCE_TIME_OFFSET = 16;
        private static final int ORIGINATE_TIME_OFFSET = 24;
        private static final int RECEIVE_TIME_OFFSET = 32;
        private static final int TRANSMIT_TIME_OFFSET = 40;

        private long mNtpTime;
        private long mNtpTimeReference;
        private long mRoundTripTime;

        public boolean requestTime(String host, int timeout) throws IOException {
            DatagramSocket socket = null;
            try {
                socket = new DatagramSocket();
                socket.setSoTimeout(timeout);
                InetAddress address = InetAddress.getByName(host);
                byte[] buffer = new byte[NTP_PACKET_SIZE];
                DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
                // Mode 3 sits in the low three bits and version 3 is shifted into bits 3 to 5,
                // giving 3 | 24 = 27. The rest of the request stays zero apart from the transmit
                // timestamp.
                buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

                // get current time and write it to the request packet
                final long requestTime = System.currentTimeMillis();
                final long requestTicks = SystemClock.elapsedRealtime();
                // The client's send time goes into the transmit field. The server echoes it back
                // in the originate field, which is read below as originateTime.
                writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
                socket.send(request);

                // read the response
                DatagramPacket response = new DatagramPacket(buffer, buffer.length);
                // The reply overwrites the request bytes in the shared buffer. receive blocks for
                // up to the socket timeout, then throws SocketTimeoutException, which is an
                // IOException.
                socket.receive(response);
                final long responseTicks = SystemClock.elapsedRealtime();
                // The wall time of the reply is derived from the request's wall time plus
                // monotonic ticks, so a device clock change during the exchange does not skew it.
                final long responseTime = requestTime + (responseTicks - requestTicks);

                // extract the results
                long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
                long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
                long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
                // The round trip leaves out the server's own processing time, which is transmit
                // minus receive.
                long roundTripTime = responseTicks - requestTicks - (transmitTime - receiveTime);
                // Averages the two one-way differences. Example: originate 1000, receive 1600,
                // transmit 1610 and response 1100 give (600 + 510) / 2 = 555, so the server clock
                // is about 555 ms ahead.
                long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

                // save our results - use the times on this side of the network latency
                // (response rather than request time)
                mNtpTime = responseTime + clockOffset;
                // The monotonic reading taken when the reply arrived. NtpWrapper.request adds the
                // time elapsed since this reading.
                mNtpTimeReference = responseTicks;
                mRoundTripTime = roundTripTime;
            } finally {
                // Closed in finally, so the socket is released even when the lookup, send or
                // receive throws.
                if (socket != null) {
                    socket.close();
                }
            }

            return true;
        }

        public long getNtpTime() {
            return mNtpTime;
        }

        public long getNtpTimeReference() {
            return mNtpTimeReference;
        }

        public long getRoundTripTime() {
            return mRoundTripTime;
        }

        private long read32(byte[] buffer, int offset) {
            byte b0 = buffer[offset];
            byte b1 = buffer[offset + 1];
            byte b2 = buffer[offset + 2];
            byte b3 = buffer[offset + 3];

            // convert signed bytes to unsigned values
            int i0 = ((b0 & 0x80) == 0x80 ? (b0 & 0x7F) + 0x80 : b0);
            int i1 = ((b1 & 0x80) == 0x80 ? (b1 & 0x7F) + 0x80 : b1);
            int i2 = ((b2 & 0x80) == 0x80 ? (b2 & 0x7F) + 0x80 : b2);
            int i3 = ((b3 & 0x80) == 0x80 ? (b3 & 0x7F) + 0x80 : b3);

            // Big-endian, with the first byte most significant. Using long keeps values up to 2^32
            // - 1 positive.
            return ((long) i0 << 24) + ((long) i1 << 16) + ((long) i2 << 8) + (long) i3;
        }

        private long readTimeStamp(byte[] buffer, int offset) {
            long seconds = read32(buffer, offset);
            long fraction = read32(buffer, offset + 4);
            // Shifts the seconds since 1900 to the Unix epoch and scales them to ms, then adds the
            // fraction as ms. A fraction of 0x80000000 adds 500 ms.
            return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
        }

        private void writeTimeStamp(byte[] buffer, int offset, long time) {
            long seconds = time / 1000L;
            // Splits epoch ms into whole seconds and leftover ms, so 1234 ms gives 1 s and 234 ms.
            // The seconds are then shifted to the 1900 epoch.
            long milliseconds = time - seconds * 1000L;
            seconds += OFFSET_1900_TO_1970;

            int nextOffset = offset;
            buffer[nextOffset++] = (byte) (seconds >> 24);
            buffer[nextOffset++] = (byte) (seconds >> 16);
            buffer[nextOffset++] = (byte) (seconds >> 8);
            buffer[nextOffset++] = (byte) (seconds >> 0);

            // Leftover ms as a fraction of 2^32, so 500 ms gives 0x80000000. Only the top three
            // bytes of the fraction are written.
            long fraction = milliseconds * 0x100000000L / 1000L;
            buffer[nextOffset++] = (byte) (fraction >> 24);
            buffer[nextOffset++] = (byte) (fraction >> 16);
            buffer[nextOffset++] = (byte) (fraction >> 8);

            // Totally random - don't care
            buffer[nextOffset] = (byte) (Math.random() * 255.0);
        }
    }
}
