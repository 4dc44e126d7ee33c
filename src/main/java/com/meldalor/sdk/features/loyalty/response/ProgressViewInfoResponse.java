/*
 * Reads the progress view reply. Success requires the result to be progressViewInfo exactly, and
 * missing banner frames read as an empty list.
 */
package com.meldalor.sdk.features.loyalty.response;

import com.meldalor.sdk.features.loyalty.model.ProgressBannerFrameDTO;

import java.util.Collections;
import java.util.List;

public class ProgressViewInfoResponse {

    private String result;

    private List<ProgressBannerFrameDTO> progressBannerFrames;

    public boolean isSuccess() {
        // With a null result, this returns false rather than throwing.
        return "progressViewInfo".equals(result);
    }

    public List<ProgressBannerFrameDTO> getProgressBannerFrames() {
        return progressBannerFrames != null ? progressBannerFrames : Collections.<ProgressBannerFrameDTO> emptyList();
    }
}
