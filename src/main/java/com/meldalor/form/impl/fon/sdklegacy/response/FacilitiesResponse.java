/*
 * Deposit response that carries a list of facilities under items.
 */
package com.meldalor.form.impl.fon.sdklegacy.response;

import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO;

import java.util.List;

public class FacilitiesResponse extends BaseDepositResponse {
    private List<FacilityDTO> items;

    public List<FacilityDTO> getItems() {
        return items;
    }
}
