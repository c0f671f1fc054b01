/*
 * Shows an about screen with its title set and its extra header button hidden, then fills a text
 * view with the installed package's version name and version code.
 */
package cn.alnonor.customer.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.alnonor.customer.R;

public class AboutActivity extends TitleForActivity {
    private TextView tv_version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The parent's initView is called before this class's override, which then uses btn_new
        // and tv_title.
        super.initView();
        initView();
    }

    @Override
    public void initView() {
        tv_version = findViewById(R.id.about_tv_version);

        btn_new.setVisibility(View.GONE);
        tv_title.setText("关于");

		PackageInfo packageInfo;
		try {
			packageInfo = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			// Example: versionName 1.2 and versionCode 5 give "版本：1.2   build(5)".
			tv_version.setText("版本：" + packageInfo.versionName + "   build("
					+ packageInfo.versionCode + ")");
		} catch (PackageManager.NameNotFoundException e) {
			// If the package is not found, the version text stays unchanged and only a stack trace
			// is printed.
			e.printStackTrace(System.err);
		}

    }

}
