/*
 * Sorts the device into a LOW, AVERAGE or HIGH performance class using the Android SDK level, the
 * core count, the per-app memory class and the average maximum core frequency read from sysfs. The
 * public getter computes the class on first use and keeps it in a field, so the sysfs reads and
 * the log line happen once per helper instance.
 */
package com.meldalor.core.commons.helper

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.meldalor.core.commons.device.IDeviceInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.RandomAccessFile
import java.util.Locale
import javax.inject.Inject
import kotlin.math.ceil
import timber.log.Timber

class DevicePerformanceClassHelper @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val deviceInfo: IDeviceInfo,
) {
    /**
     * Null until the first getDevicePerformanceClass call fills it.
     */
    private var cacheValue: DevicePerformanceClass? = null

    fun getDevicePerformanceClass(): DevicePerformanceClass {
        var cacheValue = cacheValue

        if (cacheValue == null) {
            cacheValue = calculate()
            this.cacheValue = cacheValue
        }
        return cacheValue
    }

    private fun calculate(): DevicePerformanceClass {
        val androidVersion = Build.VERSION.SDK_INT
        val cpuCount = Runtime.getRuntime().availableProcessors()
        val memoryClass = (applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
        var cpuFreqSum = 0
        var cpuFreqCount = 0
        for (i in 0 until cpuCount) {
            try {
                // Each core's maximum frequency is in kHz, and dividing by 1000 gives MHz, so
                // 1800000 becomes 1800. Cores that cannot be read or parsed are skipped and not
                // counted.
                RandomAccessFile(String.format(Locale.ENGLISH, "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq", i), "r").use { reader ->
                    val line = reader.readLine()
                    if (line != null) {
                        cpuFreqSum += line.toInt() / 1000
                        cpuFreqCount++
                    }
                }
            } catch (ignore: Throwable) {
            }
        }
        // A value of -1 means no core was readable. It passes the 1250 MHz and 1750 MHz checks
        // below but fails the 1600 MHz and 1300 MHz ones.
        val averageCpuFreq = if (cpuFreqCount == 0) -1 else ceil(cpuFreqSum.toFloat() / cpuFreqCount).toInt()
        val result = when {
            androidVersion >= Build.VERSION_CODES.LOLLIPOP
                    && cpuCount > 2
                    && memoryClass > 100
                    && (cpuCount > 4 || averageCpuFreq == -1 || averageCpuFreq > 1250)
                    && (cpuCount > 4 || averageCpuFreq > 1600 || memoryClass > 128 || androidVersion > Build.VERSION_CODES.LOLLIPOP)
                    && (cpuCount > 4 || averageCpuFreq > 1300 || memoryClass > 128 || androidVersion > Build.VERSION_CODES.N) -> {
                // For example, 8 cores, memoryClass 192 and 2000 MHz on SDK 28 give HIGH, while 4
                // cores, memoryClass 128 and 1400 MHz on SDK 26 pass the outer test but get
                // AVERAGE.
                when {
                    cpuCount >= 8
                            && memoryClass > 160
                            && (averageCpuFreq == -1 || averageCpuFreq > 1750)
                            && (averageCpuFreq != -1 || cpuCount != 8 || androidVersion > Build.VERSION_CODES.M) -> {
                        DevicePerformanceClass.HIGH
                    }
                    else -> DevicePerformanceClass.AVERAGE
                }
            }
            else -> DevicePerformanceClass.LOW
        }
        Timber.d("${deviceInfo.deviceModel} devicePerformanceClass=${result} (cpu_count = $cpuCount, freq = $averageCpuFreq, memoryClass = $memoryClass, android version $androidVersion)")
        return result
    }

    enum class DevicePerformanceClass {
        LOW,
        AVERAGE,
        HIGH
    }
}
