// Stand-in for the ad SDK's FilterWord: no network, blank ads.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** One dislike reason, possibly with second options. */
public class FilterWord {

    private final String name;
    private final List<FilterWord> options;

    FilterWord(String name, List<FilterWord> options) {
        this.name = name;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public List<FilterWord> getOptions() {
        return options;
    }

    public boolean hasSecondOptions() {
        return options != null && !options.isEmpty();
    }
}
