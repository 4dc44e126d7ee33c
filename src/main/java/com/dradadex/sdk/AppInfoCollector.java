/*
 * Builds the DRADADEX_INFO fingerprint, a JSON object describing the host app and its runtime
 * environment. It combines the three EmulatorDetector checks into one isSimulator flag and also
 * keeps each result. It adds the installer package, the ADB setting where the API level allows, a
 * digest of the signing certificate, and fields copied from ApplicationInfo and PackageInfo.
 */
package com.dradadex.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

class AppInfoCollector extends DataProvider {
    AppInfoCollector(Context context) {
        super(Dradadex.Type.DRADADEX_INFO, context);
    }

    /**
     * Hashes each signing certificate with SHA-1 and base64-encodes it. The loop keeps only the
     * last digest, so with several signers only one is reported and with none the result is empty.
     * A failed lookup or digest gives "unknown".
     */
    private String getSignature() {
        String pkgName = getContext().getPackageName();

        String currentSignature;
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            currentSignature = "";
            for (Signature signature : signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                currentSignature = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            currentSignature = "unknown";
        }

        // Base64.DEFAULT ends its output with a newline, which trim removes.
        return currentSignature.trim();
    }

    @Override
    protected Object collectFingerprint() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("platform", "android");
        jsonObject.put("version", "4.8.1");

        boolean hasEmulatorFilesystemEntries = EmulatorDetector.checkFilesystemEntries();
        boolean hasEmulatorDrivers = EmulatorDetector.checkDrivers();
        boolean hasEmulatorNetworkConfiguration = EmulatorDetector.checkNetworkConf();
        // A single positive check is enough to mark the device as a simulator.
        boolean isEmulator = hasEmulatorFilesystemEntries || hasEmulatorDrivers || hasEmulatorNetworkConfiguration;
        jsonObject.put("isSimulator", isEmulator);
        jsonObject.put("hasEmulatorFilesystemEntries", hasEmulatorFilesystemEntries);
        jsonObject.put("hasEmulatorDrivers", hasEmulatorDrivers);
        jsonObject.put("hasEmulatorNetworkConf", hasEmulatorNetworkConfiguration);

        String packageName = getContext().getPackageName();
        String store = getContext().getPackageManager().getInstallerPackageName(packageName);
        // getInstallerPackageName returns null for apps that were not installed through a store,
        // such as ones sideloaded with adb.
        jsonObject.put("store", store == null ? "unknown" : store);

        // Settings.Global exists from API 17, so on older devices isAdbActive is left out. A
        // missing setting reads as 0, which gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            boolean isADBActive = Settings.Global.getInt(getContext().getContentResolver(),
                    Settings.Global.ADB_ENABLED, 0) == 1;
            jsonObject.put("isAdbActive", isADBActive);
        }

        jsonObject.put("signature", getSignature());

        ApplicationInfo applicationInfo = getContext().getApplicationInfo();
        jsonObject.put("backupAgentName", applicationInfo.backupAgentName);
        jsonObject.put("className", applicationInfo.className);
        jsonObject.put("processName", applicationInfo.processName);
        jsonObject.put("publicSourceDir", applicationInfo.publicSourceDir);
        jsonObject.put("sourceDir", applicationInfo.sourceDir);
        jsonObject.put("targetSdkVersion", applicationInfo.targetSdkVersion);
        jsonObject.put("taskAffinity", applicationInfo.taskAffinity);
        jsonObject.put("uid", applicationInfo.uid);
        // A label resource is resolved for the current locale. Without one, the literal label is
        // used, and "unknown" when that is absent too.
        String appName = applicationInfo.labelRes == 0
                ? (applicationInfo.nonLocalizedLabel == null ? "unknown" : applicationInfo.nonLocalizedLabel.toString())
                : getContext().getString(applicationInfo.labelRes);
        jsonObject.put("appName", appName);

        // minSdkVersion is read only on API 24 and up, and storageUuid only on API 26 and up,
        // where those fields exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            jsonObject.put("minSdkVersion", applicationInfo.minSdkVersion);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            jsonObject.put("storageUuid", applicationInfo.storageUuid);
        }

        // If the package lookup fails, the PackageInfo fields are left out silently and the rest
        // of the object is still returned.
        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(packageName, 0);
            jsonObject.put("firstInstallTime", packageInfo.firstInstallTime);
            jsonObject.put("lastUpdateTime", packageInfo.lastUpdateTime);
            jsonObject.put("sharedUserLabel", packageInfo.sharedUserLabel);
            jsonObject.put("versionCode", packageInfo.versionCode);
            jsonObject.put("packageName", packageInfo.packageName);
            jsonObject.put("sharedUserId", packageInfo.sharedUserId);
            jsonObject.put("versionName", packageInfo.versionName);
        } catch (Exception ignore) {
        }

        return jsonObject;
    }
}
