/*
 * Models a bet slip: the bet items on events, plus the stake, bonus-bet and flex (auto-accept)
 * settings, with Gson field names for the wire format. Instances are built through Builder, whose
 * build() fills defaults: a zero stake when neither a stake nor a bonus bet id is set, an empty
 * item list and system 0. mergeWith keeps this coupon's settings but swaps in the quotes from a
 * newer coupon for items that match on event and factor. getBetType derives single, express or
 * system from the item count and the system number, and getAggregateQuoteValue multiplies the item
 * quotes for non-system coupons.
 */
package com.meldalor.sdk.bet.model;

import androidx.core.util.Pair;

import com.meldalor.core.annotation.Exclude;
import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.bet.BetChangeSettings;
import com.meldalor.sdk.line.model.LineType;
import com.meldalor.sdk.slip_info.model.BonusBetType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Набор событий, на которые ставятся деньги
 */
public class Coupon implements Serializable
{
    /**
     * Serialized as "amount"; it can stay null only when a bonus bet id is set, because build()
     * puts 0 here only when both are null.
     */
    @SerializedName("amount")
    protected final Double stake;
    protected final String bonusBetId;
    /**
     * The bonus bet type is kept as its JSON string rather than the enum, so it is serialized as
     * that string; getBonusBetType maps it back each time it is called.
     */
    @SerializedName("bonusBetKind")
    protected final String bonusBetTypeValue;
    @SerializedName("bets")
    protected final List<CouponItem> items;
    protected final String flexBet;
    protected final Boolean flexParam;
    /**
     * A value of 0 means no system bet, and getBetType relies on it to tell express from system.
     */
    protected final int system;

    protected Coupon(Double stake, String bonusBetId, BonusBetType bonusBetType, List<CouponItem> items,
                     String flexBet, Boolean flexParam, int system)
    {
        this.stake = stake;
        this.bonusBetId = bonusBetId;
        this.bonusBetTypeValue = bonusBetType == null ? null : bonusBetType.jsonValue;
        // A null item list is replaced by an empty one, so getBetType and getAggregateQuoteValue
        // can call size() and isEmpty() without null checks.
        this.items = items == null ? Collections.<CouponItem>emptyList() : items;
        this.flexBet = flexBet;
        this.flexParam = flexParam;
        this.system = system;
    }

    public Double getStake()
    {
        return stake;
    }

    public String getBonusBetId()
    {
        return bonusBetId;
    }

    public BonusBetType getBonusBetType()
    {
        return BonusBetType.getByJsonValue(bonusBetTypeValue);
    }

    public String getFlexBet()
    {
        return flexBet;
    }

