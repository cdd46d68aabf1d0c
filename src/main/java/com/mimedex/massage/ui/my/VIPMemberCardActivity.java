/*
 * Shows the signed-in user's membership card with name, photo, level, validity and an open or
 * upgrade button. onCreate binds the views, sets up the topbar and draws from app.getCurrentUser()
 * through updateUI, which also redraws on each "refresh_user_info" bus event. The button opens the
 * card list screen, the information text opens a web page, and the topbar's left button closes the
 * screen.
 */
package com.mimedex.massage.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.model.uimodel.IUser;
import com.mimedex.rylibrary.util.FileUtil;
import com.mimedex.rylibrary.util.ImageUtil;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

public class VIPMemberCardActivity extends BaseActivity implements Topbar.onTopbarClickListener {
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_infomation)
    TextView tvInfomation;
    @BindView(R.id.card_view)
    AutoFrameLayout cardView;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.image_zhizun)
    ImageView imageZhizun;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_zhizun)
    AutoRelativeLayout rlZhizun;
    @BindView(R.id.image_gaoji)
    ImageView imageGaoji;
    @BindView(R.id.tv_gaoji_name)
    TextView tvGaojiName;
    @BindView(R.id.rl_gaoji)
    AutoRelativeLayout rlGaoji;
    @BindView(R.id.image_putong)
    ImageView imagePutong;
    @BindView(R.id.tv_putong_name)
    TextView tvPutongName;
    @BindView(R.id.rl_putong)
    AutoRelativeLayout rlPutong;
    @BindView(R.id.btn_open_or_up)
    Button btnOpenOrUp;
    @BindView(R.id.tv_vip_level_name)
    TextView tvVipLevelName;

    public static void start(Context context) {
        Intent starter = new Intent(context, VIPMemberCardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipmember_card);
        // Binding has to come before initView, because updateUI writes into the bound view fields.
        ButterKnife.bind(this);
        initView();

        // Registered after the first draw from app.getCurrentUser(). Later "refresh_user_info" events
        // redraw with the latest user.
        registerBus();
    }

    private void initView() {

        // Routing clicks to this activity lets onTopbarViewClick close the screen from the left
        // image button.
        topbar.setLeftImgBtnBg(R.drawable.nav_vip_arrow)
                .setTttleText("VIP会员卡")
                .setBackBtnClick()
                .setBackBtnEnable(true)
                .setTopbarClickListener(this);

        // The first draw uses the user already held by app; no request is made here.
        updateUI(app.getCurrentUser());
    }

    /**
     * Name and photo are set for every user. Only levels 1 to 4 change the crown, the level text,
     * the validity line and the button, which only level 4 hides. Any other value leaves those
     * views as they were.
     */
    private void updateUI(IUser user) {
        tvUserName.setText(user.getNickName());
        ImageUtil.loadCircleImage(mContext, ivUserPhoto, user.displayUserPhotoUrl());
        if (user.getMemberLevel() == 1) {//非会员
            // Clearing all four drawables removes a crown left by an earlier draw for a higher
            // level, since refreshes reuse the same TextView.
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvTime.setText("点击下方开通会员");
            btnOpenOrUp.setText("开通VIP年卡 >>");
            // Set visible explicitly because a previous level 4 draw may have hidden the button.
            btnOpenOrUp.setVisibility(View.VISIBLE);
            tvVipLevelName.setText("会员等级：暂无");
        } else if (user.getMemberLevel() == 2) {//普通会员
            // The third argument is the right-hand drawable, so the crown sits after the name.
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.icon_crown_small), null);
            btnOpenOrUp.setText("升级VIP会员 >>");
            btnOpenOrUp.setVisibility(View.VISIBLE);
            tvVipLevelName.setText("普通会员");
            tvTime.setText("有效期：" + user.getEndTime());
        } else if (user.getMemberLevel() == 3) {//高级会员
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.icon_crown_small), null);
            btnOpenOrUp.setText("升级VIP会员 >>");
            btnOpenOrUp.setVisibility(View.VISIBLE);
            tvVipLevelName.setText("高级会员");
            tvTime.setText("有效期：" + user.getEndTime());
        } else if (user.getMemberLevel() == 4) {//至尊会员
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.icon_crown_small), null);
            tvVipLevelName.setText("至尊会员");
            // GONE also frees the button's space in the layout; a later draw for levels 1 to 3
            // makes it visible again.
            btnOpenOrUp.setVisibility(View.GONE);
            tvTime.setText("有效期：" + user.getEndTime());
        }
    }

    @Subscribe(threadMode= ThreadMode.MainThread)
    public void refreshUserInfo(String event) {
        // Any other string posted on the bus is ignored; this one redraws from the current user as
        // held by app.
        if (event.equals("refresh_user_info")){
            updateUI(app.getCurrentUser());
        }
    }

    @Override
    public void onTopbarViewClick(View v) {
        if (v.getId() == R.id.img_btn_left) {
            finish();
        }
    }

    /**
     * Bound through ButterKnife; since only level 4 hides the button, every other level reaches
     * the card list from here.
     */
    @OnClick(R.id.btn_open_or_up)
    public void onViewClicked() {
        VIPListActivity.start(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerBus call in onCreate so the bus stops delivering to a finished
        // activity.
        unRegisterBus();
    }

    @OnClick(R.id.tv_infomation)
    public void onInfomationClicked() {
        // A relative page path; FileUtil.getH5Url builds the full address, and the web screen gets
        // an empty title.
        String url = "app/pageshow/agreement?commonProblemNum=CP98630000000009";
        WebViewActivity.start(mContext,"",FileUtil.getH5Url(url));
    }
}
