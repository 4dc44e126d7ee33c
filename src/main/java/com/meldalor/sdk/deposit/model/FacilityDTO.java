/*
 * Models a named group of facilities, each an Item that pairs an id, a Form and per-user limits
 * with a Main block of display data. Item reads its name, logo, account support and commission
 * through Main, so those calls need main set first. Limits keeps one default currency limit in its
 * own fields and any further currency limits in a list. It can be built from LimitDTO values and
 * turned back into one through getDefaultItem.
 */
package com.meldalor.sdk.deposit.model;

import android.text.TextUtils;

import com.meldalor.sdk.form.model.Form;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FacilityDTO implements Serializable {

  private String name;
  private List<Item> items;

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  public List<Item> getItems() {
    return items;
  }
  public void setItems(List<Item> items) {
    this.items = items;
  }

  public static class Item implements Serializable {

    private String id;
    private Form form;
    private Main main;
    /**
     * Arrives under the JSON key personalLimits, so the server's personal limits fill this field.
     */
    @SerializedName("personalLimits")
    private Limits limits;
    @SerializedName("favorite")
    private boolean isFavourite;
    /**
     * Maps the key inactive; a missing key leaves the item active, since a boolean defaults to
     * false.
     */
    @SerializedName("inactive")
    private boolean isInactive;

    public String           getId()                 { return id; }
    public void             setId(String id)        { this.id = id; }
    public Form             getForm()               { return form; }
    public void             setForm(Form form)      { this.form = form; }
    public Main             getMain()               { return main; }
    public void             setMain(Main main)      { this.main = main; }
    public Limits           getLimits()             { return limits; }
    public void             setLimits(Limits limits){ this.limits = limits; }
    public boolean          isFavourite()           { return isFavourite; }
    public void             setFavourite(boolean isFavourite) { this.isFavourite = isFavourite; }
    public boolean          isInactive()            { return isInactive; }
    public void             setInactive(boolean isInactive) { this.isInactive = isInactive; }

    /**
     * With safe true, prefers the short name when it is non-empty and falls back to the full name;
     * for example, shortname "" and name "Card" give "Card". With safe false the full name is
     * always returned, and a null main throws NullPointerException.
     */
    public String           getName(boolean safe)   { return safe && !TextUtils.isEmpty(getMain().getShortname()) ? getMain().getShortname() : getMain().getName(); }
    public String           getLogoUrl()            { return getMain().getLogoUrl(); }
    public boolean          isAccountSupported()    { return getMain().isAccountSupported(); }
    public CommissionDTO    getCommission()         { return getMain().getCommission(); }

    @Override
    public int hashCode() {
      // Hashes the same safe name that equals compares, keeping the two consistent; it needs a
      // non-null name to return.
      return getName(true).hashCode();
    }

    @Override
    public boolean equals(Object o) {
      // Compares the safe names, so items with equal names compare equal.
      return o != null && o instanceof Item && getName(true).equals(((Item) o).getName(true));
    }
  }

  /**
   * Display data for one item; Item forwards its name, logo, account-support and commission calls
   * here.
   */
  public static class Main implements Serializable {
    private String name;
    private String shortname;
    @SerializedName("logo")
    private String logoUrl;
    @SerializedName("accountSupported")
    private boolean isAccountSupported;
    @SerializedName("starred")
    private boolean isStarred;
    @SerializedName("new")
    private boolean isNew;
    private CommissionDTO commission;

    public String getName() {
      return name;
    }
    public void setName(String name) {
      this.name = name;
    }
    public String getShortname() {
      return shortname;
    }
    public void setShortname(String shortname) {
      this.shortname = shortname;
    }
    public String getLogoUrl() {
      return logoUrl;
    }
    public void setLogoUrl(String logoUrl) {
      this.logoUrl = logoUrl;
    }
    public boolean isAccountSupported() {
      return isAccountSupported;
    }
    public void setIsAccountSupported(boolean isAccountSupported) {
      this.isAccountSupported = isAccountSupported;
    }
    public boolean isStarred() {
      return isStarred;
    }
    public void setIsStarred(boolean isStarred) {
      this.isStarred = isStarred;
    }
    public boolean isNew() {
      return isNew;
    }
    public void setIsNew(boolean isNew) {
      this.isNew = isNew;
    }
    public CommissionDTO getCommission() {
      return commission;
    }
  }

  /**
   * The default limit is held flat in currencyCode, min and max, apart from the extra currency
   * limits in items; min and max are boxed so that an absent bound stays null.
   */
  public static class Limits implements Serializable {
    @SerializedName("currency")
    private String currencyCode;
    private Double min;
    private Double max;
    @SerializedName("currencies")
    private List<LimitDTO> items;

    /**
     * Leaves all fields null for deserialization to fill.
     */
    public Limits() {}

    /**
     * The list head becomes the default limit and the rest is copied into a list of its own, so
     * later changes to the passed list don't show through. An empty list leaves every field null.
     */
    public Limits(List<LimitDTO> items) {
      if (!items.isEmpty()) {
        LimitDTO d = items.get(0);
        min = d.getMin();
        max = d.getMax();
        currencyCode = d.getCurrencyCode();

        // A one-element list leaves items null, which getItems turns into an empty list.
        if (items.size() > 1) {
          this.items = new ArrayList<>(items.subList(1, items.size()));
        }
      }
    }

    /**
     * Takes only the default limit; items stays null, so getItems returns an empty list.
     */
    public Limits(LimitDTO limitDTO) {
      min = limitDTO.getMin();
      max = limitDTO.getMax();
      currencyCode = limitDTO.getCurrencyCode();
    }

    /**
     * Builds a fresh LimitDTO from the flat default fields on each call, so changes to it never
     * reach this object; with no default set, all three of its values are null.
     */
    public LimitDTO getDefaultItem() {
      return new LimitDTO(currencyCode, min, max);
    }

    public List<LimitDTO> getItems() {
      // Never returns null: a missing list becomes the immutable empty list, while a present list
      // is returned as is and can be changed by the caller.
      return items == null ? Collections.<LimitDTO>emptyList() : items;
    }
  }
}
