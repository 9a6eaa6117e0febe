/*
 * Shows one article in a web view, opened through startFromData or startFromArticle with a model
 * and a numeric type. initViews switches on the type. Types 1 and 3 build HTML from DataModel
 * fields, and type 2 reads HTML from the file path passed in the intent. Only type 3 loads the
 * header image; the others hide it. loadContent cleans the HTML on a background thread with Jsoup,
 * then posts back to the UI thread to close the loading dialog and render the result.
 */
package com.galrovel.complete.nseven.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galrovel.complete.nseven.R;
import com.galrovel.complete.nseven.b.BaseAdActivity;
import com.galrovel.complete.nseven.entity.ArticleModel;
import com.galrovel.complete.nseven.entity.DataModel;
import com.galrovel.complete.nseven.f.ArticleFileReader;
import com.galrovel.complete.nseven.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends BaseAdActivity {
    //内容类型
    private int contentType;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.img)
    QMUIRadiusImageView2 img;

    /**
     * The loading dialog shown here is dismissed only by the posted Runnable at the end of a
     * successful run.
     */
    private void loadContent(String html) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Jsoup wraps the fragment in a full html/head/body document, so the
                    // serialized result below includes those tags.
                    Element document = Jsoup.parse(html);
                    //处理图片大小和样式
                    Elements imgs = document.getElementsByTag("img");
                    document.getElementsByClass("entry-title").remove();
                    for (Element imge : imgs) {
                        imge.removeAttr("style");//干掉原有的style属性
                        // Stripping the inline style first leaves width 100% and height auto to
                        // scale each image to the view width.
                        imge.attr("width", "100%").attr("height", "auto");
                    }
                    //去除文章的超连接
                    Elements linkEles = document.getElementsByTag("a");
                    for (Element ele : linkEles) {
                        ele.removeAttr("href");
                    }

                    String cleaned = document.toString();

                    //如果存在箭头，就去除箭头后面的内容
                    if (cleaned.contains("►")) {
                        // Everything from the first arrow onward is cut from the serialized
                        // markup, closing tags included. For "ab►cd", indexOf gives 2 and the
                        // result is "ab".
                        int index = cleaned.indexOf("►");
                        cleaned = cleaned.substring(0, index);
                    }
                    //去除文章内容里面的null
                    if (cleaned.contains("null")) {
                        // String concatenation in initViews turns a null DataModel field into the
                        // text "null", which this strips. Every occurrence goes, including inside
                        // longer words, so "nullable" becomes "able".
                        cleaned = cleaned.replace("null", "");
                    }
                    // An effectively final copy is needed because the anonymous Runnable captures
                    // it.
                    String finalCleaned = cleaned;
                    // Posting to a view runs the block on the UI thread, where the dialog and the
                    // WebView must be touched.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // The base URL is null and the content is passed as UTF-8 HTML text.
                            webView.loadDataWithBaseURL(null, finalCleaned, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }



    private void onBackClick(View view) {
        finish();
    }

    /**
     * The model travels as a Serializable extra and is read back by getSerializableExtra;
     * initViews handles a DataModel for type 1 or 3.
     */
    public static void startFromData(Context context, DataModel dm, int type) {
        Intent i = new Intent(context, ArticleDetailActivity.class);
        i.putExtra("model", dm);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    /**
     * Also passes filePath, which type 2 in initViews reads to load the article text.
     */
    public static void startFromArticle(Context context,ArticleModel dm,int type){
        Intent i=new Intent(context,ArticleDetailActivity.class);
        i.putExtra("model",dm);
        i.putExtra("type",type);
        i.putExtra("filePath",dm.filePath);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));

        // The type defaults to 0 when absent. Any value other than 1, 2 or 3 loads no content, but
        // the banner ad is still shown.
        contentType = getIntent().getIntExtra("type", 0);
        if (contentType == 1) {
            DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
            topBar.setTitle(dataModel.getTitle());
            img.setVisibility(View.GONE);
            // The three fields are joined with no separator.
            String html = dataModel.getName() + dataModel.getContent() + dataModel.getZhujie();
            loadContent(html);
        } else if (contentType == 2) {
            ArticleModel articleModel=(ArticleModel)getIntent().getSerializableExtra("model");
            topBar.setTitle(articleModel.title);
            img.setVisibility(View.GONE);
            String filePaht=getIntent().getStringExtra("filePath");
            String content=ArticleFileReader.readFile(filePaht);
            loadContent(content);
        } else if (contentType == 3) {
            DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
            topBar.setTitle(dataModel.getName());

            // Uses the context field from the base class; the app icon is shown while the image
            // loads.
            Glide.with(context).load(dataModel.getImg())
                    .placeholder(R.mipmap.ic_icon).into(img);
            String html = dataModel.getName() + dataModel.getContent() + dataModel.getZhujie();
            loadContent(html);
        }

        showAds(bannerView);
    }


}
