/*
 * Defines a simple video record with five public string fields and three static factory methods,
 * each of which builds and returns a new list of hard-coded records. The constructor only stores
 * its arguments. Each factory creates a new ArrayList and new VideoModel objects on every call, so
 * a caller can add, remove or change fields on the returned items without affecting what the next
 * call returns. getVideos returns twenty entries and getVideos1 returns four. In both, only the
 * image address, the title and the video address are filled, and title2 and time are empty
 * strings. getVideos2 returns five entries in which all five fields are empty strings.
 */
package com.galrovel.complete.nseven.entity;

import java.util.ArrayList;
import java.util.List;

public class VideoModel {

    /**
     * All fields are public and non-final, so any code holding a VideoModel can reassign them, and
     * nothing keeps them consistent with each other. In the shown factories this field holds
     * either a full https address with a long query string or an empty string.
     */
    public String img;//封面图
    /**
     * The constructor does no validation, so an empty title, a null title or a title with control
     * characters is stored exactly as passed. The filled lists use readable text here, and some of
     * it contains full-width punctuation.
     */
    public String title;//标题
    /**
     * Every entry built by the three factories passes an empty string for this field, so no shown
     * data ever gives it a value.
     */
    public String title2;//标题
    /**
     * The value is kept as a plain string and is never parsed into a date or duration here. Every
     * shown entry passes an empty string, so code that tries to read a time from it must cope with
     * an empty value.
     */
    public String time;//时间
    /**
     * Holds the complete video address, including its query string, exactly as written in the
     * factory calls. Nothing here splits, checks or re-encodes it, so any change to the string
     * changes the address a consumer receives.
     */
    public String url;//视频地址

