package emulator;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.KeyValue;

/**
 * What tells an emulator apart from a device: files that emulators ship, the QEMU driver name,
 * system properties and emulator apps.
 */
public class EmulatorDetector {
    public static final String[] GENY_FILES = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    public static final String[] ANDY_FILES = {"fstab.andy", "ueventd.andy.rc"};
    public static final String[] NOX_FILES = {"fstab.nox", "init.nox.rc", "ueventd.nox.rc"};
    public static final String[] PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    public static final String[] QEMU_DRIVERS = {"goldfish"};
    public static final String[] X86_FILES = {"ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc"};
    public static final KeyValue[] PROPERTIES = {
            new KeyValue("init.svc.qemud", null),
            new KeyValue("init.svc.qemu-props", null),
            new KeyValue("qemu.hw.mainkeys", null),
            new KeyValue("qemu.sf.fake_camera", null),
            new KeyValue("qemu.sf.lcd_density", null),
            new KeyValue("ro.bootloader", "unknown"),
            new KeyValue("ro.bootmode", "unknown"),
            new KeyValue("ro.hardware", "goldfish"),
            new KeyValue("ro.kernel.android.qemud", null),
            new KeyValue("ro.kernel.qemu.gles", null),
            new KeyValue("ro.kernel.qemu", "1"),
            new KeyValue("ro.product.device", "generic"),
            new KeyValue("ro.product.model", "sdk"),
            new KeyValue("ro.product.name", "sdk"),
            new KeyValue("ro.serialno", null)};

    public final Context context;
    public final List<String> packageNames = new ArrayList<>(Arrays.asList(
            "com.google.android.launcher.layouts.genymotion", "com.bluestacks", "com.bignox.app"));

    public EmulatorDetector(Context context) {
        this.context = context;
    }

    public static boolean checkFiles(String[] files) {
        for (String path : files) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
