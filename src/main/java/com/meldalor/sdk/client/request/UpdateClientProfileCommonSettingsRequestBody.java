/*
 * Request body that updates common profile settings as a free-form key/value map. Static helpers
 * build such maps either from bet settings or from a session lifetime, using the string constants
 * as keys. A caller builds a map with one of the helpers, or by hand, and passes it to the
 * constructor, which stores that same map. The session's client id and fsid and the device details
 * go to the base body, and sign returns the same instance.
 */
package com.meldalor.sdk.client.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.bet.BetChangeSettings;
import com.meldalor.sdk.bet.BetSettings;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UpdateClientProfileCommonSettingsRequestBody extends BaseJsAgentRequestBody {

    private final Map<String, Object> values;

    private static final String KEY_FAST_BET_ENABLED = "oneClickBet";
    private static final String KEY_FAST_BET_STAKE = "oneClickBetSum";
    private static final String KEY_FAV_BET_SUM_KIND = "favoriteBetsSumKind";
    private static final String KEY_FAV_SUM_PERCENT = "favoriteBetsSumPercent";
    private static final String KEY_FAV_SUM_ABSOLUTE = "favoriteBetsSumAbsolute";
    private static final String KEY_FLEX_OPTIONS = "flexOptions";
    private static final String KEY_SESSION_LIFETIME = "sessionLifetime";

    public static Map<String, Object> createValuesFromBetChangeSettings(BetSettings settings) {

        Map<String, Object> values = new HashMap<>();

        BetChangeSettings betChangeSettings = settings.getBetChangeSettings();

        values.put(KEY_FAST_BET_ENABLED, betChangeSettings.isFastBetEnabled());
        // The stake is added only when fast bet is on, so for a disabled fast bet the map holds
        // the flag alone.
        if (betChangeSettings.isFastBetEnabled()) {
            values.put(KEY_FAST_BET_STAKE, betChangeSettings.getFastBetStake());
        }
        values.put(KEY_FLEX_OPTIONS, settings.getLocalFlexOptions());

        values.put(KEY_FAV_BET_SUM_KIND, settings.getFavoriteBetType().getValue());
        // Both sum lists are flattened into semicolon-separated strings by wrapToRequestSums.
        values.put(KEY_FAV_SUM_PERCENT, wrapToRequestSums(settings.getFavoriteBetsSumPercent()));
        values.put(KEY_FAV_SUM_ABSOLUTE, wrapToRequestSums(settings.getFavoriteBetsSumAbsolute()));

        return values;
    }

    /**
     * Joins the sums with semicolons and writes whole numbers without a fractional part, so 10.00
     * and 2.5 give "10;2.5". An empty list gives an empty string.
     */
    private static String wrapToRequestSums(final List<BigDecimal> sums) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sums.size(); i++) {
            BigDecimal bigValue = sums.get(i);
            BigDecimal value = bigValue.setScale(0, RoundingMode.FLOOR);
            // compareTo ignores scale, unlike equals, so 10.00 matches its floored value 10 and is
            // written as "10".
            if (value.compareTo(bigValue) == 0) {
                builder.append(value.toString());
            } else {
                builder.append(bigValue.toString());
            }
            if (i != (sums.size() - 1)) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    /**
     * A null lifetime becomes 0. Otherwise milliseconds are truncated to minutes, so 3,600,000
     * gives 60 and 90,000 gives 1.
     */
    public static Map<String, Object> createValuesFromSessionLifetimeSetting(final Long lifetimeMillis) {
        Map<String, Object> values = new HashMap<>();
        values.put(KEY_SESSION_LIFETIME,
                lifetimeMillis == null ? 0L : TimeUnit.MINUTES.convert(lifetimeMillis, TimeUnit.MILLISECONDS));
        return values;
    }

    public UpdateClientProfileCommonSettingsRequestBody(SessionInfo session, DeviceInfoModule deviceInfo,
                                                        final Map<String, Object> values) {
        super(session.getClientId(), session.getFsid(), deviceInfo);
        this.values = values;
    }

    @Override
    public BaseSignedRequestBody sign() {
        return this;
    }
}
