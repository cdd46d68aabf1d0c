/*
 * Edits one text value and returns it. start launches the screen for a result with a title,
 * initial text and request code. initView shows "修改" plus the title and prefills the field. Save
 * returns the trimmed text under "edited_data" with RESULT_OK, while back finishes without setting
 * a result.
 */
package com.mimedex.massage.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.view.widget.CleanableEditText;
import com.mimedex.rylibrary.view.widget.Topbar;

public class EditProfileActivity extends BaseActivity implements Topbar.onTopbarClickListener {

    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.caleanableEditText)
    CleanableEditText editText;
    Intent intent;
    String title;
    String data;
    int requestCode;

    /**
     * The context is cast to Activity for startActivityForResult, so any other Context throws
     * ClassCastException. requestCode travels both as the result code and as the "REQUESTCODE"
     * extra.
     */
    public static void start(Context context,
                             String title,
                             String data,
                             int requestCode
    ) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("edited_data", data);
        intent.putExtra("REQUESTCODE", requestCode);

        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // initData must run first, because the title text and the nickname check below read the
        // fields it fills.
        initData();
        topbar.setBackBtnEnable(true).
                setBackBtnClick().
                setTttleText("修改" + title).
                setTopbarClickListener(this);
        // For nicknames the filter is set before setText, so TextView applies it to the initial
        // text too; for example, a 10-character nickname shows only its first 8 characters.
        if (requestCode == PersonalProfileActivity.REQUEST_CODE_NICKNAME) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        }
            editText.setText(data);
    }


    private void initData() {
        intent = getIntent();
        title = intent.getStringExtra("title");
        data = intent.getStringExtra("edited_data");
        // A missing extra yields 0, which skips the nickname length limit.
        requestCode = intent.getIntExtra("REQUESTCODE", 0);
    }


    /**
     * The incoming intent is reused as the result, so "title" and "REQUESTCODE" go back to the
     * caller alongside the trimmed "edited_data".
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        data=editText.getText().toString().trim();
        intent.putExtra("edited_data", editText.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTopbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
        }
    }
}
