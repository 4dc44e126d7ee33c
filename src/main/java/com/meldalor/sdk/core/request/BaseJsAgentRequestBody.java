/*
 * Base for signed request bodies that carry a client identity plus a snapshot of device details.
 * The constructor copies each device value once from the given DeviceInfoModule, so a body built
 * earlier does not follow later device changes. When the module is null, only clientId and fsid
 * are set, and the device fields keep their defaults: sysId 0, everything else null.
 */
package com.meldalor.sdk.core.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.google.gson.annotations.SerializedName;

public abstract class BaseJsAgentRequestBody extends BaseSignedRequestBody {

    public static class Recipient {
        private String login;

        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
        }
    }


    /**
     * clientId and sysId are primitives, so Gson always writes them, as 0 when never set.
     */
    protected long clientId;
    protected int sysId;
    protected String fsid;
    protected String platform;
    protected String lang;
    /**
     * Boxed types let these fields stay null, and Gson by default leaves null fields out of the
     * JSON rather than sending false or 0.
     */
    protected Boolean rooted;
    protected String appVersion;
    protected String ipAddress;

    protected Double lat;
    protected Double lon;
    protected String carrier;
    protected Integer sdkVersion;
    protected String deviceManufacturer;
    protected String deviceModel;

    /**
     * The annotation names the JSON key explicitly, and it matches the field name.
     */
    @SerializedName("deviceId")
    protected String deviceId;


    public BaseJsAgentRequestBody(long clientId, String fsid, DeviceInfoModule deviceInfoModule) {
        this.clientId = clientId;
        this.fsid = fsid;
        // A null module skips every device lookup instead of failing, so subclasses may pass null
        // when no device data is at hand.
        if (deviceInfoModule != null) {
            sysId = deviceInfoModule.sysId();
            platform = deviceInfoModule.requestPlatform();
            lang = deviceInfoModule.locale_ISO2();
            rooted = deviceInfoModule.isRooted();
            appVersion = deviceInfoModule.appVersionName();
            ipAddress = deviceInfoModule.ipAddress();
            lat = deviceInfoModule.latitude();
            lon = deviceInfoModule.longitude();
            carrier = deviceInfoModule.carrier();
            sdkVersion = deviceInfoModule.sdkVersion();
            deviceManufacturer = deviceInfoModule.deviceManufacturer();
            deviceModel = deviceInfoModule.deviceModel();
            deviceId =deviceInfoModule.deviceId();
        }
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public int getSysId() {
        return sysId;
    }

    public void setSysId(int sysId) {
        this.sysId = sysId;
    }

    public String getFsid() {
        return fsid;
    }

    public void setFsid(String fsid) {
        this.fsid = fsid;
    }
}
