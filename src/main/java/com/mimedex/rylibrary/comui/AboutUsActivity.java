/*
 * Shows an About screen. start launches it with a plain intent that carries no extras. onCreate
 * inflates the layout, then findView binds the views and initView sets up the top bar's back
 * button, title and click listener and fills in the version text from CommonUtil.getVersion.
 */
package com.mimedex.rylibrary.comui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.view.widget.Topbar;

/**
 * 关于我们
 */
public class AboutUsActivity extends ComBaseActivity implements Topbar.onTopbarClickListener, View.OnClickListener {

    ImageView imageView;
    TextView tvVersionName;
    TextView tvCheckVersion;
    TextView tvCon;
    Topbar topbar;

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutUsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // findView must run before initView, because initView dereferences the fields it assigns;
        // in the reverse order initView would throw a NullPointerException.
        findView();
        initView();
    }

    private void findView() {
        topbar = findViewById(R.id.topbar);
        imageView = findViewById(R.id.imageView);
        tvVersionName = findViewById(R.id.tvVersionName);
        tvCheckVersion = findViewById(R.id.tvCheckVersion);
        tvCon = findViewById(R.id.tvCon);
    }

    private void initView() {
        // The Topbar setters return the bar itself, which is why they can be chained in one
        // statement.
        topbar.setBackBtnEnable(true)
                .setBackBtnClick()
                .setTttleText("关于我们")
                .setTopbarClickListener(this);
        tvVersionName.setText(CommonUtil.getVersion(mContext));
        tvCheckVersion.setOnClickListener(this);
    }


    @Override
    public void onTopbarViewClick(View v) {
        // Only the left image button closes the screen; clicks on any other top-bar view are
        // ignored.
        if (v.getId() == R.id.img_btn_left) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
    }

}
