/*
 * Holds four strings, audio, author, content and title, and moves them between components as a
 * Parcel. writeToParcel writes them in that order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order; changing one order without the other would shift
 * every field. Each field starts as an empty string.
 */
package com.galrovel.complete.nseven.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class TangPoetryModel implements Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild this type from a Parcel, so the
     * name must stay.
     */
    public static final Creator CREATOR = new Creator();

    private String audio = "";

    private String author = "";

    private String content = "";

    private String title = "";

    public TangPoetryModel() {}

    /**
     * A null written by writeToParcel, as after setAuthor(null), comes back as "", so an
     * unparcelled object never holds null fields.
     */
    public TangPoetryModel(Parcel parcel) {
        this();
        // 读出的 null 一律当作空字符串
        String audioValue = parcel.readString();
        this.audio = audioValue == null ? "" : audioValue;
        String authorValue = parcel.readString();
        this.author = authorValue == null ? "" : authorValue;
        String contentValue = parcel.readString();
        this.content = contentValue == null ? "" : contentValue;
        String titleValue = parcel.readString();
        this.title = titleValue != null ? titleValue : "";
    }

    public final String getAudio() {
        return this.audio;
    }

    public final void setAudio(String audio) {
        this.audio = audio;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.audio);
        parcel.writeString(this.author);
        parcel.writeString(this.content);
        parcel.writeString(this.title);
    }

    public static final class Creator implements Parcelable.Creator<TangPoetryModel> {

        /**
         * Private, so CREATOR is the only instance.
         */
        private Creator() {}

        @Override
        public TangPoetryModel createFromParcel(Parcel parcel) {
            return new TangPoetryModel(parcel);
        }

        @Override
        public TangPoetryModel[] newArray(int size) {
            return new TangPoetryModel[size];
        }
    }
}
