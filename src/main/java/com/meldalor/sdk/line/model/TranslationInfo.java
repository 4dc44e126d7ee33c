/*
 * Sorts an event's broadcast provider ids into radio, web, match-centre and stream groups once, in
 * the constructor, and answers which kinds are present. Three public constructors take the
 * provider list from a QuotesResponse, an Event or a TopEventDTO, and each delegates to the
 * private one. A MatchCenterInfo object is created alongside and holds URLs and an error flag
 * supplied through its setters.
 */
package com.meldalor.sdk.line.model;

import com.meldalor.sdk.top.model.TopEventDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TranslationInfo implements Serializable {

    // Actual providers on line
    private static final int PROVIDER_PERFORM = 1;

    private static final int PROVIDER_UNAS = 2;

    private static final int PROVIDER_IMG = 3;

    private static final int PROVIDER_SPORTRADAR = 4;

    private static final int PROVIDER_RADIO = 5;

    private static final int PROVIDER_MATCH_CENTER = 6;

    private static final int PROVIDER_WEB = 7;


    /**
     * Inner, not static, so each instance holds a reference to its TranslationInfo, which Java
     * serialization then writes along with it.
     */
    public class MatchCenterInfo implements Serializable {
        private List<String> urls;

        private boolean isError;

        private boolean isOn;

        public List<String> getUrls() {
            return urls;
        }

        /**
         * Setting URLs also clears any earlier error flag.
         */
        public void setUrls(List<String> urls) {
            this.isError = false;
            this.urls = urls;
        }

        /**
         * urls is null until setUrls runs, so calling this first throws NullPointerException; pos
         * must also lie within the list.
         */
        public String getUrl(int pos) {
            return urls.get(pos);
        }

        public boolean isError() {
            return isError;
        }

        public void setError(boolean error) {
            isError = error;
        }

    }

    private final List<Integer> radioProviderIds;

    private final List<Integer> streamProviderIds;

    private final List<Integer> webProviderIds;

    private final List<Integer> matchCenterProviderIds;

    private final MatchCenterInfo matchCenterInfo;

    public TranslationInfo(QuotesResponse eventInfo){
        this(eventInfo.getTranslationProviders());
    }

    public TranslationInfo(Event event) {
        this(event.getTranslationProviders());
    }

    public TranslationInfo(TopEventDTO topEventDTO) {
        this(topEventDTO.getTranslationProviders());
    }

    /**
     * A null list is treated as empty, which leaves all four groups empty and every is-method
     * false.
     */
    private TranslationInfo(List<Integer> translationProviders) {
        if(translationProviders == null){
            translationProviders = Collections.emptyList();
        }

        radioProviderIds = new ArrayList<>();
        streamProviderIds = new ArrayList<>();
        webProviderIds = new ArrayList<>();
        matchCenterProviderIds = new ArrayList<>();

        // Each Integer is unboxed, so a null element throws NullPointerException. Duplicates are
        // kept; ids 5, 7 and 6 go to radio, web and match centre, and any other id, including 1 to
        // 4 and unknown values, counts as a stream. For example [4, 5, 5, 9] gives stream [4, 9]
        // and radio [5, 5].
        for (int providerId : translationProviders) {
            if (providerId == PROVIDER_RADIO) {
                radioProviderIds.add(providerId);

            } else if(providerId == PROVIDER_WEB){
                webProviderIds.add(providerId);

            } else if(providerId == PROVIDER_MATCH_CENTER){
                matchCenterProviderIds.add(providerId);

            } else {
                streamProviderIds.add(providerId);
            }
        }

        matchCenterInfo = new MatchCenterInfo();
    }

    public List<Integer> getRadioProviderIds() {
        return radioProviderIds;
    }

    public List<Integer> getStreamProviderIds() {
        return streamProviderIds;
    }

    public List<Integer> getWebProviderIds(){
        return webProviderIds;
    }

    public List<Integer> getMatchCenterProviderIds(){
        return matchCenterProviderIds;
    }

    /**
     * Match-centre providers alone do not make this true.
     */
    public boolean isOn() {
        return isRadio() || isStream() || isWeb();
    }

    public boolean isRadio() {
        return !radioProviderIds.isEmpty();
    }

    public boolean isStream() {
        return !streamProviderIds.isEmpty();
    }

    public boolean isMatchCenter() {
        return !matchCenterProviderIds.isEmpty();
    }

    public boolean isWeb(){
        return !webProviderIds.isEmpty();
    }

    public MatchCenterInfo getMatchCenterInfo() {
        return matchCenterInfo;
    }
}
