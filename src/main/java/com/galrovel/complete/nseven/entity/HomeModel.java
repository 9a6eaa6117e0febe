/*
 * Holds a title and its text as public fields, and builds the fixed list of five short poems in a
 * new ArrayList on each call.
 */
package com.galrovel.complete.nseven.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A text for the typing practice: title and the text to type in title2.
 */
public class HomeModel {
    public String title;
    public String title2;

    public HomeModel(String title, String title2) {
        this.title = title;
        this.title2 = title2;
    }

    /**
     * The order is fixed, so a list position names the same poem every time. Each text is four
     * five-character clauses with full-width punctuation.
     */
    public static List<HomeModel> getDatas() {
        List<HomeModel> data = new ArrayList<>();
        data.add(new HomeModel("静夜思", "床前明月光，疑是地上霜。举头望明月，低头思故乡。"));
        data.add(new HomeModel("春晓", "春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。"));
        data.add(new HomeModel("登鹳雀楼", "白日依山尽，黄河入海流。欲穷千里目，更上一层楼。"));
        data.add(new HomeModel("相思", "红豆生南国，春来发几枝。愿君多采撷，此物最相思。"));
        data.add(new HomeModel("江雪", "千山鸟飞绝，万径人踪灭。孤舟蓑笠翁，独钓寒江雪。"));
        return data;
    }
}
