/*
 * Persists SDK state for the signed-in user in a private SharedPreferences file and keeps an
 * in-memory copy of most values. The constructor loads session info, password, last bet time,
 * balance versions and bonus bets; bet change settings, operation dictionaries, bet types,
 * currency rates and process ids are read on first access. Save methods that have a cached field
 * set it first, then write JSON through JsonSerializer, or a long, with apply(), which writes to
 * disk asynchronously. The public credential and session getters read through the FonProvider's
 * credentials and session modules, while the internal* getters return what this class stored
 * itself.
 */
package com.meldalor.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.auth.response.AuthInfo;
import com.meldalor.sdk.bet.BetChangeSettings;
import com.meldalor.sdk.deposit.model.CurrencyRate;
import com.meldalor.sdk.deposit.response.FacilitiesResponse;
import com.meldalor.sdk.exception.NoAuthorizationInfoException;
import com.meldalor.sdk.free_bets.model.BonusBetDTO;
import com.meldalor.sdk.free_bets.response.BalanceVersionsResponse;
import com.meldalor.sdk.history.model.OperationBetType;
import com.meldalor.sdk.history.model.OperationDictionaryEntry;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Local {

    private static final String SHARED_PREFS = "FonSDK_Prefs";
    private static final String AUTH_SHARED_PREF = "Auth_Pref";
    private static final String CLIENT_ID_PREF = "ClientId_Pref";
    private static final String PASSWORD_PREF = "Password_Pref";
    private static final String LAST_SIGN_IN_TIMESTAMP_PREF = "LastSignInTimestamp_Pref";
    private static final String LAST_BET_TIMESTAMP_PREF = "LastBetTimestamp_Pref";
    private static final String OPERATIONS_DICTIONARY_PREF = "OperationsDict_Pref";
    private static final String OPERATIONS_DICTIONARY_TIMESTAMP_PREF =
            "OperationsDictTimestamp_Pref";
    private static final String OPERATIONS_BET_TYPES_PREF = "OperationsBetTypes_Pref";
    private static final String OPERATIONS_BET_TYPES_TIMESTAMP_PREF =
            "OperationsBetTypesTimestamp_Pref";
    private static final String CURRENCY_RATES_PREF = "CurrencyRates_Pref";
    private static final String CURRENCY_RATES_TIMESTAMP_PREF = "CurrencyRatesTimestamp_Pref";
    private static final String BET_CHANGE_SETTINGS_PREF = "BetChangeSettings_Pref";
    private static final String DEPOSIT_FACILITIES_PREF = "DepositFacilites_Pref";
    private static final String PROCESS_IDS_PREF = "ProcessIds_Pref";
    private static final String BALANCE_VERSIONS_PREF = "BalanceVersions_Pref";
    private static final String BONUS_BETS_PREF = "FreeBets_Pref";

    private final FonProvider api;

    private SharedPreferences sharedPreferences;

    /**
     * These three are volatile so a value written on one thread is visible to readers on others;
     * the constructor fills them from preferences.
     */
    volatile SessionInfo sessionInfo;
    volatile String password;
    volatile long lastBetPlaced;
    /**
     * betChangeSettings and the four maps are lazy caches where null means "not read yet". When
     * nothing is stored, the dictionary, bet type and rate retrieves return null, so their getters
     * read preferences again on every call until a save.
     */
    BetChangeSettings betChangeSettings;
    Map<String, CurrencyRate> currencyRates;
    Map<String, String> processIds;
    Map<String, OperationDictionaryEntry> operationsDictionary;
    Map<String, OperationBetType> operationBetTypes;
    BalanceVersionsResponse balanceVersions;
    List<BonusBetDTO> bonusBets;

    Local(FonProvider api) {
        this.api = api;
        sessionInfo = retrieveSessionInfo();
        password = retrievePassword();
        lastBetPlaced = retrieveLastBetPlaced();
        balanceVersions = retrieveBalanceVersions();
        bonusBets = retrieveBonusBets();
    }

    public BetChangeSettings betChangeSettings() {
        if (betChangeSettings == null) betChangeSettings = retrieveChangeSettings();
        return betChangeSettings;
    }

    public long lastBetPlaced() {
        return lastBetPlaced;
    }

    public FacilitiesResponse depositFacilities() {
        // No cache here: each call reads and parses the stored JSON again, and gets null when
        // nothing was saved.
        return retrieveDepositFacilities();
    }

    public long clientId() {
        return api.credentialsModule.credentials().clientId();
    }

    /**
     * A client id of 0 means "no credentials". It matches the default that internalClientId reads
     * and the key removal in internalSaveCredentials.
     */
    long clientIdOrFail() {
        final long id = clientId();
        if (id == 0) throw new NoAuthorizationInfoException();
        return id;
    }

    /**
     * Reads the id this class stored itself, rather than asking the credentials module as
     * clientId() does.
     */
    long internalClientId() {
        return getSharedPreferences().getLong(CLIENT_ID_PREF, 0);
    }

    public String password() {
        return api.credentialsModule.credentials().password();
    }

    public String passwordOrFail() {
        final String pass = password();
        if (pass == null) throw new NoAuthorizationInfoException();
        return pass;
    }

    String internalPassword() {
        return password;
    }

    public SessionInfo sessionInfo() {
        return api.sessionInfoModule.sessionInfo();
    }

    public SessionInfo sessionInfoOrFail() {
        final SessionInfo sessionInfo = sessionInfo();
        if (sessionInfo == null) throw new NoAuthorizationInfoException();
        return sessionInfo;
    }

    SessionInfo internalSessionInfo() {
        return sessionInfo;
    }

    long lastSignInTimestamp() {
        return getSharedPreferences().getLong(LAST_SIGN_IN_TIMESTAMP_PREF, 0);
    }

    Map<String, OperationDictionaryEntry> operationsDictionary() {
        if (operationsDictionary == null) {
            operationsDictionary = retrieveOperationsDictionary();
        }
        return operationsDictionary;
    }

    Map<String, OperationBetType> operationsBetTypes() {
        if (operationBetTypes == null) {
            operationBetTypes = retrieveOperationBetTypes();
        }
        return operationBetTypes;
    }

    Map<String, CurrencyRate> currencyRates() {
        if (currencyRates == null) {
            currencyRates = retrieveCurrencyRates();
        }
        return currencyRates;
    }

    /**
     * The default of -1 for this and the two timestamp getters below tells "never saved" apart
     * from any real save time taken from currentTimeMillis().
     */
    long operationsDictionaryTimestamp() {
        return getSharedPreferences().getLong(OPERATIONS_DICTIONARY_TIMESTAMP_PREF, -1);
    }

    long operationBetTypesTimestamp() {
        return getSharedPreferences().getLong(OPERATIONS_BET_TYPES_TIMESTAMP_PREF, -1);
    }

    long currencyRatesTimestamp() {
        return getSharedPreferences().getLong(CURRENCY_RATES_TIMESTAMP_PREF, -1);
    }

    /**
     * Re-saves the credentials the credentials module currently holds, together with the new
     * session info.
     */
    void saveAuth(final SessionInfo sessionInfo) {
        saveAuth(clientId(), password(), sessionInfo);
    }

    void internalSaveCredentials(final long clientId, final String password) {
        this.password = password;
        SharedPreferences.Editor sharedPref = getSharedPreferences().edit();
        // Removing the key instead of storing 0 or null leaves the same state as a fresh install,
        // where internalClientId reads 0 and retrievePassword reads null.
        if (clientId == 0) {
            sharedPref.remove(CLIENT_ID_PREF);
        } else {
            sharedPref.putLong(CLIENT_ID_PREF, clientId);
        }
        if (password == null) {
            sharedPref.remove(PASSWORD_PREF);
        } else {
            sharedPref.putString(PASSWORD_PREF, password);
        }
        sharedPref.apply();
    }

    /**
     * Wraps the two values in an anonymous Credentials for the credentials module, then stores the
     * session info here, so one call updates both.
     */
    public void saveAuth(final long clientId, final String password, final SessionInfo sessionInfo) {
        api.credentialsModule.saveCredentials(new Credentials() {
            @Override
            public long clientId() {
                return clientId;
            }

            @Override
            public String password() {
                return password;
            }
        });
        saveSessionInfo(sessionInfo);
    }

    void saveSessionInfo(SessionInfo info) {
        sessionInfo = info;
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // The key is always removed first, so passing null clears the stored session; a non-null
        // value is written as JSON in the same edit. The next constructor run reads it back as
        // AuthInfo.
        editor.remove(AUTH_SHARED_PREF);
        if (info != null) {
            editor.putString(AUTH_SHARED_PREF, JsonSerializer.serialize(info));
        }
        editor.apply();
    }

    void saveLastSignInTimestamp(long timestamp) {
        getSharedPreferences().edit().putLong(LAST_SIGN_IN_TIMESTAMP_PREF, timestamp).apply();
    }

    void saveOperationsDictionary(Map<String, OperationDictionaryEntry> dictionary) {
        operationsDictionary = dictionary;
        // Passing null to putString removes the key, but the timestamp is still written, so a
        // cleared dictionary counts as freshly saved. The map is copied into a HashMap, the type
        // that retrieveOperationsDictionary reads back.
        getSharedPreferences().edit()
                .putString(OPERATIONS_DICTIONARY_PREF,
                        dictionary == null ? null : JsonSerializer.serialize(new HashMap<>(dictionary)))
                .putLong(OPERATIONS_DICTIONARY_TIMESTAMP_PREF, currentTimeMillis())
                .apply();
    }

    void saveOperationBetTypes(Map<String, OperationBetType> betTypes) {
        operationBetTypes = betTypes;
        getSharedPreferences().edit()
                .putString(OPERATIONS_BET_TYPES_PREF,
                        betTypes == null ? null : JsonSerializer.serialize(new HashMap<>(betTypes)))
                .putLong(OPERATIONS_BET_TYPES_TIMESTAMP_PREF, currentTimeMillis())
                .apply();
    }

    void saveCurrencyRates(Map<String, CurrencyRate> rates) {
        currencyRates = rates;
        getSharedPreferences().edit()
                .putString(CURRENCY_RATES_PREF,
                        rates == null ? null : JsonSerializer.serialize(new HashMap<>(rates)))
                .putLong(CURRENCY_RATES_TIMESTAMP_PREF, currentTimeMillis())
                .apply();
    }

    public void saveBetChangeSettings(BetChangeSettings settings) {
        // A null argument falls back to the defaults, so after any save betChangeSettingsExist()
        // returns true until removeBetChangeSettings() is called.
        if (settings == null) settings = BetChangeSettings.getDefault();
        betChangeSettings = settings;
        getSharedPreferences().edit()
                .putString(BET_CHANGE_SETTINGS_PREF, JsonSerializer.serialize(settings))
                .apply();
    }

    public boolean betChangeSettingsExist() {
        return getSharedPreferences().getString(BET_CHANGE_SETTINGS_PREF, null) != null;
    }

    public void removeBetChangeSettings() {
        // Only the stored key is removed; the cached betChangeSettings field keeps its value, so
        // betChangeSettings() still returns it on this instance.
        getSharedPreferences().edit().remove(BET_CHANGE_SETTINGS_PREF).apply();
    }

    void saveLastBetPlaced(long timestamp) {
        lastBetPlaced = timestamp;
        getSharedPreferences().edit().putLong(LAST_BET_TIMESTAMP_PREF, timestamp).apply();
    }

    void saveDepositFacilities(FacilitiesResponse response) {
        getSharedPreferences().edit()
                .putString(DEPOSIT_FACILITIES_PREF, JsonSerializer.serialize(response))
                .apply();
    }

    String getProcessId(String pid) {
        // retrieveProcessIds falls back to a new empty HashMap, so the map can be changed here
        // even when nothing was stored.
        if (processIds == null) processIds = retrieveProcessIds();
        return processIds.get(pid);
    }

    void saveProcessId(String pid, String processId) {
        if (processIds == null) processIds = retrieveProcessIds();
        // A null processId deletes the entry, and the whole map is then serialized again. For
        // example, {a=1} after saveProcessId("b", "2") is stored with both entries.
        if (processId == null) {
            processIds.remove(pid);
        } else {
            processIds.put(pid, processId);
        }
        getSharedPreferences().edit().putString(PROCESS_IDS_PREF, JsonSerializer.serialize(processIds)).apply();
    }

    BalanceVersionsResponse getBalanceVersions() {
        return balanceVersions;
    }

    List<BonusBetDTO> getBonusBets() {
        return bonusBets;
    }

    void saveBalanceVersions(BalanceVersionsResponse versions) {
        balanceVersions = versions;
        getSharedPreferences().edit().putString(BALANCE_VERSIONS_PREF, JsonSerializer.serialize(versions)).apply();
    }

    void saveBonusBets(List<BonusBetDTO> bonusBets) {
        this.bonusBets = bonusBets;
        getSharedPreferences().edit().putString(BONUS_BETS_PREF, JsonSerializer.serialize(bonusBets)).apply();
    }

    private HashMap<String, String> retrieveProcessIds() {
        // The anonymous TypeToken keeps the generic HashMap<String, String> type at runtime so the
        // deserializer can build the right map.
        Type type = new TypeToken<HashMap<String, String>>() {}.getType();
        String gsonStr = getSharedPreferences().getString(PROCESS_IDS_PREF, null);
        return JsonSerializer.deserialize(type, gsonStr, new HashMap<String, String>());
    }

    private String retrievePassword() {
        return getSharedPreferences().getString(PASSWORD_PREF, null);
    }

    private AuthInfo retrieveSessionInfo() {
        String sessionInfo = getSharedPreferences().getString(AUTH_SHARED_PREF, null);
        return JsonSerializer.deserialize(AuthInfo.class, sessionInfo, null);
    }

    private BetChangeSettings retrieveChangeSettings() {
        String settings = getSharedPreferences().getString(BET_CHANGE_SETTINGS_PREF, null);
        return JsonSerializer.deserialize(BetChangeSettings.class, settings, BetChangeSettings.getDefault());
    }

    private Map<String, OperationDictionaryEntry> retrieveOperationsDictionary() {
        Type type = new TypeToken<HashMap<String, OperationDictionaryEntry>>() {}.getType();
        String dict = getSharedPreferences().getString(OPERATIONS_DICTIONARY_PREF, null);
        return JsonSerializer.deserialize(type, dict, null);
    }

    private Map<String, OperationBetType> retrieveOperationBetTypes() {
        Type type = new TypeToken<HashMap<String, OperationBetType>>() {}.getType();
        String value = getSharedPreferences().getString(OPERATIONS_BET_TYPES_PREF, null);
        return JsonSerializer.deserialize(type, value, null);
    }

    private Map<String, CurrencyRate> retrieveCurrencyRates() {
        Type type = new TypeToken<HashMap<String, CurrencyRate>>() {}.getType();
        String rates = getSharedPreferences().getString(CURRENCY_RATES_PREF, null);
        return JsonSerializer.deserialize(type, rates, null);
    }

    private FacilitiesResponse retrieveDepositFacilities() {
        String facilities = getSharedPreferences().getString(DEPOSIT_FACILITIES_PREF, null);
        return JsonSerializer.deserialize(FacilitiesResponse.class, facilities, null);
    }

    private BalanceVersionsResponse retrieveBalanceVersions() {
        String json = getSharedPreferences().getString(BALANCE_VERSIONS_PREF, null);
        return JsonSerializer.deserialize(BalanceVersionsResponse.class, json, null);
    }

    private List<BonusBetDTO> retrieveBonusBets() {
        Type type = new TypeToken<List<BonusBetDTO>>() {}.getType();
        String json = getSharedPreferences().getString(BONUS_BETS_PREF, null);
        // The fallback is Collections.emptyList(), which rejects changes, so getBonusBets() can
        // return an unmodifiable list when nothing was stored.
        return JsonSerializer.deserialize(type, json, Collections.emptyList());
    }

    private long retrieveLastBetPlaced() {
        return getSharedPreferences().getLong(LAST_BET_TIMESTAMP_PREF, 0);
    }

    public long currentTimeMillis() {
        // Times come from the FonProvider's ntpWrapper, so every timestamp this class saves uses
        // that one source.
        return api.ntpWrapper.get();
    }

    private SharedPreferences getSharedPreferences() {
        // Opened on first use with MODE_PRIVATE from the application context; the first retrieve
        // call in the constructor is what opens it.
        if (sharedPreferences == null) {
            sharedPreferences = api.context.getApplicationContext().getSharedPreferences(
                    SHARED_PREFS, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }
}
