/*
 * Deposit response whose items hold the facility groups, each a FacilityDTO with its own items.
 */
package com.meldalor.sdk.deposit.response;

import com.meldalor.sdk.deposit.model.FacilityDTO;

import java.util.List;

public class FacilitiesResponse extends BaseDepositResponse {

    private List<FacilityDTO> items;

    public List<FacilityDTO> getItems() {
        return items;
    }
}
