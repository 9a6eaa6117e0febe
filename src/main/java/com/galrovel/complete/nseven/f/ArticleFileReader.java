package com.galrovel.complete.nseven.f;

import com.galrovel.complete.nseven.App;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.entity.PinyinModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the bundled article files and holds the pinyin charts and spelling groups.
 * <p>
 * Every sound name below is an ASCII clip name: the tone is a trailing digit 1-4 and ü is
 * written "v" (nv3 = nǚ). Each name has its clip at assets/pinyin/&lt;name&gt;.MP3.
 */
public class ArticleFileReader {

    /**
     * The HTML of a bundled article, by its path under assets.
     */
    public static String readFile(String path) {
        return AssetUtil.readAsset(App.getContext(), path);
    }

    /**
     * The finals (韵母). A cell plays its four tones in turn.
     */
    public static ArrayList<PinyinModel> getFinals() {
        ArrayList<PinyinModel> list = new ArrayList<>();
        // 单韵母
        list.add(new PinyinModel("a1,a2,a3,a4", R.mipmap.py_a));
        list.add(new PinyinModel("o1,o2,o3,o4", R.mipmap.py_o));
        list.add(new PinyinModel("e1,e2,e3,e4", R.mipmap.py_e));
        list.add(new PinyinModel("i1,i2,i3,i4", R.mipmap.py_i));
        list.add(new PinyinModel("u1,u2,u3,u4", R.mipmap.py_u));
        list.add(new PinyinModel("v1,v2,v3,v4", R.mipmap.py_v));
        // 复韵母
        list.add(new PinyinModel("ai1,ai2,ai3,ai4", R.mipmap.py_ai));
        list.add(new PinyinModel("ei1,ei2,ei3,ei4", R.mipmap.py_ei));
        list.add(new PinyinModel("ui1,ui2,ui3,ui4", R.mipmap.py_ui));
        list.add(new PinyinModel("ao1,ao2,ao3,ao4", R.mipmap.py_ao));
        list.add(new PinyinModel("ou1,ou2,ou3,ou4", R.mipmap.py_ou));
        list.add(new PinyinModel("iu1,iu2,iu3,iu4", R.mipmap.py_iu));
        list.add(new PinyinModel("ie1,ie2,ie3,ie4", R.mipmap.py_ie));
        list.add(new PinyinModel("ve1,ve2,ve3,ve4", R.mipmap.py_ve));
        // 特殊韵母
        list.add(new PinyinModel("er1,er2,er3,er4", R.mipmap.py_er));
        // 前鼻韵母
        list.add(new PinyinModel("an1,an2,an3,an4", R.mipmap.py_an));
        list.add(new PinyinModel("en1,en2,en3,en4", R.mipmap.py_en));
        list.add(new PinyinModel("in1,in2,in3,in4", R.mipmap.py_in));
        list.add(new PinyinModel("un1,un2,un3,un4", R.mipmap.py_un));
        list.add(new PinyinModel("vn1,vn2,vn3,vn4", R.mipmap.py_vn));
        // 后鼻韵母
        list.add(new PinyinModel("ang1,ang2,ang3,ang4", R.mipmap.py_ang));
        list.add(new PinyinModel("eng1,eng2,eng3,eng4", R.mipmap.py_eng));
        list.add(new PinyinModel("ing1,ing2,ing3,ing4", R.mipmap.py_ing));
        list.add(new PinyinModel("ong1,ong2,ong3,ong4", R.mipmap.py_ong));
        return list;
    }

