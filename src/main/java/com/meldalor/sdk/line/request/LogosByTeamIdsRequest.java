package com.meldalor.sdk.line.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.core.request.UserInfoBody;

import java.util.Collection;

/**
 * Используется для отправки запросов на получение логотипов для команд выбранных видов спорта.
 */
public class LogosByTeamIdsRequest extends UserInfoBody {

    /**
     * Значение поля department
     */
    private final String teams;

    /**
     * Значение поля identifiers
     */
    private final Collection<Integer> teamIds;

    /**
     * Конструктор запроса
     *
     * @param teams      значение поля department
     * @param teamIds    значение поля identifiers
     * @param deviceInfo информация об устройстве
     */
    public LogosByTeamIdsRequest(final String teams,
                                 final Collection<Integer> teamIds,
                                 final DeviceInfoModule deviceInfo) {
        // Passes null for the first and third base arguments, so only device info reaches the base
        // body.
        super(null, deviceInfo, null);
        // The field name itself is the JSON key the caller's value is sent under, so renaming it
        // changes the request.
        this.teams = teams;
        this.teamIds = teamIds;
    }
}
