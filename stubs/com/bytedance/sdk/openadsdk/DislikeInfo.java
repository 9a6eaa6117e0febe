// Stand-in for the ad SDK's DislikeInfo: no network, blank ads.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** The reasons a user may give for disliking an ad. */
public class DislikeInfo {

    private final List<FilterWord> filterWords;

    DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /** Blank ads are not personalised, so there is no prompt. */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return null;
    }
}
