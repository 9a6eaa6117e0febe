package com.galrovel.complete.nseven;

/**
 * View ids that the Java and Kotlin screens look up by name, each pointing at its id in the layouts.
 */
public final class ViewIds {
    public static final int topBar = R.id.topbar;
    public static final int topBarId = R.id.topbar;
    public static final int bannerView = R.id.bannerView;
    public static final int banner = R.id.banner;
    public static final int adContainer = R.id.adContainer;
    public static final int btnConvert = R.id.btnConvert;
    public static final int btnCopy = R.id.btnCopy;
    public static final int etHan = R.id.etHan;
    public static final int etPinyin = R.id.etPinyin;
    public static final int emptyView = R.id.emptyView;
    public static final int feedbackId = R.id.feedback;
    public static final int privacyId = R.id.layoutPrivacy;
    public static final int ivPlay = R.id.ivPlay;
    public static final int pbLoadPoetry = R.id.pbLoadPoetry;
    public static final int playLayout = R.id.playLayout;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvAuthor = R.id.tvAuthor;
    public static final int tvContent = R.id.tvContent;
    public static final int recyclerPickerMedia = R.id.recyclerPickerMedia;
    public static final int recyclerPinyin = R.id.recyclerPinyin;
    public static final int recyclerSpelling = R.id.recyclerSpelling;
    public static final int recyclerSpellingChild = R.id.recyclerSpellingChild;
    public static final int recyclerSpellingChildTitle = R.id.recyclerSpellingChildTitle;
    public static final int webViewId = R.id.webView;
}
