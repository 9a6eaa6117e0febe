/*
 * Serializable record of one article whose public fields are set once by the constructor. The
 * static factory builds the fixed list of four bundled articles in a new ArrayList on each call,
 * so a caller may change its copy without affecting later calls.
 */
package com.galrovel.complete.nseven.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An article of the "more" list: its cover, title, summary and the asset file holding its HTML.
 */
public class ArticleModel implements Serializable {
    public String img;
    public String title;
    public String title2;
    /**
     * A path relative to the assets root with no scheme.
     */
    public String filePath;

    public ArticleModel(String img, String title, String title2, String filePath) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.filePath = filePath;
    }

    /**
     * All four entries share one cover image; only the titles, summaries and HTML paths differ.
     */
    public static List<ArticleModel> getData3() {
        List<ArticleModel> data = new ArrayList<>();
        data.add(new ArticleModel("file:///android_asset/article/cover.png", "飞花令的由来", "飞花令源于古人的酒令，取自韩翃“春城无处不飞花”。", "article/feihualing.html"));
        data.add(new ArticleModel("file:///android_asset/article/cover.png", "格律诗入门", "平仄、对仗与押韵，读懂近体诗的基本规则。", "article/gelv.html"));
        data.add(new ArticleModel("file:///android_asset/article/cover.png", "唐诗的分期", "初唐、盛唐、中唐、晚唐，各有代表诗人。", "article/tangshi.html"));
        data.add(new ArticleModel("file:///android_asset/article/cover.png", "宋词的词牌", "词牌是词的曲调名称，定下字数、句式与声韵。", "article/songci.html"));
        return data;
    }
}
