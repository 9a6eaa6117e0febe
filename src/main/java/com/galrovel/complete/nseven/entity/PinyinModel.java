/*
 * Immutable pairing of a pinyins string with an int icon, both fixed at construction and read
 * through final getters.
 */
package com.galrovel.complete.nseven.entity;

public final class PinyinModel {
    private final String pinyins;
    private final int icon;

    public PinyinModel(String pinyins, int icon) {
        this.pinyins = pinyins;
        this.icon = icon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getPinyins() {
        return pinyins;
    }
}
