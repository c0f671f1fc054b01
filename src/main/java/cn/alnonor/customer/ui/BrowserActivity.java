/*
 * Opens a web view that loads the url passed as an intent extra and shows the intent's title extra
 * in the title bar.
 */
package cn.alnonor.customer.ui;

import android.os.Bundle;
import android.webkit.WebView;

import cn.alnonor.customer.R;

public class BrowserActivity extends TitleForActivity {
    WebView wvWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        super.initView();
        // The layout is set before initData, so findViewById can find R.id.wv_web.
        initData();
    }

    public void initData() {
        wvWeb = findViewById(R.id.wv_web);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        tv_title.setText(title);
        wvWeb.loadUrl(url);
    }
}
