package com.galrovel.complete.nseven.f;

import com.galrovel.complete.nseven.App;
import com.galrovel.complete.nseven.entity.PinyinModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled article files and holds the pinyin charts and spelling groups.
 */
public class ArticleFileReader {

    /**
     * The HTML of a bundled article, by its path under assets.
     */
    public static String readFile(String path) {
        return AssetUtil.readAsset(App.getContext(), path);
    }

    /**
     * The finals (韵母).
     */
    public static ArrayList<PinyinModel> b() {
        return new ArrayList<>();
    }

    /**
     * The whole syllables (整体认读音节).
     */
    public static ArrayList<PinyinModel> l() {
        return new ArrayList<>();
    }

    /**
     * The initials (声母).
     */
    public static ArrayList<PinyinModel> c() {
        return new ArrayList<>();
    }

    public static List<String> getSpellingList() {
        return new ArrayList<>();
    }

    public static ArrayList<ArrayList<String>> loadBGroup() {
        return new ArrayList<>();
    }

    public static ArrayList<ArrayList<String>> loadDGroup() {
        return new ArrayList<>();
    }

    public static ArrayList<ArrayList<String>> loadGGroup() {
        return new ArrayList<>();
    }

    public static ArrayList<ArrayList<String>> loadJGroup() {
        return new ArrayList<>();
    }

    public static ArrayList<ArrayList<String>> loadRGroup() {
        return new ArrayList<>();
    }

    public static ArrayList<ArrayList<String>> loadZGroup() {
        return new ArrayList<>();
    }

    public static ArrayList<ArrayList<String>> loadDefaultGroup() {
        return new ArrayList<>();
    }
}
