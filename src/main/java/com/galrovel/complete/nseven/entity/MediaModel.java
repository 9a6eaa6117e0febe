/*
 * Serializable bean with private fields behind getters and setters. Size and duration are each
 * kept twice, as a raw number and as a display string. Nothing here converts one form into the
 * other. setDuration writes both forms of the duration together, while the two size forms are set
 * by separate setters.
 */
package com.galrovel.complete.nseven.entity;

import java.io.Serializable;

/**
 * One local image, video or audio file found by MediaScanner. flag: 0 image, 1 audio, 2 video.
 */
public class MediaModel implements Serializable {
    private String path;
    private String name;
    /**
     * The raw size. The text form in size is set separately, so the two disagree if only one
     * setter is called.
     */
    private long sizeV;
    private String size;
    private String mimeType;
    private int width;
    private int height;
    private long durationV;
    private String duration;
    /**
     * An unset flag stays 0, which is the image value.
     */
    private int flag;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSizeV() {
        return sizeV;
    }

    public void setSizeV(long sizeV) {
        this.sizeV = sizeV;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDurationV() {
        return durationV;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * The only way to write durationV, which has no setter of its own.
     */
    public void setDuration(long durationV, String duration) {
        this.durationV = durationV;
        this.duration = duration;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