    /**
     * The whole syllables (整体认读音节). A cell plays its four tones in turn.
     */
    public static ArrayList<PinyinModel> getWholeSyllables() {
        ArrayList<PinyinModel> list = new ArrayList<>();
        list.add(new PinyinModel("zhi1,zhi2,zhi3,zhi4", R.mipmap.py_zhi));
        list.add(new PinyinModel("chi1,chi2,chi3,chi4", R.mipmap.py_chi));
        list.add(new PinyinModel("shi1,shi2,shi3,shi4", R.mipmap.py_shi));
        list.add(new PinyinModel("ri1,ri2,ri3,ri4", R.mipmap.py_ri));
        list.add(new PinyinModel("zi1,zi2,zi3,zi4", R.mipmap.py_zi));
        list.add(new PinyinModel("ci1,ci2,ci3,ci4", R.mipmap.py_ci));
        list.add(new PinyinModel("si1,si2,si3,si4", R.mipmap.py_si));
        list.add(new PinyinModel("yi1,yi2,yi3,yi4", R.mipmap.py_yi));
        list.add(new PinyinModel("wu1,wu2,wu3,wu4", R.mipmap.py_wu));
        list.add(new PinyinModel("yu1,yu2,yu3,yu4", R.mipmap.py_yu));
        list.add(new PinyinModel("ye1,ye2,ye3,ye4", R.mipmap.py_ye));
        list.add(new PinyinModel("yue1,yue2,yue3,yue4", R.mipmap.py_yue));
        list.add(new PinyinModel("yuan1,yuan2,yuan3,yuan4", R.mipmap.py_yuan));
        list.add(new PinyinModel("yin1,yin2,yin3,yin4", R.mipmap.py_yin));
        list.add(new PinyinModel("yun1,yun2,yun3,yun4", R.mipmap.py_yun));
        list.add(new PinyinModel("ying1,ying2,ying3,ying4", R.mipmap.py_ying));
        return list;
    }

    /**
     * The initials (声母). A cell plays the single clip of its initial.
     */
    public static ArrayList<PinyinModel> getInitials() {
        ArrayList<PinyinModel> list = new ArrayList<>();
        list.add(new PinyinModel("b", R.mipmap.py_b));
        list.add(new PinyinModel("p", R.mipmap.py_p));
        list.add(new PinyinModel("m", R.mipmap.py_m));
        list.add(new PinyinModel("f", R.mipmap.py_f));
        list.add(new PinyinModel("d", R.mipmap.py_d));
        list.add(new PinyinModel("t", R.mipmap.py_t));
        list.add(new PinyinModel("n", R.mipmap.py_n));
        list.add(new PinyinModel("l", R.mipmap.py_l));
        list.add(new PinyinModel("g", R.mipmap.py_g));
        list.add(new PinyinModel("k", R.mipmap.py_k));
        list.add(new PinyinModel("h", R.mipmap.py_h));
        list.add(new PinyinModel("j", R.mipmap.py_j));
        list.add(new PinyinModel("q", R.mipmap.py_q));
        list.add(new PinyinModel("x", R.mipmap.py_x));
        list.add(new PinyinModel("zh", R.mipmap.py_zh));
        list.add(new PinyinModel("ch", R.mipmap.py_ch));
        list.add(new PinyinModel("sh", R.mipmap.py_sh));
        list.add(new PinyinModel("r", R.mipmap.py_r));
        list.add(new PinyinModel("z", R.mipmap.py_z));
        list.add(new PinyinModel("c", R.mipmap.py_c));
        list.add(new PinyinModel("s", R.mipmap.py_s));
        list.add(new PinyinModel("y", R.mipmap.py_y));
        list.add(new PinyinModel("w", R.mipmap.py_w));
        return list;
    }

    /**
     * The spelling rows. Each row is its initials separated by single spaces; the first initial
     * picks the group loader in SpellingChildActivity ("zh ch sh" falls to loadDefaultGroup).
     */
    public static List<String> getSpellingList() {
        List<String> list = new ArrayList<>();
        list.add("b p m f");
        list.add("d t n l");
        list.add("g k h");
        list.add("j q x");
        list.add("r");
        list.add("z c s");
        list.add("zh ch sh");
        return list;
    }

    /**
     * Words spelled with b, p, m, f, in that order.
     */
    public static ArrayList<ArrayList<String>> loadBGroup() {
        ArrayList<ArrayList<String>> group = new ArrayList<>();
        group.add(words("ba1", "ba2", "ba3", "ba4", "bo1", "bo2", "bi3", "bi4", "bu3", "bu4", "bai2", "bao4"));
        group.add(words("pa2", "pa4", "po1", "po2", "pi2", "pi4", "pu3", "pu4", "pai2", "pao3"));
        group.add(words("ma1", "ma2", "ma3", "ma4", "mo2", "mo4", "mi3", "mi4", "mu3", "mu4", "mao1", "mei2"));
        group.add(words("fa1", "fa2", "fa3", "fa4", "fo2", "fu1", "fu2", "fu3", "fu4", "fei1"));
        return group;
    }

