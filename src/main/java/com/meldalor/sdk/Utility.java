/*
 * Builds two helpers that share the api provider: a currency converter and a discipline lookup.
 * The converter turns amounts between currencies, using rates kept in api.local while they are
 * fresh, otherwise fetching them through depositHandle. The discipline lookup reads a JSON list of
 * disciplines from SharedPreferences and indexes each discipline's period info by its id. Both
 * helpers return RxJava Single or Maybe values whose work runs when subscribed, and that work
 * includes blockingGet calls that hold the subscribing thread until the inner result arrives.
 */
package com.meldalor.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;
import android.util.SparseArray;

import com.meldalor.core.currency.ICurrency;
import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.deposit.model.CurrencyRate;
import com.meldalor.sdk.exception.CurrencyNotFound;
import com.meldalor.sdk.line.DisciplinesExtendedResponse;
import com.meldalor.sdk.line.model.DisciplineExtended;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Utility {

    private final FonProvider api;
    private final DepositHandle depositHandle;
    private final LineMobileHandle lineMobileHandle;
    /**
     * 43,200 seconds, which is 12 hours; the no-argument currencyConverter() pairs it with falling
     * back to stale rates.
     */
    private static final long RATES_CACHE_SECONDS_DEFAULT = TimeUnit.SECONDS.convert(12L, TimeUnit.HOURS);

    public Utility(FonProvider api,
                   DepositHandle depositHandle,
                   LineMobileHandle lineMobileHandle
    ) {
        this.api = api;
        this.depositHandle = depositHandle;
        this.lineMobileHandle = lineMobileHandle;
    }

    public CurrencyConverter currencyConverter() {
        return currencyConverter(RATES_CACHE_SECONDS_DEFAULT, true);
    }

    /**
     * A cacheSeconds of zero or below stops cached rates from counting as fresh, so every
     * conversion fetches rates; the flag decides whether stale cached rates are used when that
     * fetch throws.
     */
    public CurrencyConverter currencyConverter(long cacheSeconds, boolean fallbackToAnyCacheOnRequestFail) {
        return new CurrencyConverter(cacheSeconds, fallbackToAnyCacheOnRequestFail);
    }

    public DisciplinesInfo disciplinesInfo (){
        return new DisciplinesInfo();
    }

    /**
     * Inner class that reads api.context and api.local() from the enclosing Utility; periodInfo is
     * rebuilt from the stored list on every cache read.
     */
    public class DisciplinesInfo {
        private final String SHARED_PREFS = "Disciplines_Prefs";
        private final String ITEMS_PREF = "Items_Pref" ;
        private final String TIMESTAMP_PREF = "Timestamp_Pref";

        /**
         * 86,400,000 ms, one day.
         */
        private final long CACHE_TTL_MILLIS = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS);
        private final SharedPreferences prefs;
        /**
         * Keyed by discipline id; only fillPeriodInfos writes to it.
         */
        private final SparseArray<DisciplineExtended.PeriodInfo> periodInfo;

        private DisciplinesInfo() {
            // Uses the application context, so the preferences are not tied to the lifetime of
            // whatever context the provider was built with.
            this.prefs = api.context.getApplicationContext()
                    .getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
            this.periodInfo = new SparseArray<>();
        }

        public Single<List<DisciplineExtended>> getDataAsList() {
            return Single.create(new SingleOnSubscribe<List<DisciplineExtended>>() {
                @Override
                public void subscribe(SingleEmitter<List<DisciplineExtended>> data) throws Exception {
                    // blockingGet runs the cache read inline on the subscribing thread, and that
                    // read also refills periodInfo as a side effect.
                    List<DisciplineExtended> extendedList = getDataFromCache().blockingGet();
                    data.onSuccess(extendedList);
                }
            });
        }

        public Maybe<DisciplineExtended.PeriodInfo> getPeriodInfoByDisciplineId(final int disciplineId) {
            return Maybe.create(new MaybeOnSubscribe<DisciplineExtended.PeriodInfo>() {
                @Override
                public void subscribe(MaybeEmitter<DisciplineExtended.PeriodInfo> result) throws Exception {
                    // The index is loaded lazily on first use; if no stored discipline carries
                    // period info it stays empty, and every call reads the preferences again.
                    if (periodInfo.size() == 0){
                        getDataAsList().blockingGet();
                    }
                        DisciplineExtended.PeriodInfo value = periodInfo.get(disciplineId);
                        if (value != null) {
                            result.onSuccess(value);
                        }
                        // A Maybe emitter ignores terminal calls after the first, so this
                        // completion only takes effect when the id had no entry.
                        result.onComplete();
                }
            });
        }

        private Single<List<DisciplineExtended>> getDataFromCache() {
            return Single.create(new SingleOnSubscribe<List<DisciplineExtended>>() {
                @Override
                public void subscribe(SingleEmitter<List<DisciplineExtended>> sourceEmitter) throws Exception {
                    // Passes null when nothing was stored under the key, with an empty list as the
                    // fallback value.
                    List<DisciplineExtended> items = JsonSerializer.deserialize(new TypeToken<List<DisciplineExtended>>() {}
                            .getType(), prefs.getString(ITEMS_PREF, null), Collections.<DisciplineExtended>emptyList());
                    fillPeriodInfos(items);
                    sourceEmitter.onSuccess(items);
                }
            });
        }

        private void saveToCache(List<DisciplineExtended> items) {
            // apply() writes to disk asynchronously; the timestamp comes from the api.local()
            // clock in milliseconds, the same clock the TTL would be measured against.
            prefs.edit()
                    .putString(ITEMS_PREF, JsonSerializer.serialize(items))
                    .putLong(TIMESTAMP_PREF, api.local().currentTimeMillis())
                    .apply();
        }

        private void fillPeriodInfos(List<DisciplineExtended> items) {
            // Clearing first keeps ids from an earlier list from surviving; if two items share an
            // id, the later one replaces the earlier.
            periodInfo.clear();
            for (DisciplineExtended item : items) {
                DisciplineExtended.PeriodInfo info = item.getPeriodInfo();
                if (info != null) {
                    periodInfo.put(item.getId(), info);
                }
            }
        }

        private long getCacheTimestamp() {
            // Returns 0 when no list has ever been saved.
            return prefs.getLong(TIMESTAMP_PREF, 0);
        }

        private DisciplinesExtendedResponse getResponseFromAssets() {
            String json = null;
            AssetManager am = api.context.getAssets();
            StringBuilder buffer = new StringBuilder();
            BufferedReader reader = null;
            try {
                String assetName = "sportKinds.json";
                // readLine strips line breaks, so the lines are joined with no separator, which
                // keeps JSON valid.
                reader = new BufferedReader(new InputStreamReader(am.open(assetName, AssetManager.ACCESS_UNKNOWN)));
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                json = buffer.toString();
            } catch (Exception e) {
                // On a read failure json stays null, and Gson.fromJson returns null for a null
                // string, so the caller gets null instead of an exception.
                api.logger.logException(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        api.logger.logException(e);
                    }
                }
            }

            return new Gson().fromJson(json, DisciplinesExtendedResponse.class);
        }

        private List<DisciplineExtended> retrieveItemsFromResponse(DisciplinesExtendedResponse response) {
            List<DisciplineExtended> items = new ArrayList<>();
            // Line disciplines come first, followed by archive disciplines.
            items.addAll(response.getLineDisciplines());
            items.addAll(response.getArchiveDisciplines());
            return items;
        }
    }

    public class CurrencyConverter {
        private final long cacheSeconds;
        private final boolean useExpiredCacheOnRequestFail;

        /**
         * Instances are made only through Utility.currencyConverter, so every converter reads the
         * same api.local rate cache.
         */
        private CurrencyConverter(long cacheSeconds, boolean useExpiredCacheOnRequestFail) {
            this.cacheSeconds = cacheSeconds;
            this.useExpiredCacheOnRequestFail = useExpiredCacheOnRequestFail;
        }

        public Single<BigDecimal> convert(
                final BigDecimal amount,
                final ICurrency source,
                final ICurrency destination
        ) {
            return convert(amount, source, destination, null);
        }

        public Single<BigDecimal> convert(
                final BigDecimal amount,
                final ICurrency source,
                final ICurrency destination,
                final Integer resultFractionSize
        ) {
            return Single.create(new SingleOnSubscribe<BigDecimal>() {
                @Override
                public void subscribe(SingleEmitter<BigDecimal> emitter) throws Exception {
                    if (source != null && destination != null) {
                        // Codes are compared case-insensitively, and a match returns the amount as
                        // is, with no rescaling and no rate lookup; when either currency is null
                        // this shortcut is skipped.
                        if (source.getCurrencyCode().equalsIgnoreCase(destination.getCurrencyCode())) {
                            emit(emitter, amount);
                            return;
                        }
                    }

                    Map<String, CurrencyRate> currencyRates = api.local.currencyRates();
                    long currencyRatesTimestamp = api.local.currencyRatesTimestamp();
                    // Cached rates count as fresh only if they exist, the timestamp is not below
                    // zero, caching is on, and they have not expired: saved at 1,000,000 ms with
                    // cacheSeconds 43,200, they are used while now is at most 1,000,000 +
                    // 43,200,000 = 44,200,000 ms.
                    if (currencyRates != null
                            && currencyRatesTimestamp > -1
                            && cacheSeconds > 0
                            && currencyRatesTimestamp + 1000 * cacheSeconds >= api.local.currentTimeMillis()) {
                        emit(emitter, convert(amount, currencyRates, source, destination, resultFractionSize));
                    } else {
                        try {
                            // Blocks the subscribing thread until the fresh rates arrive; any
                            // exception, including one from the conversion, falls into the catch
                            // below.
                            Map<String, CurrencyRate> freshCurrencyRates = depositHandle.currencyRates().blockingGet();
                            emit(emitter, convert(amount, freshCurrencyRates, source, destination, resultFractionSize));
                        } catch (Exception e) {
                            // Stale cached rates are used only if some were stored and the
                            // converter was built with the fallback flag.
                            if (currencyRates != null && useExpiredCacheOnRequestFail) {
                                emit(emitter, convert(amount, currencyRates, source, destination, resultFractionSize));
                            } else if (!emitter.isDisposed()) {
                                emitter.onError(e);
                            } else {
                                Log.w(Utility.class.getSimpleName(), Log.getStackTraceString(e));
                            }
                        }
                    }
                }
            });
        }

        /**
         * The scale is the count of digits after the point in the double's text form, e.g. 0.01
         * gives "0.01" and scale 2, 1.0 gives 1. Exponent forms such as 1.0E-4 are first written out
         * in plain form without trailing zeros, giving 4.
         */
        public BigDecimal convert(
                BigDecimal amount,
                double sourceRate,
                double destinationRate,
                double amountScale,
                Integer resultFractionSize
        ) {
            int amountScaleValue;
            String amountScaleStr = String.valueOf(amountScale);
            // Double.toString writes E notation only for magnitudes below 10^-3 or at least 10^7,
            // so 0.001 arrives as "0.001" and scale 3, while 1.0E7 becomes "10000000", which has
            // no point and gives scale 0.
            if (amountScaleStr.contains("E")) {
                amountScaleStr = BigDecimal.valueOf(amountScale).stripTrailingZeros().toPlainString();
            }
            final int pointIndex = amountScaleStr.indexOf(".");
            if (pointIndex >= 0) {
                amountScaleValue = amountScaleStr.substring(pointIndex + 1).length();
            } else {
                amountScaleValue = 0;
            }

            return convert(amount, sourceRate, destinationRate, amountScaleValue, resultFractionSize);
        }

        public BigDecimal convert(
                BigDecimal amount,
                double sourceRate,
                double destinationRate,
                int amountScale,
                Integer resultFractionSize
        ) {
            // The amount is floored to amountScale, multiplied by the exact source rate, and
            // divided by the destination rate, rounding up at the product's scale; the result is
            // floored to resultFractionSize, or to amountScale when that is null. Example: 10.567
            // at scale 2 gives 10.56, times 1.0 is 10.56, divided by 7.0 rounds up to 1.51, and a
            // fraction size of 1 floors it to 1.5. new BigDecimal(double) keeps the exact binary
            // value, so a rate such as 0.1 adds many digits to the scale used in the division.
            return amount.setScale(amountScale, RoundingMode.FLOOR)
                    .multiply(new BigDecimal(sourceRate))
                    .divide(new BigDecimal(destinationRate), RoundingMode.CEILING)
                    .setScale(resultFractionSize != null ? resultFractionSize : amountScale, RoundingMode.FLOOR);
        }

        private void emit(SingleEmitter<? super BigDecimal> emitter, BigDecimal result) {
            // A null result, from missing rates or a missing currency code, becomes a
            // CurrencyNotFound error.
            if (result == null) {
                emitter.onError(new CurrencyNotFound());
            } else {
                emitter.onSuccess(result);
            }
        }

        private BigDecimal convert(
                BigDecimal amount,
                Map<String, CurrencyRate> currencyRates,
                ICurrency source,
                ICurrency destination,
                Integer resultFractionSize
        ) {
            if (currencyRates == null) return null;

            // Rates are looked up by exact currency code, and the destination rate's scale sets
            // the precision the amount is floored to.
            CurrencyRate sourceRate = currencyRates.get(source.getCurrencyCode());
            CurrencyRate destinationRate = currencyRates.get(destination.getCurrencyCode());
            if (sourceRate != null && destinationRate != null) {
                return convert(
                        amount,
                        sourceRate.getRate(),
                        destinationRate.getRate(),
                        destinationRate.getScale(),
                        resultFractionSize
                );
            } else {
                return null;
            }
        }
    }
}
