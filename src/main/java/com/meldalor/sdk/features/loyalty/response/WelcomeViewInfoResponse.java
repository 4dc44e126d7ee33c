/*
 * Reads the welcome view reply. Success requires the result to be welcomeViewInfo exactly, and
 * absent frames read as an empty list.
 */
package com.meldalor.sdk.features.loyalty.response;

import com.meldalor.sdk.features.loyalty.model.WelcomeBannerFrameDTO;

import java.util.Collections;
import java.util.List;

public class WelcomeViewInfoResponse {

    private String result;

    private List<WelcomeBannerFrameDTO> welcomeBannerFrames;

    public boolean isSuccess() {
        // Comparing from the literal keeps a null result from throwing and reports it as failure.
        return "welcomeViewInfo".equals(result);
    }

    public List<WelcomeBannerFrameDTO> getWelcomeBannerFrames() {
        return welcomeBannerFrames != null ? welcomeBannerFrames : Collections.<WelcomeBannerFrameDTO> emptyList();
    }

}
