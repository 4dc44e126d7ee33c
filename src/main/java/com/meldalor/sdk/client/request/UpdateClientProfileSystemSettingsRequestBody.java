/*
 * Request body that updates system profile settings as a key/value map.
 * createValuesFromBetChangeSettings fills that map with the clear-coupon-after-bet and
 * use-last-stake-as-default flags taken from BetSettings. The constructor stores whatever map it
 * is given, alongside the session's client id and fsid and the device details in the base body.
 * sign returns the same instance unchanged.
 */
package com.meldalor.sdk.client.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.bet.BetSettings;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

import java.util.HashMap;
import java.util.Map;

public class UpdateClientProfileSystemSettingsRequestBody extends BaseJsAgentRequestBody {

    private final Map<String, Object> values;

    private static final String KEY_CLEAR_COUPON_AFTER_BET = "clearCouponAfterBet";
    private static final String KEY_USE_LAST_STAKE_AS_DEFAULT = "useLastStakeAsDefault";

    public UpdateClientProfileSystemSettingsRequestBody(SessionInfo session, DeviceInfoModule deviceInfo,
                                                        final Map<String, Object> values) {
        super(session.getClientId(), session.getFsid(), deviceInfo);
        this.values = values;
    }

    /**
     * Always yields exactly two entries, one for each flag.
     */
    public static Map<String, Object> createValuesFromBetChangeSettings(BetSettings settings) {
        Map<String, Object> values = new HashMap<>();
        values.put(KEY_CLEAR_COUPON_AFTER_BET, settings.isClearCouponAfterBet());
        values.put(KEY_USE_LAST_STAKE_AS_DEFAULT, settings.useLastStakeAsDefault());
        return values;
    }

    @Override
    public BaseSignedRequestBody sign() {
        return this;
    }
}
