/*
 * Holds one row of text data, stored through LitePal because it extends LitePalSupport, and
 * Serializable so it can be passed whole between components. All fields are strings except the
 * Long id, and each getter returns its field unchanged. Every setter except setImg returns this,
 * so calls chain, as in new DataModel().setId(1L).setTitle(t).setName(n).
 */
package com.galrovel.complete.nseven.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {

    /**
     * Boxed Long, so getId returns null until setId is called.
     */
    private Long id; //唯一id
    private String img;
    private String title;
    private String name;
    private String content;
    private String zhushi;
    private String zhujie;
    private String yiwen;
    private String chaodai;
    private String shangxi;
    private String desString;
    private String yuedu;

    public String getChaodai() {
        return chaodai;
    }

    public String getContent() {
        return content;
    }

    public String getDesString() {
        return desString;
    }

    public Long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getShangxi() {
        return shangxi;
    }

    public String getTitle() {
        return title;
    }

    public String getYiwen() {
        return yiwen;
    }

    public String getYuedu() {
        return yuedu;
    }

    public String getZhujie() {
        return zhujie;
    }

    public String getZhushi() {
        return zhushi;
    }

    /**
     * Returns the same instance rather than a new one, so a chain of setters edits a single
     * object.
     */
    public DataModel setChaodai(String chaodai) {
        this.chaodai = chaodai;
        return this;
    }

    public DataModel setContent(String content) {
        this.content = content;
        return this;
    }

    public DataModel setDesString(String desString) {
        this.desString = desString;
        return this;
    }

    public DataModel setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it must stand as its own statement rather
     * than sit inside a chain.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public DataModel setName(String name) {
        this.name = name;
        return this;
    }

    public DataModel setShangxi(String shangxi) {
        this.shangxi = shangxi;
        return this;
    }

    public DataModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public DataModel setYiwen(String yiwen) {
        this.yiwen = yiwen;
        return this;
    }

    public DataModel setYuedu(String yuedu) {
        this.yuedu = yuedu;
        return this;
    }

    public DataModel setZhujie(String zhujie) {
        this.zhujie = zhujie;
        return this;
    }

    public DataModel setZhushi(String zhushi) {
        this.zhushi = zhushi;
        return this;
    }
}