    /**
     * Words spelled with d, t, n, l, in that order.
     */
    public static ArrayList<ArrayList<String>> loadDGroup() {
        ArrayList<ArrayList<String>> group = new ArrayList<>();
        group.add(words("da1", "da2", "da3", "da4", "de2", "di1", "di2", "di4", "du2", "du4", "dao1"));
        group.add(words("ta1", "ta3", "ta4", "te4", "ti1", "ti2", "ti3", "tu1", "tu2", "tu3", "tu4"));
        group.add(words("na2", "na3", "na4", "ne4", "ni2", "ni3", "nu3", "nu4", "nv3", "niu2"));
        group.add(words("la1", "la4", "le4", "li2", "li3", "li4", "lu2", "lu4", "lv2", "lv4", "lao3"));
        return group;
    }

    /**
     * Words spelled with g, k, h, in that order.
     */
    public static ArrayList<ArrayList<String>> loadGGroup() {
        ArrayList<ArrayList<String>> group = new ArrayList<>();
        group.add(words("ge1", "ge2", "ge3", "ge4", "gu1", "gu3", "gu4", "gua1", "gou3", "gai4"));
        group.add(words("ke1", "ke2", "ke3", "ke4", "ku1", "ku3", "ku4", "kua1", "kai1", "kou3"));
        group.add(words("he1", "he2", "he4", "hu1", "hu2", "hu3", "hu4", "hua1", "hua4", "hao3"));
        return group;
    }

    /**
     * Words spelled with j, q, x, in that order.
     */
    public static ArrayList<ArrayList<String>> loadJGroup() {
        ArrayList<ArrayList<String>> group = new ArrayList<>();
        group.add(words("ji1", "ji2", "ji3", "ji4", "ju1", "ju2", "ju3", "ju4", "jia1", "jiu3"));
        group.add(words("qi1", "qi2", "qi3", "qi4", "qu1", "qu2", "qu3", "qu4", "qia4", "qiu2"));
        group.add(words("xi1", "xi2", "xi3", "xi4", "xu1", "xu2", "xu3", "xu4", "xia4", "xie2"));
        return group;
    }

    /**
     * Words spelled with r.
     */
    public static ArrayList<ArrayList<String>> loadRGroup() {
        ArrayList<ArrayList<String>> group = new ArrayList<>();
        group.add(words("re4", "ru2", "ru3", "ru4", "ruo4", "rui4", "ran2", "ren2", "rang4", "rou4", "rao4"));
        return group;
    }

    /**
     * Words spelled with z, c, s, in that order.
     */
    public static ArrayList<ArrayList<String>> loadZGroup() {
        ArrayList<ArrayList<String>> group = new ArrayList<>();
        group.add(words("za1", "za2", "ze2", "ze4", "zu1", "zu2", "zu3", "zuo3", "zuo4", "zao3"));
        group.add(words("ca1", "ce4", "cu1", "cu4", "cuo4", "cai1", "cai2", "cao3", "cang2", "cong2"));
        group.add(words("sa1", "sa3", "sa4", "se4", "su1", "su2", "su4", "suo3", "san1", "sai4"));
        return group;
    }

    /**
     * Words spelled with zh, ch, sh, in that order (the row no other loader claims).
     */
    public static ArrayList<ArrayList<String>> loadDefaultGroup() {
        ArrayList<ArrayList<String>> group = new ArrayList<>();
        group.add(words("zha1", "zha2", "zha3", "zha4", "zhe1", "zhe2", "zhe4", "zhu1", "zhu2", "zhu3", "zhu4", "zhua1"));
        group.add(words("cha1", "cha2", "cha4", "che1", "che4", "chu1", "chu2", "chu3", "chu4", "chuan2"));
        group.add(words("sha1", "sha3", "sha4", "she2", "she3", "she4", "shu1", "shu2", "shu3", "shu4", "shui3"));
        return group;
    }

    /**
     * A fresh, modifiable list of the given words.
     */
    private static ArrayList<String> words(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
