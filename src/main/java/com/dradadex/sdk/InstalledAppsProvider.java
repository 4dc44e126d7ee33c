/*
 * Collects package-level facts for INSTALLED_APPS: the names of installed applications, the
 * package that installed this app, and the system's available features and shared libraries. Each
 * is read through the context's PackageManager and stored as a JSON array, or as a string for the
 * installer.
 */
package com.dradadex.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InstalledAppsProvider extends DataProvider {
    public InstalledAppsProvider(Context context) {
        super(Dradadex.Type.INSTALLED_APPS, context);
    }

    /**
     * Returns null when the installer is unknown, and putting that null drops the
     * installerPackageName key.
     */
    private String getInstallerPackage(PackageManager pm) {
        return pm.getInstallerPackageName(getContext().getPackageName());
    }

    /**
     * Skips features whose name is null. The entry that carries only the OpenGL ES version has a
     * null name, so it never appears.
     */
    private JSONArray getSystemFeatures(PackageManager pm) {
        JSONArray res = new JSONArray();
        for (FeatureInfo e : pm.getSystemAvailableFeatures()) {
            if (e.name != null) {
                res.put(e.name);
            }
        }
        return res;
    }

    private JSONArray getSystemLibraries(PackageManager pm) {
        JSONArray res = new JSONArray();
        // getSystemSharedLibraryNames can return null, in which case the list stays empty.
        String[] names = pm.getSystemSharedLibraryNames();
        if (names == null) {
            return res;
        }
        for (String e : names) {
            res.put(e);
        }
        return res;
    }

    @Override
    protected JSONObject collectFingerprint() throws JSONException {
        JSONObject data = new JSONObject();
        final PackageManager pm = getContext().getPackageManager();
        data.put("installed", getInstalledPackages(pm));
        data.put("installerPackageName", getInstallerPackage(pm));
        data.put("systemAvailableFeatures", getSystemFeatures(pm));
        data.put("systemSharedLibraryNames", getSystemLibraries(pm));

        return data;
    }

    private JSONArray getInstalledPackages(PackageManager pm) {
        JSONArray res = new JSONArray();
        // Flag 0 asks for basic ApplicationInfo only, and just packageName is kept. On newer
        // Android versions, package visibility rules limit which apps this list includes.
        for (ApplicationInfo item : pm.getInstalledApplications(0)) {
            res.put(item.packageName);
        }
        return res;
    }
}
