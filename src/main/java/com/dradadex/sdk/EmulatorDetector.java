package com.dradadex.sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Signs of a device emulator (the QEMU/goldfish family) in the file system, the driver list and
 * the network configuration.
 */
class EmulatorDetector {
    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd", "/dev/socket/baseband_genyd"
    };
    private static final String[] EMULATOR_DRIVERS = {"goldfish"};
    private static final String EMULATOR_IP = "10.0.2.15";

    private EmulatorDetector() {
    }

    static boolean checkFilesystemEntries() {
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    static boolean checkDrivers() {
        String drivers = readFile(new File("/proc/tty/drivers"));
        for (String driver : EMULATOR_DRIVERS) {
            if (drivers.contains(driver)) return true;
        }
        return false;
    }

    /**
     * The emulator's user-mode network gives the device the fixed address 10.0.2.15 (in
     * /proc/net/tcp it appears as 0F02000A).
     */
    static boolean checkNetworkConf() {
        String tcp = readFile(new File("/proc/net/tcp"));
        return tcp.contains("0F02000A") || tcp.contains(EMULATOR_IP);
    }

    private static String readFile(File file) {
        if (!file.canRead()) return "";
        try (FileInputStream in = new FileInputStream(file)) {
            StringBuilder text = new StringBuilder();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                text.append(new String(buffer, 0, length, "UTF-8"));
            }
            return text.toString();
        } catch (IOException e) {
            return "";
        }
    }
}
