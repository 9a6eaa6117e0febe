/*
 * Immutable pair of int values, icon and iconBg, fixed by the constructor; both fields are final
 * and there are no setters.
 */
package com.galrovel.complete.nseven.entity;

public final class Main3Model {
    private final int icon;

    private final int iconBg;

    public final int getIcon() {
        return this.icon;
    }

    public final int getIconBg() {
        return this.iconBg;
    }

    public Main3Model(int icon, int iconBg) {
        this.icon = icon;
        this.iconBg = iconBg;
    }
}
