/*
 * Wraps a parsed user settings response as a read-only profile, passing most queries through to
 * the held UserSettingsInfo and null-guarding nested sections. Bet settings and marketing settings
 * are derived once at construction and kept in fields. New deposit limits are applied by cloning:
 * the settings info is copied with replaced next-period limits and wrapped in a new profile that
 * reuses the existing bet settings object.
 */
package com.meldalor.sdk.auth;

import androidx.annotation.Nullable;

import com.meldalor.sdk.auth.response.UserSettingsInfo;
import com.meldalor.sdk.bet.BetSettings;
import com.meldalor.sdk.client.model.MarketingSettings;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class UserProfile extends BaseJsAgentResponse {
    private final UserSettingsInfo info;
    private final BetSettings betSettings;
    private final MarketingSettings marketingSettings;

    /**
     * @param profile           Текущий профиль
     * @param startTimeMillis   Время в миллисекундах с 1970 года начала действия новых лимитов
     * @param limit1Day         Новый лимит пополнений за 1 день
     * @param limit7Days        Новый лимит пополнений за 7 дней
     * @param limit1Month       Новый лимит пополнений за 1 месяц
     * @return Копию текущего профиля,
     * где значения лимита в next* заменяются переданными
     */
    public static UserProfile cloneWithUpdatedNewDepositLimits(
            UserProfile profile,
            long startTimeMillis,
            Double limit1Day, Double limit7Days, Double limit1Month
    ) {
        // The passed profile is not modified; its settings info is copied with the new next limits
        // while the original keeps its old ones.
        final UserSettingsInfo info = UserSettingsInfo.cloneWithUpdatedNewDepositLimits(
                profile.info, startTimeMillis, limit1Day, limit7Days, limit1Month);
        // Goes through the private constructor so BetSettings.create is not run again for the
        // copy; marketing settings are still rebuilt from the new info.
        return new UserProfile(info, profile.betSettings);
    }

    public UserProfile(UserSettingsInfo info) {
        super(info);
        this.info = info;
        // Bet settings are computed once here; getBetSettings later returns this same object.
        this.betSettings = BetSettings.create(info);
        this.marketingSettings = info.getMarketingSettings();
    }

    private UserProfile(UserSettingsInfo info, BetSettings betSettings) {
        super(info);
        this.info = info;
        this.betSettings = betSettings;
        this.marketingSettings = info.getMarketingSettings();
    }

    /*---------------------------------- COMMON -----------------------------------------*/

    public String getName() {
        return info.getName();
    }

    public String getEmail() {
        return info.getEmail();
    }

    public boolean isEmailConfirmed() {
        return info.isEmailConfirmed();
    }

    public String getPhoneNumber() {
        return info.getPhoneNumber();
    }

    public boolean isPhoneNumberConfirmed() {
        return info.isPhoneNumberConfirmed();
    }

    public Long getRegistrationTimeMillis() {
        return info.getRegistrationTimeMillis();
    }

    public BetSettings getBetSettings() {
        return betSettings;
    }

    @Nullable
    public MarketingSettings getMarketingSettings() {
        return marketingSettings;
    }

    @Nullable
    public UserSettingsInfo.ResponsibleGaming getResponsibleGaming() {
        return info.getResponsibleGaming();
    }

    @Nullable
    public UserSettingsInfo.ResponsibleGaming.DepositLimitsSection getDepositLimitsSection() {
        final UserSettingsInfo.ResponsibleGaming responsibleGaming = info.getResponsibleGaming();
        // Returns null when the response had no responsible gaming section, and also when that
        // section had no deposit limits.
        return (responsibleGaming == null) ? null : responsibleGaming.getDepositLimitsSection();
    }

    @Nullable
    public Long getSessionLifetimeMillis() {
        // Null when common settings are absent, and also when CommonSettings reports the lifetime
        // as unset (zero or negative minutes); 30 minutes gives 1800000.
        return (info.getCommonSettings() == null) ? null : info.getCommonSettings()
                .getSessionLifetimeMillis();
    }
}
