package com.meldalor.updater;

import com.google.gson.annotations.SerializedName;
import com.meldalor.core.device.DeviceInfoModule;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The version document that {@link FonUpdater} reads from the update URLs. Serializable, so that it
 * travels in an Intent; the device info it is compared against is set after reading and not kept.
 */
public class RemoteVersionInfo implements Serializable {

    @SerializedName("version")
    private int versionCode;

    @SerializedName("url")
    private String url;

    @SerializedName("release_percent")
    private float coverage;

    @SerializedName("releaseHeader")
    private String releaseHeader;

    @SerializedName("releaseNotes")
    private List<String> releaseNotes;

    @SerializedName("releaseFooter")
    private String releaseFooter;

    @SerializedName("unsupported_versions")
    private List<Integer> unsupportedVersionCodes;

    private transient DeviceInfoModule deviceInfoModule;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public float getCoverage() {
        return coverage;
    }

    public String getReleaseHeader() {
        return releaseHeader;
    }

    public List<String> getReleaseNotes() {
        return releaseNotes != null ? releaseNotes : Collections.<String>emptyList();
    }

    public String getReleaseFooter() {
        return releaseFooter;
    }

    public void setDeviceInfoModule(DeviceInfoModule deviceInfoModule) {
        this.deviceInfoModule = deviceInfoModule;
    }

    /** Whether the remote version is newer than the installed one. */
    public boolean isUpdatable() {
        Integer current = deviceInfoModule != null ? deviceInfoModule.appVersionCode() : null;
        return current != null && versionCode > current;
    }

    /** Whether the installed version is not among the unsupported ones. */
    public boolean isSupported() {
        Integer current = deviceInfoModule != null ? deviceInfoModule.appVersionCode() : null;
        return current == null || unsupportedVersionCodes == null || !unsupportedVersionCodes.contains(current);
    }
}
