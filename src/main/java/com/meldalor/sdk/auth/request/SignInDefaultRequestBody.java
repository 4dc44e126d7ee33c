/*
 * Builds the signed sign-in request body. The constructor classifies the login as a phone number,
 * client id or email and fills the matching field, then copies locale, root status, app and SDK
 * version, IP address, location, device identity and carrier from the device module. The password
 * is kept only in a transient field and is used by sign() as the signing key after signModule
 * transforms it.
 */
package com.meldalor.sdk.auth.request;

import android.util.Patterns;

import androidx.annotation.IntDef;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;
import com.meldalor.sdk.exception.PatternNotRecognizedException;
import com.meldalor.sdk.util.Signer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SignInDefaultRequestBody extends BaseSignedRequestBody {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.BY_CLIENT_ID, Type.BY_PHONE, Type.BY_EMAIL})
    public @interface Type {
        int BY_CLIENT_ID = 1,
                BY_PHONE = 2,
                BY_EMAIL = 3;
    }

    /**
     * type, password and signModule are transient, so any serializer that honours the modifier
     * leaves them out of the request body.
     */
    protected final transient @Type int type;
    protected final transient String password;
    protected String authCode;
    protected int sysId;
    protected Long clientId;
    protected String phoneNumber;
    protected String mail;
    protected String fsid;
    protected String advertInfo;
    protected String lang;
    protected Boolean rooted;
    protected String appVersion;
    protected String ipAddress;
    protected Double lat;
    protected Double lon;
    protected Integer sdkVersion;
    protected String deviceId;
    protected String deviceManufacturer;
    protected String deviceModel;
    protected String carrier;
    protected final transient SignModule signModule;

    public SignInDefaultRequestBody(String login, String password, String authCode,
            DeviceInfoModule deviceInfoModule, SessionInfo sessionInfo, String advertInfo,
            SignModule signModule) {
        this.password = password;
        this.authCode = authCode;
        this.sysId = deviceInfoModule.sysId();
        this.signModule = signModule;
        // Without a session info the fsid stays null.
        if (sessionInfo != null) {
            this.fsid = sessionInfo.getFsid();
        }
        // Checks run in order: a plus followed by digits is a phone, e.g. +79001234567; digits
        // only are a client id, so 12345 becomes 12345L; anything else must pass the Android email
        // pattern. An empty login matches none and throws PatternNotRecognizedException, and a
        // null login throws NullPointerException at the first matches call.
        if (login.matches("\\+[0-9]+")) {
            this.phoneNumber = login;
            type = Type.BY_PHONE;
        } else if (login.matches("[0-9]+")) {
            // A digit string too long for a long makes parseLong throw NumberFormatException.
            this.clientId = Long.parseLong(login);
            type = Type.BY_CLIENT_ID;
        } else if (Patterns.EMAIL_ADDRESS.matcher(login).matches()) {
            this.mail = login;
            type = Type.BY_EMAIL;
        } else {
            throw new PatternNotRecognizedException(login);
        }
        this.advertInfo = advertInfo;
        lang = deviceInfoModule.locale_ISO2();
        rooted = deviceInfoModule.isRooted();
        appVersion = deviceInfoModule.appVersionName();
        ipAddress = deviceInfoModule.ipAddress();
        lat = deviceInfoModule.latitude();
        lon = deviceInfoModule.longitude();
        sdkVersion = deviceInfoModule.sdkVersion();
        deviceId = deviceInfoModule.deviceId();
        deviceManufacturer = deviceInfoModule.deviceManufacturer();
        deviceModel = deviceInfoModule.deviceModel();
        carrier = deviceInfoModule.carrier();
    }

    public @Type int getType() {
        return type;
    }

    @Override
    public SignInDefaultRequestBody sign() {
        // The signing key is derived from the password through signModule.transformKey, and
        // Signer.sign returns the body typed as this request class.
        return Signer.sign(this, signModule.transformKey(password));
    }
}
