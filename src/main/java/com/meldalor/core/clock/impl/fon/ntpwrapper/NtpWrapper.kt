package com.meldalor.core.clock.impl.fon.ntpwrapper

import android.os.SystemClock
import com.meldalor.core.clock.api.ISynchronizableClock
import timber.log.Timber
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NtpWrapper @Inject constructor() : ISynchronizableClock {
    /**
     * Not volatile, so a reader on another thread may keep seeing false for a while after sync.
     */
    private var isInSync = false

    private val client = SntpClient()
    /**
     * Volatile because sync and reads can run on different threads; the two fields are written
     * and read together under the lock, so a reader never pairs a new time with an old reference.
     */
    @Volatile
    private var lastFetched = SystemClock.elapsedRealtime()
    @Volatile
    private var lastNtpTime = System.currentTimeMillis()

    override val currentTimeMillis: Long
        get() {
            if (!isInSync) Timber.w("Time not in sync with NTP server. Using device local time")

            // Adds the monotonic time passed since the last fetch to the last known time, so
            // wall-clock changes on the device do not shift the result.
            return synchronized(this) { lastNtpTime + (SystemClock.elapsedRealtime() - lastFetched) }
        }

    override fun synchronizeClock() {
        // Tries servers in order and stops at the first positive time; a server that throws
        // IOException or times out is skipped.
        val ntpServer = NTP_POOLS.firstNotNullOfOrNull {
            try {
                request(it).takeIf { time -> time > 0L }
            } catch (e: IOException) {
                null
            }
        }

        // If no server responded, don't change values
        if (ntpServer != null) {
            synchronized(this) {
                lastNtpTime = ntpServer
                lastFetched = SystemClock.elapsedRealtime()
            }
            isInSync = true
        }
    }

    /**
     * Returns 0 on failure, which the caller treats as no answer. Otherwise the result moves the
     * server time forward by the ticks passed since the response arrived.
     */
    private fun request(host: String): Long =
        if (!client.requestTime(host, SNTP_TIMEOUT)) 0L
        else client.ntpTime + (SystemClock.elapsedRealtime() - client.ntpTimeReference)

    /**
     * Simple SNTP client class for retrieving network time.
     */
    private class SntpClient {
        companion object {
            /**
             * SNTP Port
             */
            private const val NTP_PORT = 123
            /**
             * NTP version number
             */
            private const val NTP_VERSION = 3
            /**
             * NTP modes.
             */
            private const val NTP_MODE_CLIENT = 3
            /**
             * Number of seconds between Jan 1, 1900 and Jan 1, 1970
             *
             * (70 years plus 17 leap days)
             */
            private const val OFFSET_1900_TO_1970 = ((365 * 70) + 17) * 24 * 60 * 60L
            /**
             * NTP packet size.
             */
            private const val NTP_PACKET_SIZE = 48

            /**
             * NTP packet offset.
             */
            private const val TRANSMIT_TIME_OFFSET = 40
            private const val RECEIVE_TIME_OFFSET = 32
            private const val REFERENCE_TIME_OFFSET = 16
            private const val ORIGINATE_TIME_OFFSET = 24
        }

        // Both are written only after a complete exchange; ntpTime is a corrected wall time and
        // ntpTimeReference the elapsed-realtime tick at which it held.
        var ntpTime: Long = 0
            private set

        var ntpTimeReference: Long = 0
            private set

        /**
         * Round trip time in milliseconds.
         */
        var roundTripTime: Long = 0
            private set

        /**
         * Sends an NTP request to the given host and processes the response.
         * Blocking call, consider doing it off the main thread.
         *
         * @param ntpHost host name of the server.
         * @param timeout network timeout in milliseconds.
         */
        @Throws(IOException::class)
        fun requestTime(ntpHost: String, timeout: Int): Boolean {
            // Kept nullable outside the try so that finally can close it even when an exception
            // comes before or after it is assigned.
            var socket: DatagramSocket? = null
            return try {
                socket = DatagramSocket()
                socket.soTimeout = timeout
                val address = InetAddress.getByName(ntpHost)
                val buffer = ByteArray(NTP_PACKET_SIZE)
                val request = DatagramPacket(buffer, buffer.size, address, NTP_PORT)

                // set mode = 3 (client) and version = 3
                // mode is in low 3 bits of first byte
                buffer[0] = (NTP_MODE_CLIENT or (NTP_VERSION shl 3)).toByte()

                // get current time and write it to the request packet
                val requestTime = System.currentTimeMillis()
                // The round trip is measured with monotonic ticks so a wall-clock change during
                // the request cannot skew it.
                val requestTicks = SystemClock.elapsedRealtime()
                writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)
                socket.send(request)

                // read the response
                val response = DatagramPacket(buffer, buffer.size)
                // Blocks for at most the socket timeout; on timeout the exception reaches the
                // caller instead of a false return.
                socket.receive(response)
                val responseTicks = SystemClock.elapsedRealtime()
                val responseTime = requestTime + (responseTicks - requestTicks)

                // extract the results
                val originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET)
                val receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET)
                val transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET)
                // Subtracts the time the server spent between receiving and sending from the local
                // round trip.
                var roundTripTime = responseTicks - requestTicks - (transmitTime - receiveTime)
                // receiveTime = originateTime + transit + skew
                // responseTime = transmitTime + transit - skew
                // clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime))/2
                //             = ((originateTime + transit + skew - originateTime) +
                //                (transmitTime - (transmitTime + transit - skew)))/2
                //             = ((transit + skew) + (transmitTime - transmitTime - transit + skew))/2
                //             = (transit + skew - transit + skew)/2
                //             = (2 * skew)/2 = skew
                val clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2

                // save our results - use the times on this side of the network latency
                // (response rather than request time)
                ntpTime = responseTime + clockOffset
                // Tied to responseTicks, matching responseTime, so later elapsed time can be added
                // without double counting.
                ntpTimeReference = responseTicks
                this.roundTripTime = roundTripTime

                true
            } finally {
                socket?.close()
            }
        }

        /**
         * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
         */
        private fun read32(buffer: ByteArray, offset: Int): Long {
            // Kotlin bytes are signed, so each one needs correcting before it is shifted into
            // place.
            val int0 = buffer[offset].toInt()
            val int1 = buffer[offset + 1].toInt()
            val int2 = buffer[offset + 2].toInt()
            val int3 = buffer[offset + 3].toInt()

            // Treat bytes with the high bit set as unsigned values [128; 255]
            return (getInt0(int0) shl 24) +
                (getInt0(int1) shl 16) +
                (getInt0(int2) shl 8) +
                getInt0(int3)
        }

        // Maps a signed byte to 0..255; for example -1 (0xFF) becomes 128 + 127 = 255.
        private fun getInt0(intN: Int): Long =
            if (intN and 0x80 == 0x80) 128L + (intN and 0x7F)
            else intN.toLong()

        /**
         * Reads the NTP time stamp at the given offset in the buffer and returns
         * it as a system time (milliseconds since January 1, 1970).
         */
        private fun readTimeStamp(buffer: ByteArray, offset: Int): Long {
            val seconds = read32(buffer, offset)
            val fraction = read32(buffer, offset + 4)
            // The fraction is in units of 2^-32 s; for example 0x80000000 gives
            // 2147483648*1000/2^32 = 500 ms.
            return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L)
        }

        /**
         * Writes system time (milliseconds since January 1, 1970) as an NTP time stamp
         * at the given offset in the buffer.
         */
        private fun writeTimeStamp(buffer: ByteArray, offset: Int, time: Long) {
            var position = offset
            var seconds = time / 1000L
            // Positive epoch times give 0..999 here, so the fraction below stays under 2^32.
            var milliSeconds = time - seconds * 1000L

            // Shifts to the 1900 epoch that NTP timestamps use.
            seconds += OFFSET_1900_TO_1970

            // write seconds in big endian format
            buffer[position++] = (seconds shr 24).toByte()
            buffer[position++] = (seconds shr 16).toByte()
            buffer[position++] = (seconds shr 8).toByte()
            buffer[position++] = seconds.toByte()

            // write fraction in big endian format
            var fraction = milliSeconds * 0x100000000L / 1000L

            // Only the top three fraction bytes carry the time; the last byte is filled
            // separately.
            buffer[position++] = (fraction shr 24).toByte()
            buffer[position++] = (fraction shr 16).toByte()
            buffer[position++] = (fraction shr 8).toByte()

            // Low order bits should be random data
            buffer[position] = (Math.random() * 255.0).toInt().toByte()
        }
    }

    /**
     * Pool order is the order synchronizeClock tries them.
     */
    @Suppress("SameParameterValue")
    companion object {
        /**
         * List of public ntp servers
         */
        private val NTP_POOLS = arrayOf(
            "pool.ntp.org",
            "time.google.com",
            "ntp2.stratum2.ru",
            "ntp3.stratum2.ru",
            "ntp4.stratum2.ru",
            "ntp5.stratum2.ru",
            "ntp.exnet.com",
            "ntppub.le.ac.uk"
        )
        /**
         * 5 seconds gives 5000 ms, the Int the socket timeout setter expects.
         */
        private val SNTP_TIMEOUT = TimeUnit.MILLISECONDS.convert(5, TimeUnit.SECONDS).toInt()
    }
}
