/*
 * Models the user settings response parsed by Gson: client contact data, a profile with system and
 * common settings, and responsible gaming data with deposit limits. Getters on the outer type
 * guard against missing sections by returning null or false, and registration time is converted
 * from seconds to milliseconds. cloneWithUpdatedNewDepositLimits builds a new instance that shares
 * client info and profile with the source but deep-copies responsible gaming before replacing the
 * next deposit limits, so the source keeps its old limits.
 */
package com.meldalor.sdk.auth.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.sdk.client.model.MarketingSettings;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserSettingsInfo extends BaseJsAgentResponse {
    private ClientInfo clientInfo;
    private Profile profile;
    private ResponsibleGaming responsibleGaming;

    public String getName() {
        return (clientInfo == null) ? null : clientInfo.name;
    }

    public String getEmail() {
        return (clientInfo == null) ? null : clientInfo.email;
    }

    public boolean isEmailConfirmed() {
        // False both when client info is missing and when it reports the email as unconfirmed.
        return clientInfo != null && clientInfo.emailConfirmed;
    }

    public String getPhoneNumber() {
        return (clientInfo == null) ? null : clientInfo.phoneNumber;
    }

    public boolean isPhoneNumberConfirmed() {
        return clientInfo != null && clientInfo.phoneNumberConfirmed;
    }

    public Long getRegistrationTimeMillis() {
        // Converts seconds to milliseconds, e.g. 1600000000 gives 1600000000000; missing client
        // info gives null, but a missing registrationTime key inside it gives 0.
        return (clientInfo == null) ? null : 1000 * clientInfo.registrationTimeSeconds;
    }

    public SystemSettings getSystemSettings() {
        return (profile == null) ? null : profile.systemSettings;
    }

    public CommonSettings getCommonSettings() {
        return (profile == null) ? null : profile.commonSettings;
    }

    @Nullable
    public MarketingSettings getMarketingSettings() {
        // Builds a new MarketingSettings from the whole profile on each call; UserProfile calls
        // this once and keeps the result.
        return (profile == null) ? null : new MarketingSettings.Builder(profile).build();
    }

    @Nullable
    public ResponsibleGaming getResponsibleGaming() {
        return responsibleGaming;
    }

    /**
     * @param info              Текущий профиль
     * @param startTimeMillis   Время в миллисекундах с 1970 года начала действия новых лимитов
     * @param limit1Day         Новый лимит пополнений за 1 день
     * @param limit7Days        Новый лимит пополнений за 7 дней
     * @param limit1Month       Новый лимит пополнений за 1 месяц
     * @return Копию текущего профиля,
     * где значения лимита в next* заменяются переданными
     */
    public static UserSettingsInfo cloneWithUpdatedNewDepositLimits(
            UserSettingsInfo info,
            long startTimeMillis,
            Double limit1Day, Double limit7Days, Double limit1Month
    ) {
        // The start time is stored in whole seconds, so 1700000000999 ms becomes 1700000000; the
        // finish time is cleared, and any of the three limits may be null.
        final ResponsibleGaming.DepositLimits newDepositLimits = new ResponsibleGaming.DepositLimits();
        newDepositLimits.startTimeSeconds = startTimeMillis / 1000;
        newDepositLimits.finishTimeSeconds = null;
        newDepositLimits.limit1Day = limit1Day;
        newDepositLimits.limit7Days = limit7Days;
        newDepositLimits.limit1Month = limit1Month;
        final ResponsibleGaming responsibleGaming;
        // With no responsible gaming data, a new object holding only the next limits is built, so
        // its current limits and self-exclusion fields stay unset.
        if (info.responsibleGaming == null) {
            responsibleGaming = new ResponsibleGaming();
            responsibleGaming.depositLimitsSection = new ResponsibleGaming.DepositLimitsSection();
            responsibleGaming.depositLimitsSection.nextDepositLimits = newDepositLimits;
        } else {
            // Works on a deep copy so the source's deposit limit objects stay unchanged; current
            // limits and self-exclusion values carry over.
            responsibleGaming = info.responsibleGaming.copy();
            if (responsibleGaming.depositLimitsSection == null) {
                responsibleGaming.depositLimitsSection = new ResponsibleGaming.DepositLimitsSection();
                responsibleGaming.depositLimitsSection.nextDepositLimits = newDepositLimits;
            } else {
                responsibleGaming.depositLimitsSection.nextDepositLimits = newDepositLimits;
            }
        }
        final UserSettingsInfo newInfo = new UserSettingsInfo();
        // Client info and profile are shared by reference rather than copied, so both instances
        // see the same objects.
        newInfo.clientInfo = info.clientInfo;
        newInfo.profile = info.profile;
        newInfo.responsibleGaming = responsibleGaming;
        return newInfo;
    }

    private static class ClientInfo {
        private String name;
        private String email;
        private boolean emailConfirmed;
        private String phoneNumber;
        private boolean phoneNumberConfirmed;
        @SerializedName("registrationTime")
        private long registrationTimeSeconds;
    }

    public static class Profile {
        private CommonSettings commonSettings;
        private SystemSettings systemSettings;
        private boolean emailAdvertAccepted;
        private Integer receiptsPreferredChannel;

        public boolean isEmailAdvertAccepted() {
            return emailAdvertAccepted;
        }

        @Nullable
        public Integer getReceiptsPreferredChannel() {
            return receiptsPreferredChannel;
        }
    }

    public static class SystemSettings {
        private boolean eventNamesWordWrap;
        private boolean showEventNums;
        // May arrive as a non-boolean value; the getters fall back to defaults then
        private Object clearCouponAfterBet;
        private Object useLastStakeAsDefault;

        public boolean eventNamesWordWrap() {
            return eventNamesWordWrap;
        }

        public boolean showEventNums() {
            return showEventNums;
        }

        /**
         * A missing value or a non-Boolean one, such as the string "true", yields true here.
         */
        public boolean getClearCouponAfterBet() {
            return (clearCouponAfterBet != null && clearCouponAfterBet instanceof Boolean)
                    ? (boolean) clearCouponAfterBet : true;
        }

        /**
         * The same fallback applies here but yields false.
         */
        public boolean getUseLastStakeAsDefault() {
            return (useLastStakeAsDefault != null && useLastStakeAsDefault instanceof Boolean)
                    ? (boolean) useLastStakeAsDefault : false;
        }

    }

    public static class CommonSettings {
        private boolean newBetSumByPrev;
        private Boolean oneClickBet;
        private Double oneClickBetSum;
        private String flexOptions;
        private String favoriteBetsSumAbsolute;
        private String favoriteBetsSumPercent;
        private String favoriteBetsSumKind;
        @SerializedName("sessionLifetime")
        private Integer sessionLifetimeMinutes;

        public boolean isNewBetSumByPrev() {
            return newBetSumByPrev;
        }

        public List<BigDecimal> getFavoriteBetsSumAbsolute() {
            return parseFavoriteBetsSum(favoriteBetsSumAbsolute);
        }

        public List<BigDecimal> getFavoriteBetsSumPercent() {
            return parseFavoriteBetsSum(favoriteBetsSumPercent);
        }

        /**
         * Splits on semicolons, so "10;50;100" gives 10, 50 and 100 in order. A trailing semicolon
         * adds nothing, because split drops trailing empty parts. An empty middle part or text
         * such as " 5" makes BigDecimal throw NumberFormatException. Null or empty input gives an
         * immutable empty list.
         */
        static List<BigDecimal> parseFavoriteBetsSum(String noClientSums) {
            if (noClientSums == null || TextUtils.isEmpty(noClientSums)) {
                return Collections.emptyList();
            }
            String[] sums = noClientSums.split(";");
            List<BigDecimal> values = new ArrayList<>();
            for (String sum : sums) {
                values.add(new BigDecimal(sum));
            }
            return values;
        }

        @NonNull
        public String getFlexOptions() {
            // Never null: a missing value becomes "".
            return (flexOptions == null) ? "" : flexOptions;
        }

        public String getFavoriteBetsSumKind() {
            return favoriteBetsSumKind;
        }

        @Nullable
        public Boolean isOneClickBet() {
            return oneClickBet;
        }

        @Nullable
        public Double getOneClickBetSum() {
            return oneClickBetSum;
        }

        @Nullable
        public Long getSessionLifetimeMillis() {
            // Zero or negative minutes count as unset and give null; otherwise minutes become
            // milliseconds, e.g. 30 gives 1800000.
            return (sessionLifetimeMinutes == null || sessionLifetimeMinutes <= 0)
                    ? null
                    : TimeUnit.MILLISECONDS.convert(sessionLifetimeMinutes, TimeUnit.MINUTES);
        }
    }

    public static class ResponsibleGaming {
        @SerializedName("depositLimits")
        private DepositLimitsSection depositLimitsSection;
        private Integer selfExclusionUsedCount;
        @SerializedName("selfExclusionUsageWarning")
        private boolean showSelfExclusionUsageWarning;

        @Nullable
        public DepositLimitsSection getDepositLimitsSection() {
            return depositLimitsSection;
        }

        @Nullable
        public Integer getSelfExclusionUsedCount() {
            return selfExclusionUsedCount;
        }

        public boolean shouldShowSelfExclusionUsageWarning() {
            return showSelfExclusionUsageWarning;
        }

        ResponsibleGaming copy() {
            // The deposit section and its limit objects are copied too, so
            // cloneWithUpdatedNewDepositLimits can replace the next limits without touching the
            // source.
            final ResponsibleGaming copy = new ResponsibleGaming();
            copy.depositLimitsSection = (depositLimitsSection == null)
                    ? null
                    : depositLimitsSection.copy();
            copy.selfExclusionUsedCount = selfExclusionUsedCount;
            copy.showSelfExclusionUsageWarning = showSelfExclusionUsageWarning;
            return copy;
        }

        public static class DepositLimits {
            @SerializedName("startTime")
            private Long startTimeSeconds;
            @SerializedName("finishTime")
            private Long finishTimeSeconds;
            private Double limit1Day;
            private Double limit7Days;
            private Double limit1Month;

            DepositLimits copy() {
                final DepositLimits copy = new DepositLimits();
                copy.startTimeSeconds = startTimeSeconds;
                copy.finishTimeSeconds = finishTimeSeconds;
                copy.limit1Day = limit1Day;
                copy.limit7Days = limit7Days;
                copy.limit1Month = limit1Month;
                return copy;
            }

            @Nullable
            public Long getStartTimeMillis() {
                // Converts seconds to milliseconds, e.g. 1700000000 gives 1700000000000.
                return (startTimeSeconds == null) ? null : startTimeSeconds * 1000;
            }

            @Nullable
            public Long getFinishTimeSeconds() {
                // Like the start time, multiplies the stored seconds by 1000, so the returned
                // value is in milliseconds.
                return (finishTimeSeconds == null) ? null : finishTimeSeconds * 1000;
            }

            @Nullable
            public Double getLimit1Day() {
                return limit1Day;
            }

            @Nullable
            public Double getLimit7Days() {
                return limit7Days;
            }

            @Nullable
            public Double getLimit1Month() {
                return limit1Month;
            }
        }

        /**
         * Deposit limits for the current period and for the next one, read from the current and
         * next keys.
         */
        public static class DepositLimitsSection {
            @SerializedName("current")
            private DepositLimits currentDepositLimits;
            @SerializedName("next")
            private DepositLimits nextDepositLimits;

            DepositLimitsSection copy() {
                final DepositLimitsSection copy = new DepositLimitsSection();
                copy.currentDepositLimits = (currentDepositLimits == null)
                        ? null
                        : currentDepositLimits.copy();
                copy.nextDepositLimits = (nextDepositLimits == null)
                        ? null
                        : nextDepositLimits.copy();
                return copy;
            }

            @Nullable
            public DepositLimits getCurrentDepositLimits() {
                return currentDepositLimits;
            }

            @Nullable
            public DepositLimits getNextDepositLimits() {
                return nextDepositLimits;
            }
        }
    }
}
