/*
 * Shows the current user's photo, nickname and phone, and lets the user change them. Edits go out
 * to EditProfileActivity or the inherited photo picker and come back through onActivityResult or
 * saveUserHeaderImage. Both paths send the change to the injected EditProfilePresenter. The
 * presenter answers through the EditProfileMvpView callbacks, which redraw the screen. It is
 * attached in onCreate and detached in onDestroy, pairing its reports with the screen's lifetime.
 */
package com.mimedex.massage.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.HeaderPickerActivity;
import com.mimedex.rylibrary.model.User;
import com.mimedex.rylibrary.model.uimodel.IUser;
import com.mimedex.rylibrary.presenter.EditProfilePresenter;
import com.mimedex.rylibrary.util.ImageUtil;
import com.mimedex.rylibrary.view.EditProfileMvpView;
import com.mimedex.rylibrary.view.widget.Topbar;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import javax.inject.Inject;

/**
 * Introduce:顾客个人资料界面
 */

public class PersonalProfileActivity extends HeaderPickerActivity implements Topbar.onTopbarClickListener, EditProfileMvpView {
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.riv_userphoto)
    CircleImageView rivUserphoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_edit_nickname)
    TextView tvEditNickname;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.tv_edit_userphone)
    TextView tvEditUserphone;
    @BindView(R.id.tv_userid)
    TextView tvUserid;

    /**
     * Starts the screen from any Context with no extras; the user shown is read from app when the
     * screen is created.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalProfileActivity.class);
        context.startActivity(starter);
    }

    @Inject
    EditProfilePresenter mPresenter;

    /**
     * These codes tell the two edits apart in onActivityResult, so they must stay distinct.
     */
    public static final int REQUEST_CODE_NICKNAME = 10010;
    public static final int REQUEST_CODE_PHONE =10011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first so that mPresenter is set before attachView below.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_personal_profile);
        // Binding follows setContentView because the views are looked up in the inflated layout,
        // and initView then relies on them.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        initSelectImageHeaderPopView();
        initView();
    }

    @Override
    protected void saveUserHeaderImage(Bitmap bmp, File file) {
        mPresenter.updateUserInfo(file, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits are ignored, and both branches read the edited text from the
        // "edited_data" extra.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_CODE_NICKNAME) {
                String nickName = data.getStringExtra("edited_data");
                mPresenter.updateUserInfo(null, nickName);
            }else if (requestCode == REQUEST_CODE_PHONE){
                String phone = data.getStringExtra("edited_data");
                // Phone changes take their own presenter call and come back through
                // updateUserPhoneSuccess.
                mPresenter.updateUserPhone(phone);
            }
        }

    }

    private void initView() {
        topbar.setBackBtnEnable(true).setBackBtnClick().setTttleText("我的资料").setTopbarClickListener(this);
        // getCurrentUser may return null; initUserInfo then leaves the layout's default texts.
        initUserInfo(app.getCurrentUser());
    }

    private void initUserInfo(IUser iUser) {
        if(iUser != null) {
            ImageUtil.loadCircleImage(mContext, rivUserphoto, iUser.displayUserPhotoUrl());
            tvNickname.setText(iUser.getNickName());
            tvUserphone.setText(iUser.getUserPhone());
        }
    }

    @OnClick({R.id.tv_edit_userphoto, R.id.tv_edit_nickname, R.id.tv_edit_userphone, R.id.tv_edit_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_userphoto:
                showSelectPopView(view);
                break;
            case R.id.tv_edit_nickname:
                // The edit row's label becomes the editor's title and the trimmed current nickname
                // its starting text; the result returns under REQUEST_CODE_NICKNAME.
                showEditProfileActivity(REQUEST_CODE_NICKNAME, tvEditNickname.getText().toString().trim(), tvNickname.getText().toString().trim());
                break;
            case R.id.tv_edit_userphone:
                showEditProfileActivity(REQUEST_CODE_PHONE,tvEditUserphone.getText().toString().trim(), tvUserphone.getText().toString().trim());
                break;
        }
    }

    private void showEditProfileActivity(int requestCode, String title, String oldData) {
        EditProfileActivity.start(mContext, title, oldData, requestCode);
    }

    @Override
    public void onTopbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_edit_acc)
    public void onViewClicked() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with attachView in onCreate.
        mPresenter.detachView();
    }

    @Override
    public void updateUserInfoSuccess(User user) {
        // The user is stored before the redraw so app.getCurrentUser() and this screen agree. The
        // "refresh_user_info" post makes subscribers such as SetActivity reload it.
        app.setUser(user);
        initUserInfo(user);
        EventBus.getDefault().post("refresh_user_info");
    }

    @Override
    public void updateUserPhoneSuccess(String phone) {
        // Only the label changes; unlike updateUserInfoSuccess, neither app's user nor the event
        // bus is touched.
        tvUserphone.setText(phone);
    }
}
