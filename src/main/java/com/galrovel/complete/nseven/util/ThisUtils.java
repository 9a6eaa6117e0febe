/*
 * Builds a new playlist for one category by turning each title in that category's row into a
 * NurseryRhymeModel. Every entry in every category points at the same raw resource URI, so only
 * the titles differ.
 */
package com.galrovel.complete.nseven.util;

import com.galrovel.complete.nseven.entity.NurseryRhymeModel;

import java.util.ArrayList;

/**
 * The nursery rhyme playlists, one for each category of NurseryRhymeActivity (0 to 5).
 */
public class ThisUtils {

    /**
     * An android.resource URI that names a raw resource by package and name.
     */
    private static final String VIDEO = "android.resource://com.galrovel.complete.nseven/raw/rhyme";

    private static final String[][] TITLES = {
            {"小星星", "摇篮曲", "月亮船"},
            {"数字歌", "拼音歌", "颜色歌"},
            {"刷牙歌", "洗手歌", "四季歌"},
            {"人之初", "昔孟母", "香九龄"},
            {"过马路", "不玩火", "防溺水"},
            {"找朋友", "拍手歌", "问候歌"},
    };

    /**
     * position indexes TITLES directly, so it must be 0 to 5; any other value throws
     * ArrayIndexOutOfBoundsException. Each row has three titles, so each list has three entries.
     */
    public static ArrayList<NurseryRhymeModel> getVideos(int position) {
        ArrayList<NurseryRhymeModel> videos = new ArrayList<>();
        for (String title : TITLES[position]) {
            NurseryRhymeModel model = new NurseryRhymeModel();
            model.setTitle(title);
            model.setUrl(VIDEO);
            videos.add(model);
        }
        return videos;
    }
}
