/*
 * Describes one node in a tree of ticket types as Gson parses it. Each node has a name, an
 * optional form, a commission, currency limits and a logo, and holds its child nodes under the
 * JSON key items. Flags mark favourite and inactive nodes and missing deposits or payment
 * instruments; the favourite and inactive flags have setters, so callers can change them locally.
 * The list getters return an empty list in place of null.
 */
package com.meldalor.sdk.customer_support.model;

import com.meldalor.sdk.customer_support.response.BaseTicketResponse;
import com.meldalor.sdk.deposit.model.CommissionDTO;
import com.meldalor.sdk.deposit.model.LimitDTO;
import com.meldalor.sdk.form.model.Form;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class TicketType extends BaseTicketResponse implements Serializable {

    @SerializedName("favorite")
    private boolean isFavourite;

    @SerializedName("inactive")
    private boolean isInactive;

    @SerializedName("hasNoDeposits")
    private boolean hasNoDeposits;

    @SerializedName("hasNoPaymentInstrument")
    private boolean hasNoPaymentInstrument;

    /**
     * Read from the JSON key redirectPs and returned unchanged by getRedirectDepositFacilityId().
     */
    @SerializedName("redirectPs")
    private String redirectDepositFacilityId;

    /**
     * Child nodes are of this same class, so the catalog can nest to any depth.
     */
    @SerializedName("items")
    private List<TicketType> types;

    @SerializedName("currencies")
    private List<LimitDTO> limits;

    private String name;

    private Form form;

    private CommissionDTO commission;

    private Logos logos;

    /**
     * Collections.emptyList() is immutable, so callers cannot add to the result when no children
     * were parsed.
     */
    public List<TicketType> getTypes() {
        return types == null
                ? Collections.emptyList()
                : types;
    }

    public String getName() {
        return name;
    }

    public Form getForm() {
        return form;
    }

    public CommissionDTO getCommission() {
        return commission;
    }

    public List<LimitDTO> getLimits() {
        return limits == null
                ? Collections.emptyList()
                : limits;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public boolean isInactive() {
        return isInactive;
    }

    public void setInactive(boolean inactive) {
        isInactive = inactive;
    }

    public boolean hasNoDeposits() {
        return hasNoDeposits;
    }

    public boolean hasNoPaymentInstrument() {
        return hasNoPaymentInstrument;
    }

    public String getRedirectDepositFacilityId() {
        return redirectDepositFacilityId;
    }

    /**
     * Only the medium logo is read. Returns null when the logos object is absent or lacks that
     * key.
     */
    public String getLogoUrl() {
        return logos == null ? null : logos.getMediumLogoUrl();
    }

    private static class Logos implements Serializable {

        @SerializedName("medium")
        private String mediumLogoUrl;

        public String getMediumLogoUrl() {
            return mediumLogoUrl;
        }
    }
}
