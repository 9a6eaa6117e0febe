/*
 * Mutable title and url pair. Both start as empty strings, so the getters return "" until a setter
 * stores something else, null included.
 */
package com.galrovel.complete.nseven.entity;

public final class NurseryRhymeModel {

    private String title = "";

    private String url = "";

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
