// Stand-in for LitePal's LitePalSupport: an empty, field-less base class for persisted entities.
package org.litepal.crud;

public class LitePalSupport {

    public LitePalSupport() {
    }
}
