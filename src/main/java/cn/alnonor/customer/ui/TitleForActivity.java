/*
 * Supplies the shared title bar. Subclasses set their own layout, then call initView here to bind
 * the title text, back image and action button before using them. The back image goes through
 * onBackPressed, which also asks AppManager to finish the current activity.
 */
package cn.alnonor.customer.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.app.AppManager;

/**
 * 顶部标题栏组件
 */
public class TitleForActivity extends BaseActivity {

    public TextView tv_title;
    public ImageView imgV_return;
    public Button btn_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.include_title_for_activity);

    }


    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        imgV_return = findViewById(R.id.imgV_return);
        btn_new = findViewById(R.id.btn_new);

        imgV_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //将此activity从堆栈移除
        AppManager.getAppManager().finishActivity();
    }


}
