package com.meldalor.tsupis.remoteident.time_slots;

import java.util.Map;

/**
 * Формирует тело запроса; объект этого типа передаётся в конструктор {@link TimeSlotsHandle}.
 */
public interface TimeSlotsBodyMaker {

    /**
     * Called once per request, so each retry re-reads the body rather than resending an earlier
     * map.
     */
    Map<String, Object> createRequestBody();
}