    public Boolean isFlexParam()
    {
        return flexParam;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Integer getSystem()
    {
        return system;
    }

    public List<CouponItem> getItems()
    {
        return items;
    }

    public CouponType getBetType()
    {
        // One item always gives SINGLE, whatever the system value. Three items with system 0 give
        // EXPRESS, and with system 2 they give SYSTEM. An empty list is not single, so it counts
        // as EXPRESS when system is 0.
        if (items.size() == 1)
            return CouponType.SINGLE;
        else
            return system == 0 ? CouponType.EXPRESS : CouponType.SYSTEM;
    }

    public Double getAggregateQuoteValue()
    {
        // Returns null for system coupons and for empty coupons, so callers must check for null
        // before using the result.
        if (CouponType.SYSTEM.equals(getBetType()) || items.isEmpty())
            return null;

        // Starts from 1 and multiplies each item's quote in turn; quotes of 1.5 and 2.0 give 3.0.
        double value = 1.;
        for (CouponItem item : items)
            value *= item.getValue();

        return value;
    }

    /**
     * Создать новый купон, обновив ставки текущего купона котировками из переданного купона
     *
     * @param newCoupon купон с обновленными котировками
     * @return новый купон
     */
    public Coupon mergeWith(Coupon newCoupon)
    {
        // Neither coupon is changed: the result has this coupon's stake, bonus and flex settings,
        // system and item order, with quote data taken from newCoupon's matching items.
        return Builder.merge(this, newCoupon).build();
    }

    /** Ставка на событие в каком-то конкретном исходе */
    public static class CouponItem implements Serializable
    {
        /**
         * Serialized as "event"; together with factor it is the key that Builder.merge uses to
         * match old and new items.
         */
        @SerializedName("event")
        private final int eventId;
        private final int factor;
        private final Double value;
        /**
         * The parameter is an integer scaled by 100; getParam divides it back down.
         */
        @SerializedName("param")
        private final Integer paramValue;
        @SerializedName("flexParam")
        private final Boolean hasFlexParam;
        /**
         * The line type is carried over from the old item when items are merged, because
         * Builder.merge does not take it from the new item.
         */
        @Exclude
        private final LineType lineType;
        private final String score;
        /**
         * Serialized as "zone".
         */
        @SerializedName("zone")
        private final String source;

        /**
         * Takes the score as a pair of numbers and stores it as a string through formatScore.
         */
        public CouponItem(int eventId, int factor, double value, Integer paramValue, Boolean hasFlexParam,
                          LineType lineType, Pair<Integer, Integer> score, String source)
        {
            this.eventId = eventId;
            this.factor = factor;
            this.value = value;
            this.paramValue = paramValue;
            this.hasFlexParam = hasFlexParam;
            this.lineType = lineType;
            this.score = formatScore(score);
            this.source = source;
        }

        String formatScore(Pair<Integer, Integer> score)
        {
            // The pair (2, 1) becomes "2:1", (3, null) becomes "3" and (null, 4) becomes "4". A
            // null pair, or a pair of two nulls, gives "0". Locale.US keeps the digits as ASCII.
            if (score == null)
                return "0";
            else if (score.first != null && score.second != null)
                return String.format(Locale.US, "%d%s%d", score.first, ":", score.second);
            else if (score.first != null)
                return String.valueOf(score.first);
            else if (score.second != null)
                return String.valueOf(score.second);
            else
                return "0";
        }

        /**
         * Takes a score that is already formatted, which lets Builder.merge copy a new item's
         * score string as it is; a null score becomes "0", the same fallback that formatScore
         * uses.
         */
        CouponItem(int eventId, int factor, double value, Integer paramValue, Boolean hasFlexParam,
                   LineType lineType, String score, String source)
        {
            this.eventId = eventId;
            this.factor = factor;
            this.value = value;
            this.paramValue = paramValue;
            this.hasFlexParam = hasFlexParam;
            this.lineType = lineType;
            this.score = score == null ? "0" : score;
            this.source = source;
        }

        public int getEventId()
        {
            return eventId;
        }

        public int getFactor()
        {
            return factor;
        }

        public Double getValue()
        {
            return value;
        }

        public Integer getParamValue()
        {
            return paramValue;
        }

        public String getParam(String delimiter)
        {
            // A paramValue of 250 gives "2.5" and -150 gives "-1.5"; a missing parameter gives
            // null.
            return paramValue == null ? null : Double.toString(paramValue / 100.);
        }

        public Boolean hasFlexParam()
        {
            return hasFlexParam;
        }

        public String getScore()
        {
            return score;
        }

        public LineType getLineType()
        {
            return lineType;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            // getClass() rather than instanceof, so an object counts as equal only to one of
            // exactly the same class.
            if (o == null || getClass() != o.getClass()) return false;

            CouponItem that = (CouponItem) o;

            // Equality covers eventId, factor, value, paramValue, lineType and score. Items that
            // differ only in hasFlexParam or source count as equal.
            if (eventId != that.eventId) return false;
            if (factor != that.factor) return false;
            if (!GeneralUtils.equals(value, that.value)) return false;
            if (!GeneralUtils.equals(paramValue, that.paramValue)) return false;
            if (lineType != that.lineType) return false;
            return GeneralUtils.equals(score, that.score);

        }

        @Override
        public int hashCode()
        {
            // Uses the same fields as equals, so equal items get equal hash codes.
            int result = eventId;
            result = 31 * result + factor;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            result = 31 * result + (paramValue != null ? paramValue.hashCode() : 0);
            result = 31 * result + (lineType != null ? lineType.hashCode() : 0);
            result = 31 * result + (score != null ? score.hashCode() : 0);
            return result;
        }
    }

    /** Строитель купона */
    public static class Builder
    {
        /**
         * The fields are boxed so that unset values stay null until build() turns them into
         * defaults.
         */
        private Double stake;
        private String bonusBetId;
        private BonusBetType bonusBetType;
        private List<CouponItem> bets;
        private String flexBet;
        private Boolean flexParam;
        private Integer system;

        /**
         * Copies every setting from the source coupon, and shares its item list by reference
         * instead of copying it. The bonus bet type is resolved back to the enum through
         * getBonusBetType.
         */
        public static Builder clone(Coupon source)
        {
            Builder newBuilder = new Builder();
            newBuilder.stake = source.stake;
            newBuilder.bonusBetId = source.bonusBetId;
            newBuilder.bonusBetType = source.getBonusBetType();
            newBuilder.bets = source.items;
            newBuilder.flexBet = source.flexBet;
            newBuilder.flexParam = source.flexParam;
            newBuilder.system = source.system;
            return newBuilder;
        }

        public static Builder merge(Coupon oldCoupon, Coupon newCoupon)
        {
            // For each old item, scans the new items for the first one with the same eventId and
            // factor. The result keeps the old order and count, and new items with no old match
            // are dropped. For example, old [event 5 factor 921, event 7 factor 1] merged with new
            // [event 5 factor 921 quote 1.9] gives the new quote for the first item and the old
            // second item unchanged.
            List<CouponItem> mergedItems = new ArrayList<>();
            for (CouponItem oldItem : oldCoupon.items)
            {
                CouponItem foundItem = null;
                for (CouponItem newItem : newCoupon.items)
                {
                    if (oldItem.eventId == newItem.eventId && oldItem.factor == newItem.factor)
                    {
                        // Every value comes from the new item except the line type, which is taken
                        // from the old item.
                        foundItem = new CouponItem(newItem.eventId, newItem.factor, newItem.value,
                                newItem.paramValue, newItem.hasFlexParam, oldItem.lineType, newItem.score, newItem.source);
                        break;
                    }
                }
                if (foundItem == null)
                    mergedItems.add(oldItem);
                else
                    mergedItems.add(foundItem);
            }

            // The stake, bonus, flex and system settings still come only from the old coupon; only
            // the item list is replaced.
            return clone(oldCoupon).items(mergedItems);
        }

        public Builder stake(Double stake)
        {
            this.stake = stake;
            return this;
        }

        public Builder bonusBet(String bonusBetId, BonusBetType bonusBetType)
        {
            this.bonusBetId = bonusBetId;
            this.bonusBetType = bonusBetType;
            return this;
        }

        /** Установить одну ставку в купон (для синглов) */
        public Builder item(final CouponItem item)
        {
            // A null item clears the list, which build() turns into an empty list; otherwise the
            // item is wrapped in a one-element list.
            return item == null ? items(null) : items(new ArrayList<CouponItem>()
            {
                {
                    add(item);
                }
            });
        }

        /** Установить коллекцию ставок в купон */
        public Builder items(List<CouponItem> items)
        {
            // Stores the caller's list reference without copying it; null is allowed.
            this.bets = items;
            return this;
        }

        /** Установить настройки автоприёма ставок гандикапа и тотала */
        public Builder betChangeSettings(BetChangeSettings betChangeSettings)
        {
            // Null settings clear both flex fields. Otherwise flexBet becomes the JSON value of
            // the apply-changes type, and flexParam becomes whether handicap and total changes are
            // accepted.
            return betChangeSettings == null
                    ? flexBet(null).flexParam(null)
                    : flexBet(betChangeSettings.getApplyChangesType().getJsonValue()).flexParam(betChangeSettings.isApplyHandTotalChanges());
        }

        public Builder flexBet(String flexBet)
        {
            this.flexBet = flexBet;
            return this;
        }

        public Builder flexParam(Boolean flexParam)
        {
            this.flexParam = flexParam;
            return this;
        }

        /** Тип системной ставки купона */
        public Builder system(Integer system)
        {
            this.system = system;
            return this;
        }

        public Coupon build()
        {
            // The default stake of 0 applies only when there is no bonus bet id, so a bonus-bet
            // coupon can keep a null stake.
            if (stake == null && bonusBetId == null)
                stake = 0.;

            // An unset system becomes 0, which getBetType reads as not a system bet.
            return new Coupon(stake, bonusBetId, bonusBetType, bets == null ? Collections.<CouponItem>emptyList() : bets,
                    flexBet, flexParam, system == null ? 0 : system);
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Builder builder = (Builder) o;

            // Compares the stake, bonus bet id, item list, flex values and system; bonusBetType
            // takes no part in the comparison.
            if (!GeneralUtils.equals(stake, builder.stake)) return false;
            if (!GeneralUtils.equals(bonusBetId, builder.bonusBetId)) return false;
            if (!GeneralUtils.equals(bets, builder.bets)) return false;
            if (!GeneralUtils.equals(flexBet, builder.flexBet)) return false;
            if (!GeneralUtils.equals(flexParam, builder.flexParam)) return false;
            return GeneralUtils.equals(system, builder.system);

        }

        @Override
        public int hashCode()
        {
            // Hashes the same fields that equals compares.
            int result = stake != null ? stake.hashCode() : 0;
            result = 31 * result + (bonusBetId != null ? bonusBetId.hashCode() : 0);
            result = 31 * result + (bets != null ? bets.hashCode() : 0);
            result = 31 * result + (flexBet != null ? flexBet.hashCode() : 0);
            result = 31 * result + (flexParam != null ? flexParam.hashCode() : 0);
            result = 31 * result + (system != null ? system.hashCode() : 0);
            return result;
        }
    }
}
