package com.meldalor.sdk.line.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.core.request.UserInfoBody;

import java.util.Collection;

/**
 * Используется для отправки запросов на получение логотипов для турниров выбранных видов спорта.
 */
public class LogosByTournamentIdsRequest extends UserInfoBody {

    /**
     * Значение поля department
     */
    private String competitions = "byIds";

    /**
     * Значение поля identifiers
     */
    private Collection<Integer> competitionIds;

    /**
     * Конструктор запроса
     *
     * @param competitionIds значение поля identifiers
     * @param deviceInfo     информация об устройстве
     */
    public LogosByTournamentIdsRequest(final Collection<Integer> competitionIds,
                                       final DeviceInfoModule deviceInfo) {
        // Only device info is given to the base body; the other two base arguments stay null.
        super(null, deviceInfo, null);
        // The department value is fixed to "byIds" by the field initializer; only the identifiers
        // vary per request.
        this.competitionIds = competitionIds;
    }
}
