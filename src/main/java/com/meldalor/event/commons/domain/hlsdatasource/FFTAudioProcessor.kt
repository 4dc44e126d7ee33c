package com.meldalor.event.commons.domain.hlsdatasource

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Pass-through audio processor that gathers 16-bit PCM samples (channels mixed down) and, each time
 * FFT_SIZE of them are in, hands the magnitude spectrum (FFT_SIZE / 2 bins) to the listener.
 */
class FFTAudioProcessor : AudioProcessor {

    interface FFTListener {
        fun onFFTReady(fft: FloatArray)
    }

    private var listener: FFTListener? = null
    private var channelCount = 2
    private val samples = FloatArray(FFT_SIZE)
    private var sampleCount = 0
    private var outputBuffer: ByteBuffer = AudioProcessor.EMPTY_BUFFER
    private var inputEnded = false

    fun setListener(listener: FFTListener?) {
        this.listener = listener
    }

    override fun configure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            throw AudioProcessor.UnhandledAudioFormatException(inputAudioFormat)
        }
        channelCount = inputAudioFormat.channelCount
        return inputAudioFormat
    }

    override fun isActive(): Boolean = true

    override fun queueEndOfStream() {
        inputEnded = true
    }

    override fun isEnded(): Boolean = inputEnded && outputBuffer === AudioProcessor.EMPTY_BUFFER

    override fun queueInput(inputBuffer: ByteBuffer) {
        val input = inputBuffer.duplicate().order(ByteOrder.nativeOrder())
        val frameCount = input.remaining() / (2 * channelCount)
        for (frame in 0 until frameCount) {
            var sum = 0f
            for (channel in 0 until channelCount) {
                sum += input.short / 32768f
            }
            samples[sampleCount++] = sum / channelCount
            if (sampleCount == FFT_SIZE) {
                listener?.onFFTReady(magnitudes(samples))
                sampleCount = 0
            }
        }
        // The audio itself goes on unchanged.
        val size = inputBuffer.remaining()
        if (outputBuffer.capacity() < size) {
            outputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder())
        } else {
            outputBuffer.clear()
        }
        outputBuffer.put(inputBuffer)
        outputBuffer.flip()
    }

    override fun getOutput(): ByteBuffer {
        val buffer = outputBuffer
        outputBuffer = AudioProcessor.EMPTY_BUFFER
        return buffer
    }

    override fun flush() {
        sampleCount = 0
        inputEnded = false
        outputBuffer = AudioProcessor.EMPTY_BUFFER
    }

    override fun reset() {
        flush()
        listener = null
    }

    /** Radix-2 FFT of the Hann-windowed samples; returns the normalised magnitude of each bin. */
    private fun magnitudes(input: FloatArray): FloatArray {
        val n = input.size
        val re = FloatArray(n) { i -> input[i] * (0.5f - 0.5f * cos(2 * PI * i / (n - 1)).toFloat()) }
        val im = FloatArray(n)
        var j = 0
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            if (i < j) {
                val t = re[i]; re[i] = re[j]; re[j] = t
            }
        }
        var len = 2
        while (len <= n) {
            val angle = -2 * PI / len
            for (start in 0 until n step len) {
                for (k in 0 until len / 2) {
                    val wr = cos(angle * k).toFloat()
                    val wi = sin(angle * k).toFloat()
                    val a = start + k
                    val b = a + len / 2
                    val xr = re[b] * wr - im[b] * wi
                    val xi = re[b] * wi + im[b] * wr
                    re[b] = re[a] - xr
                    im[b] = im[a] - xi
                    re[a] += xr
                    im[a] += xi
                }
            }
            len = len shl 1
        }
        return FloatArray(n / 2) { k -> sqrt(re[k] * re[k] + im[k] * im[k]) * 2 / n }
    }

    companion object {
        const val FFT_SIZE = 1024
    }
}
