/*
 * Holds the whole configuration as a tree of Serializable beans that Gson fills from JSON, where
 * each field takes the key named in its @SerializedName, or its own field name where none is
 * given. The top level keeps timeouts, address lists, endpoint descriptions, named servers with a
 * proxy flag, the proxy list those servers use, feature switches and a small azure info block.
 * Most getters return stored values as they are, while a few replace null with an empty
 * collection, an empty string or a default such as https or HTTP. Callers must check which getter
 * they use before relying on a non-null result.
 */
package com.meldalor.core.config;

import com.meldalor.core.util.TextUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Класс, описывающий полную конфигурацию
 */
public class Config implements Serializable {
    /**
     * Таймаут запроса к серверу
     */
    @SerializedName("request_timeout")
    private int requestTimeout;
    /**
     * Read timeout of the config request made through Tor, in seconds
     */
    @SerializedName("tor_timeout")
    private long torTimeout;
    /**
     * Адреса серверов, для получения конфигурации
     */
    @SerializedName("config_url")
    private List<String> configUrls;
    /**
     * Адреса серверов, для получения обновлений
     */
    @SerializedName("update")
    private List<String> updateUrls;
    /**
     * Информация по api endpoints
     */
    @SerializedName("apiEndpoints")
    private List<ApiEndpoint> endpoints;
    /**
     * Информация по сервисам. Например: тотализатор, игры
     */
    @SerializedName("access_domains")
    private Map<String, String> domains;
    /**
     * Адрес информации по тотализатору
     */
    @SerializedName("tote_info")
    private String toteInfoUrl;
    /**
     * URL для перехода по инфо-страницам
     */
    @SerializedName("info_pages")
    private String infoPageBaseUrl;
    /**
     * Адрес казино
     */
    @SerializedName("casino_url")
    private String casinoUrl;
    /**
     * Адрес ТВ-игр
     */
    @SerializedName("tvgames_url")
    private String tvgamesUrl;
    /**
     * Адрес виртуальных игр
     */
    @SerializedName("virtuals_url")
    private String virtualsUrl;
    /**
     * Получение статистики
     */
    @SerializedName("stats_page")
    private String statsUrl;
    /**
     * Получение статических файлов
     */
    @SerializedName("static_url")
    private String staticUrl;

    /**
     * Адрес, по которому получаем домены
     */
    @SerializedName("domain_url")
    private String domainUrl;

    /**
     * Настройки фич
     */
    /**
     * Серверы по имени
     */
    @SerializedName("servers")
    private Map<String, Server> servers;
    /**
     * Прокси для серверов с via_proxy
     */
    @SerializedName("proxy_list")
    private ProxyList proxyList;
    /**
     * Object of per-feature switches; it is null when the JSON has no features key, so callers of
     * getFeatures must guard before reading any flag.
     */
    @SerializedName("features")
    private Features features;

    /**
     * Read from the camel-case key azureInfo, unlike the snake-case keys above; it stays null when
     * absent.
     */
    @SerializedName("azureInfo")
    private AzureInfo azureInfo;

    /**
     * Keyed by server name, and each value carries only the via_proxy flag; null when the servers
     * key is absent.
     */
    public Map<String, Server> getServers() {
        return servers;
    }

    /**
     * Null when proxy_list is absent, and then the defaults in ProxyList's own getters cannot
     * apply either.
     */
    public ProxyList getProxyList() {
        return proxyList;
    }

    /**
     * Zero when request_timeout is missing, since an int field keeps its default.
     */
    public int getRequestTimeout() {
        return requestTimeout;
    }

    public long getTorTimeout() {
        return torTimeout;
    }

    /**
     * May be null, because there is no empty-list fallback here; after clearConfigUrls it is null
     * in every case.
     */
    public List<String> getConfigUrls() {
        return configUrls;
    }

    public List<String> getUpdateUrls() {
        return updateUrls;
    }

    /**
     * Unlike the other list getters, this replaces a missing list with an immutable empty list, so
     * callers can iterate without a null check but cannot add to the result.
     */
    public List<ApiEndpoint> getEndpoints() {
        return endpoints == null ? Collections.<ApiEndpoint>emptyList() : endpoints;
    }

    /**
     * Keys and values come straight from the access_domains JSON object; null when absent.
     */
    public Map<String, String> getDomains() {
        return domains;
    }

    public String getToteInfoUrl() {
        return toteInfoUrl;
    }

    public String getInfoPageBaseUrl() {
        return infoPageBaseUrl;
    }

    public String getCasinoUrl() {
        return casinoUrl;
    }

    public String getTvgamesUrl() {
        return tvgamesUrl;
    }

    public String getVirtualsUrl() {
        return virtualsUrl;
    }