    /**
     * Takes its arguments in the fixed order img, title, title2, time, url. All five are Strings,
     * so swapping two arguments still compiles and quietly stores the value in the wrong field.
     * Each argument is assigned directly with no copying, trimming or null check.
     */
    public VideoModel(String img, String title, String title2, String time, String url) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.time = time;
        this.url = url;
    }

    /**
     * Builds the larger list by appending twenty entries in source order, so index 0 is the first
     * add and index 19 is the last. Reordering the add calls reorders the result. Adding or
     * removing a call changes the size that any caller using fixed indices depends on.
     */
    public static List<VideoModel> getVideos() {
        // A new list is created on every call rather than cached in a field. Two calls therefore
        // return different list objects holding different VideoModel instances, even though their
        // field values are equal.
        List<VideoModel> data = new ArrayList<>();
        // Each entry passes the cover address first and the video address last, with two empty
        // strings between the title and the video address. Those empty strings fill title2 and
        // time, following the constructor's parameter order.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2Fb79fcae6253e53b750a649f0043db6e9.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=9e9fbee840e0b957a8d4ec7277b40c9d",
                "中国诗词大会丨方言版飞花令：春 你能听懂几句？", "", "", "https://vd3.bdstatic.com/mda-mcksaqbxxmcqvagg/sc/cae_h264/1616334787/mda-mcksaqbxxmcqvagg.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419657-0-0-42fa9cdc23a41f26e69d0366109adad1&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2257119659&vid=6953572768226170697&abtest=100815_2-101454_4-17451_2&klogid=2257119659"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2F82ba4e9095f7a5e978eba5e2da383791.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=a4d1aa50fe626bdcfaeab1a86bae9003",
                "飞花令“花名”，曾翎洧对决百人团，真是精彩|中国诗词大会", "", "", "https://vd4.bdstatic.com/mda-mesbwgwuctmxc03z/sc/cae_h264_nowatermark/1622104272720570353/mda-mesbwgwuctmxc03z.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419685-0-0-7ed5cebab55a2bb846e64829a45fd23d&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2285372958&vid=10828623227838453198&abtest=100815_2-101454_4-17451_2&klogid=2285372958"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fbos.nj.bpc.baidu.com%2Fv1%2Fmediaspot%2Fe1181a2af3aed133d5364c48e7b3a541.png&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=e797cbb87292b3f7e9bd6a86daba1703",
                "中国诗词大会：《飞花令》中的精彩对决合集，太赞了！", "", "", "https://vd1.bdstatic.com/mda-hf3pp5b6mzw8vjsx/hd/mda-hf3pp5b6mzw8vjsx.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419713-0-0-0c103e6f03ab7974c2c54956ebd9de48&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2313751134&vid=8166735963980046625&abtest=100815_2-101454_4-17451_2&klogid=2313751134"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2Fead5d0fda79511e2d710745b1526b654.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=62eb18d757d08a5b238a50ca098492eb",
                "飞花令“时”，姜怡伶、周胤好精彩比拼，来看|中国诗词大会", "", "", "https://vd2.bdstatic.com/mda-mewbhf7zmsn6xmet/sc/cae_h264_nowatermark/1622448981028195830/mda-mewbhf7zmsn6xmet.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419754-0-0-23f221ca8581072fcf24220e2ac4a2cb&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2354614859&vid=11995731015614476399&abtest=100815_2-101454_4-17451_2&klogid=2354614859"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3468599913%2C1227042575%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=dab5271a2a09921bbd78b530e367a2cc",
                "2022中国诗词大会飞花令精彩对决｜内容：“有‘月’无数字”", "", "", "https://vd2.bdstatic.com/mda-nb5yufw8585d31ms/hd/cae_h264_delogo/1644196915274085534/mda-nb5yufw8585d31ms.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419833-0-0-452f4591a7c685f97e1e225194f66c64&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2433418555&vid=15499124040193301763&abtest=100815_2-101454_4-17451_2&klogid=2433418555"));
        // The cover addresses in this list do not all use the same image format. Some end in a
        // JPEG-style name and others in a PNG-style name inside the encoded query, and no code
        // here inspects or depends on that.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fb42864c3d08456a497a26a2160f0f47d.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=085c80285857b5793e2a001a58a39460",
                "飞花令少女以一敌百，5分钟127句带花诗词，燃爆全场！", "", "", "https://vd4.bdstatic.com/mda-jcckmiwyr6pxeyah/sc/mda-jcckmiwyr6pxeyah.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419866-0-0-4df7971523f8ec032f4a4ea9d9f0ba15&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2466079673&vid=1193791785107817668&abtest=100815_2-101454_4-17451_2&klogid=2466079673"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2349819672%2C1260255765%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=f4b28740b06702216495cddd81217809",
                "组合飞花令“东风”，吴雨曼失误，太可惜了丨中国诗词大会", "", "", "https://vd2.bdstatic.com/mda-nba9a74u3j9q5xi2/sc/cae_h264_nowatermark_delogo/1644563039515349210/mda-nba9a74u3j9q5xi2.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419919-0-0-ed1b2a65a601eae143e63e733054c0e1&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2519419327&vid=8765979697094112203&abtest=100815_2-101454_4-17451_2&klogid=2519419327"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F69692c5df39686ec279fdb655270d928.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=a3448b73a2444ef2bf1da15a76a3ccd3",
                "飞花令“天”字，选手们每句诗都令人惊叹！简直太有才了！", "", "", "https://vd4.bdstatic.com/mda-jggsenzfq9n04m5y/sc/mda-jggsenzfq9n04m5y.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419961-0-0-469fb2050d5886b2dad5924597550da6&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2561199283&vid=6518480035349955875&abtest=100815_2-101454_4-17451_2&klogid=2561199283"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F618932be81482a168300b3f7a1e4ca04.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=0923d378d35a168d902a82da2e0b9dd9",
                "中国诗词大会最牛飞花令，小女生闭月羞花，秒杀对手", "", "", "https://vd4.bdstatic.com/mda-jabzf7k18r5h47eb/sc/mda-jabzf7k18r5h47eb.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419992-0-0-6114c8ffbb7565bcab4826baec25e8d2&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2592126780&vid=17655488367482183972&abtest=100815_2-101454_4-17451_2&klogid=2592126780"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fd94af2702c40eee5091cb3faf198a0f2.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=37b08570b3acf075cce7f441cda61dcf",
                "萌娃王恒屹台上挑战飞花令，哪知毛毛虫都接不上，令人惊讶不已！", "", "", "https://vd4.bdstatic.com/mda-jkqqcs6unt0hzm9k/sc/mda-jkqqcs6unt0hzm9k.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420016-0-0-74f547b1bbf5dcde690092971cf07536&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2616223476&vid=1593443467071581758&abtest=100815_2-101454_4-17451_2&klogid=2616223476"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F21685e53a8c06388f35096567d99a3ee.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=6f2afd10fee701d836393bb6cee3ff5d",
                "重磅预告~《国学小名士》人类最长飞花令即将上演", "", "", "https://vd3.bdstatic.com/mda-jkkre30hq8zpdzie/sc/mda-jkkre30hq8zpdzie.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420108-0-0-f65b8f6a59566a44c303523691d5f6fd&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2708342101&vid=12369094973997222597&abtest=100815_2-101454_4-17451_2&klogid=2708342101"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F294f10b205417d19a6c06c06bf5dc9172184.png&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=898778d9cd9964b1d92eb666de2024ec",
                "了不起的长城：“飞花令”游戏大比拼，杨迪用尽毕生绝学接诗词！", "", "", "https://vd2.bdstatic.com/mda-kawk3qnf4i5dgw6j/v1-cae/sc/mda-kawk3qnf4i5dgw6j.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420150-0-0-131469fd7cf8bc0ab57c7be870a3fb44&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2750412611&vid=4921521841222150730&abtest=100815_2-101454_4-17451_2&klogid=2750412611"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F67f3ececa69e9f662b2effc2b93e71ed.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=86988e8df2c4cc5cee0c4a5cac4f470b",
                "诗意史上最强飞花令，又现高手强强过招！", "", "", "https://vd3.bdstatic.com/mda-jknpnspvewbz9pmq/sc/mda-jknpnspvewbz9pmq.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420182-0-0-1694db581fc97701db445d35b2ab529b&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2782814523&vid=7295600099458516311&abtest=100815_2-101454_4-17451_2&klogid=2782814523"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F1524045162f09d0415c29d1be7c01ee92b8beb08e5.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=d05ab096cda1a8cd6cc409a8dbd39546",
                "中国诗词大会 飞花令_青", "", "", "https://vd4.bdstatic.com/mda-idhraxc553dvt6md/sc/mda-idhraxc553dvt6md.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420211-0-0-281fd707366914ec062ffbc65f322e7d&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2811151613&vid=7883082416962158655&abtest=100815_2-101454_4-17451_2&klogid=2811151613"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F9e5a1ef98cfdc21694c1bb6e2ae33121.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=2129e5166b24ed99feb7e0b484fdd03a",
                "飞花令：“云”字，你一句我一句太精彩了，真厉害", "", "", "https://vd3.bdstatic.com/mda-jg1krutrntwzxkr1/sc/mda-jg1krutrntwzxkr1.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420236-0-0-68823c3fdf813405485a1becf3d232af&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2836770576&vid=9865254317011394421&abtest=100815_2-101454_4-17451_2&klogid=2836770576"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F1a28e91775040fb5ce5da6a6a64d7bc9.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=df1dc88c06850706a904988a91ba926f",
                "「中国诗词大会」张汇林对决田涵辰 飞花令：书", "", "", "https://vd2.bdstatic.com/mda-kb7gjtm7sf69vnvq/sc/mda-kb7gjtm7sf69vnvq.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420283-0-0-b846dd275c2bd48807679d8cf9904126&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2883672935&vid=5704305688485689956&abtest=100815_2-101454_4-17451_2&klogid=2883672935"));
        // Like the other entries, this one nests a percent-encoded address inside the cover URL's
        // query string. The string is passed through unchanged, so decoding is left to whatever
        // loads the image.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D478654289%2C1911316784%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=6c6a08dafe6ff0a239900f034ff56c03",
                "飞花令“天地”，任自豪接上14联诗句，厉害了丨中国诗词大会", "", "", "https://vd2.bdstatic.com/mda-nc13cm0gjf67ynpd/sc/cae_h264_delogo/1646189184734986842/mda-nc13cm0gjf67ynpd.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420310-0-0-0506cf46382b6fccd4050eeb8a6ddecf&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2910048354&vid=1709731703062551663&abtest=100815_2-101454_4-17451_2&klogid=2910048354"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F9337c90e56aa0b5d9cad92195280464d.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=5e77fba709e5de9140febe689fa2ec12",
                "中国诗词大会飞花令：情，总决赛4位选手的PK，看最终谁会胜出呢", "", "", "https://vd4.bdstatic.com/mda-jkdm0j4xytva3j5t/sc/mda-jkdm0j4xytva3j5t.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420339-0-0-9a79b9c913dcea88d8c227c33a21b247&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2939344981&vid=458812276365183518&abtest=100815_2-101454_4-17451_2&klogid=2939344981"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F13d516a014a993b3426b44665f4f0a11.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=1d631a54a5cfa523a99516a1d3f49152",
                "中国诗词大会丨李晶对决熊隽 组合飞花令：明、月", "", "", "https://vd4.bdstatic.com/mda-kavkbahgmu8paewg/v1-cae/sc/mda-kavkbahgmu8paewg.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420367-0-0-674eaea34bbdafc0d486632788f7cf1d&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2967116232&vid=15847508913972930562&abtest=100815_2-101454_4-17451_2&klogid=2967116232"));
        // This is the last of the twenty entries, so it lands at index 19 and is the final item a
        // caller iterating the list will see.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2128999402%2C2468511581%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=642f9e4a66ca1236aa0792ea22075e99",
                "2022年第四期中国诗词大会飞花令", "", "", "https://vd2.bdstatic.com/mda-nc8i47vbi404j0nz/sc/cae_h264_delogo/1646831169434770293/mda-nc8i47vbi404j0nz.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649420410-0-0-95edf03445b58bfd0c8044e20b0f89dc&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3010481744&vid=5963943921349373406&abtest=100815_2-101454_4-17451_2&klogid=3010481744"));
        // Returns the list itself, not an unmodifiable view, so callers may change it freely.
        // Because nothing keeps a reference to it after the method returns, those changes are
        // never seen by later calls.
        return data;
    }

    /**
     * Builds a second, shorter list of four entries in the same way, with fresh objects on each
     * call and the same field layout. Only img, title and url carry text, while title2 and time
     * are empty strings.
     */
    public static List<VideoModel> getVideos1() {
        List<VideoModel> data = new ArrayList<>();
        // The first entry here becomes index 0 of this separate list. It shares no objects with
        // the list from getVideos, so the two lists can be changed independently.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2F8718551c76a1ca39d129aa861393569b.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=58e08c60f24302ceb36bc5d891e389e8",
                "「诗意中国3」飞花令", "", "", "https://vd3.bdstatic.com/mda-mawsi6cmxxb32q35/sc/cae_h264_nowatermark/1612090168/mda-mawsi6cmxxb32q35.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419345-0-0-baa8e61624a93e26585b61307e969bf2&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=1945460293&vid=6561188308699861801&abtest=100815_2-101454_4-17451_2&klogid=1945460293"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2710702839%2C1806921196%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=54548ec4192097d8b582e1568eccf7ab",
                "中国诗词大会飞花令：今天飞什么，来看", "", "", "https://vd2.bdstatic.com/mda-nc8i2d13hxjcpny4/sc/cae_h264_delogo/1646830865186905628/mda-nc8i2d13hxjcpny4.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419380-0-0-b53c03147904b2508047825fe74a8b1f&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=1979992624&vid=2253454075386375800&abtest=100815_2-101454_4-17451_2&klogid=1979992624"));
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F3c0870c567ad4b5588c8d81b095a5ec2.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=e6b946da53a94f6bf1b158798594a7fa",
                "诗词大会丨飞花令！", "", "", "https://vd4.bdstatic.com/mda-jbbezy8qajim175z/sc/mda-jbbezy8qajim175z.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419435-0-0-4dd9c63b0b37b4ae5c19e392970b5e81&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2035434920&vid=11958655246641135588&abtest=100815_2-101454_4-17451_2&klogid=2035434920"));
        // This title ends with a newline character, which is stored in the field as part of the
        // string. Any display or comparison that uses title sees that trailing character unless
        // the consumer strips it.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fa2e23ea1a82a7b510999d9fbc7bbe773.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=fa6393562fa3935b7952ef318d378e99",
                "飞花令：两位选手轮流说出带“新”的诗句，不断刷新诗词容量！\n", "", "", "https://vd3.bdstatic.com/mda-jaegiz9uq8javpsz/sc/mda-jaegiz9uq8javpsz.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1649419596-0-0-e0bbb6a6e7fde6eddc88cfec11437a52&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2196821148&vid=7904157922096473921&abtest=100815_2-101454_4-17451_2&klogid=2196821148"));
        // Returns a mutable ArrayList of size four that the caller owns, so the caller may change
        // it freely.
        return data;
    }

    /**
     * Builds five entries in which all five fields are empty strings rather than null. A consumer
     * can therefore call string methods such as length or isEmpty on any field without a null
     * check, and the list still reports a size of five.
     */
    public static List<VideoModel> getVideos2() {
        List<VideoModel> data = new ArrayList<>();
        // Each add creates a separate VideoModel instance, so later assigning a field on one entry
        // leaves the other four unchanged even though they start out equal.
        data.add(new VideoModel("", "", "", "", ""));
        data.add(new VideoModel("", "", "", "", ""));
        data.add(new VideoModel("", "", "", "", ""));
        data.add(new VideoModel("", "", "", "", ""));
        data.add(new VideoModel("", "", "", "", ""));
        // Returns a new mutable list of five entries. As with the other factories, a later call
        // builds the entries again and is not affected by what the caller did to this list.
        return data;
    }
}