    public String getStatsUrl() {
        return statsUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    /**
     * Сбрасывает список адресов для получения конфигурации
     */
    public void clearConfigUrls() {
        // Sets the field to null instead of emptying the list, so later getConfigUrls calls return
        // null, while a list reference obtained earlier keeps its entries.
        configUrls = null;
    }

    public Features getFeatures() {
        return features;
    }

    public AzureInfo getAzureInfo() {
        return azureInfo;
    }

    /**
     * Most nested settings objects start with enabled = true through a field initializer. Gson
     * builds them through their no-argument constructors, so an object that is present without its
     * enabled key stays enabled. A wholly absent object leaves its getter returning null.
     */
    public static class Features implements Serializable {
        @SerializedName("tote")
        private SuperexpressSettings superexpressSettings;

        @SerializedName("foreignPassport")
        private ForeignCitizenSettings foreignCitizenSettings;

        @SerializedName("help_center")
        private HelpCenterSettings helpCenterSettings;

        @SerializedName("inapp")
        private InAppMessagesSettings inAppMessagesSettings;

        @SerializedName("clubs_addresses")
        private ClubsAddressesSettings clubsAddressesSettings;

        @SerializedName("results")
        private ResultsSettings resultsSettings;

        @SerializedName("news")
        private NewsSettings newsSettings;

        @SerializedName("promo")
        private PromoSettings promoSettings;

        @SerializedName("oldTabletDowngrade")
        private DowngradeInfo downgradeInfo;

        @SerializedName("registrationV3")
        private RegistrationV3Settings registrationV3Settings;

        private boolean covid19;

        /**
         * Разрешена ли продажа купона
         */
        private boolean couponSell = true;

        /**
         * Returns true unless the JSON sets couponSell to false, because the field starts as true
         * and is read by its field name.
         */
        public boolean isCouponSellAllowed() {
            return couponSell;
        }

        /**
         * @return признак того, что нужно включить поддержку функционала, связанного с COVID-19.
         */
        public boolean isCovid19() {
            return covid19;
        }

        public SuperexpressSettings getSuperexpressSettings() {
            return superexpressSettings;
        }

        public HelpCenterSettings getHelpCenterSettings() {
            return helpCenterSettings;
        }

        public InAppMessagesSettings getInAppMessagesSettings() {
            return inAppMessagesSettings;
        }

        public ClubsAddressesSettings getClubsAddressesSettings() {
            return clubsAddressesSettings;
        }

        public NewsSettings getNewsSettings() {
            return newsSettings;
        }

        public PromoSettings getPromoSettings() {
            return promoSettings;
        }

        public ResultsSettings getResultsSettings() {
            return resultsSettings;
        }

        public DowngradeInfo getDowngradeInfo() {
            return downgradeInfo;
        }

        public RegistrationV3Settings getRegistrationV3Settings() {
            return registrationV3Settings;
        }

        public ForeignCitizenSettings getForeignCitizenSettings() {
            return foreignCitizenSettings;
        }

        /**
         * Reads enabled (default true) and permanently_shut_down (default false) independently;
         * nothing here ties the two together, so callers decide which one takes precedence.
         */
        public static class SuperexpressSettings implements Serializable {
            /**
             * Полное прекращение поддержки супер-экспрессов
             */
            @SerializedName("permanently_shut_down")
            private boolean permanentlyShutDown;

            @SerializedName("enabled")
            private boolean enabled = true;

            public boolean isEnabled() {
                return enabled;
            }

            public boolean isPermanentlyShutDown() {
                return permanentlyShutDown;
            }
        }

        /**
         * Same pattern as the other single-flag settings below: isEnabled is true unless the
         * object's enabled key is false.
         */
        public static class HelpCenterSettings implements Serializable {
            @SerializedName("enabled")
            private boolean enabled = true;

            public boolean isEnabled() {
                return enabled;
            }
        }

        public static class InAppMessagesSettings implements Serializable {
            @SerializedName("enabled")
            private boolean enabled = true;

            public boolean isEnabled() {
                return enabled;
            }
        }

        public static class ClubsAddressesSettings implements Serializable {
            @SerializedName("enabled")
            private boolean enabled = true;

            public boolean isEnabled() {
                return enabled;
            }
        }

        public static class ResultsSettings implements Serializable {
            @SerializedName("enabled")
            private boolean enabled = true;

            public boolean isEnabled() {
                return enabled;
            }
        }

        public static class PromoSettings implements Serializable {
            @SerializedName("enabled")
            private boolean enabled = true;

            public boolean isEnabled() {
                return enabled;
            }
        }

        public static class NewsSettings implements Serializable {
            @SerializedName("enabled")
            private boolean enabled = true;

            public boolean isEnabled() {
                return enabled;
            }
        }

        /**
         * The JSON key disabled is stored as cardIdentDisallowed and inverted on read. For
         * example, {"disabled": true} gives isCardIdentAllowed() == false, and a missing key
         * leaves false, so identification counts as allowed.
         */
        public static class ForeignCitizenSettings implements Serializable {
            @SerializedName("disabled")
            private boolean cardIdentDisallowed;

            public boolean isCardIdentAllowed() {
                return !cardIdentDisallowed;
            }
        }

        /**
         * Unlike most settings here, enabled defaults to false, so an object present without the
         * key is off.
         */
        public static class DowngradeInfo implements Serializable {
            @SerializedName("enabled")
            private boolean enabled;

            @SerializedName("appUrl")
            private String url;

            public boolean isEnabled() {
                return enabled;
            }

            /**
             * Never returns null, because a missing appUrl becomes an empty string.
             */
            public String getUrl() {
                return url == null ? "" : url;
            }
        }

        /**
         * Both flags default to false when their keys are absent.
         */
        public static class RegistrationV3Settings implements Serializable {
            @SerializedName("enabled")
            private boolean enabled;

            @SerializedName("simplified")
            private boolean simplified;

            public boolean isEnabled() {
                return enabled;
            }

            public boolean isSimplified() {
                return simplified;
            }
        }
    }

    /**
     * Класс, описывающий верхний уровень Api Endpoint
     */
    public static class ApiEndpoint implements Serializable {
        /**
         * Контексты, связанные с конечной точкой
         */
        private Map<String, Context> contexts;
        /**
         * Список серверов для конечной точки
         */
        private List<Host> hosts;
        /**
         * Часть адреса до хоста (по-умолчанию https)
         */
        private String scheme;
        /**
         * Имя сервера
         */
        private String serverName;
        /**
         * Нужно ли проверять работоспособность API
         */
        private boolean checkApiState;

        public String getServerName() {
            return serverName;
        }

        /**
         * Falls back to https whenever TextUtils.isEmpty reports the scheme empty, so both
         * {"scheme": ""} and a missing key yield https.
         */
        public String getScheme() {
            return TextUtils.isEmpty(scheme) ? "https" : scheme;
        }

        /**
         * A missing hosts array yields an immutable empty list.
         */
        public List<Host> getHosts() {
            return hosts == null ? Collections.<Host>emptyList() : hosts;
        }

        public boolean isCheckApiState() {
            return checkApiState;
        }

        /**
         * A missing contexts object yields an immutable empty map; the keys are the JSON object's
         * keys.
         */
        public Map<String, Context> getContexts() {
            return contexts == null ? Collections.<String, Context>emptyMap() : contexts;
        }
    }

    /**
     * Класс, описывающий список серверов
     */
    public static class ServerList implements Serializable {
        /**
         * Набор адресов
         */
        private List<Host> hosts;

        /**
         * Часть адреса до хоста (по-умолчанию https)
         */
        private String scheme;

        /**
         * Порт
         */
        private int port;

        /**
         * Same https fallback as ApiEndpoint.getScheme.
         */
        public String getScheme() {
            return TextUtils.isEmpty(scheme) ? "https" : scheme;
        }

        /**
         * Zero when port is missing.
         */
        public int getPort() {
            return port;
        }

        /**
         * Returns hosts as stored, so unlike ApiEndpoint.getHosts it can be null.
         */
        public List<Host> getHosts() {
            return hosts;
        }
    }

    /**
     * Класс, описывающий контекст
     */
    public static class Context implements Serializable {
        /**
         * Адрес контекста
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Класс, описывающий сервер
     */
    public static class Host implements Serializable {
        /**
         * Адрес сервера
         */
        private String url;
        /**
         * Адрес, подготовленный для работы
         */
        private String formattedUrl;

        /**
         * Both url and formattedUrl are read by their field names and returned unchanged; nothing
         * in this class derives one from the other.
         */
        public String getUrl() {
            return url;
        }

        public String getFormattedUrl() {
            return formattedUrl;
        }
    }

    /**
     * Сервер из списка servers: ходить ли к нему через прокси
     */
    public static class Server implements Serializable {
        /**
         * A missing via_proxy key leaves false, so a server counts as not going through a proxy
         * unless the JSON sets it.
         */
        @SerializedName("via_proxy")
        private boolean viaProxy;

        public boolean isViaProxy() {
            return viaProxy;
        }
    }

    /**
     * Прокси-серверы: их адреса, тип и общий порт
     */
    public static class ProxyList implements Serializable {
        private List<String> hosts;

        /**
         * Gson matches enum constants by name, so the JSON value must be one of the Proxy.Type
         * constant names such as HTTP or SOCKS.
         */
        private java.net.Proxy.Type type;

        private int port;

        /**
         * A missing hosts array yields an immutable empty list.
         */
        public List<String> getHosts() {
            return hosts == null ? Collections.<String>emptyList() : hosts;
        }

        /**
         * HTTP when the type is absent.
         */
        public java.net.Proxy.Type getType() {
            return type == null ? java.net.Proxy.Type.HTTP : type;
        }

        /**
         * Zero when port is missing; this single port is shared by every host in the list.
         */
        public int getPort() {
            return port;
        }
    }

    /**
     * Three strings from the azureInfo object, returned unchanged and null when their keys are
     * missing.
     */
    public static class AzureInfo implements Serializable {
        private String service;

        private String hubName;

        private String key;

        public String getService() {
            return service;
        }

        public String getHubName() {
            return hubName;
        }

        public String getKey() {
            return key;
        }
    }
}
