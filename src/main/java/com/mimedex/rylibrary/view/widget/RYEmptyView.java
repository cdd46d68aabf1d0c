/*
 * Placeholder view that stands in for a bound content view while data loads, fails or is empty.
 * Each show method hides the bound view and shows this one. It also picks which of the spinner,
 * reload button and status image are visible and which message appears. loadSuccuss reverses this.
 * Children are built in code, and the state methods do nothing until bind has supplied a view. The
 * IRefreshListEmptyView methods forward to the local state methods.
 */
package com.mimedex.rylibrary.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.base.refreshlist.IRefreshListEmptyView;

/**
 * 类名 RYEmptyView<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public class RYEmptyView extends RelativeLayout implements IRefreshListEmptyView {

    private TextView tvTips;
    private ProgressBar progressBar;
    private Button btnReload;
    private ImageView imgStatus;
    /**
     * The content view swapped with this one; it is null until bind and again after unbind, which
     * turns most show methods into no-ops.
     */
    private View bindView;

    public RYEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RYEmptyView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Lays out the children relative to each other by id: the spinner is centred, the tip sits
     * below the spinner and the reload button below the tip, so the ids must be set before
     * addView. The status image starts GONE.
     */
    private void initView(Context context) {
        LayoutParams btnParma = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnParma.addRule(RelativeLayout.BELOW, R.id.emptyview_tv_tip);
        btnParma.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnParma.setMargins(0, 20, 0, 0);
        //ImageView 宽高
        LayoutParams imgParma = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgParma.addRule(RelativeLayout.CENTER_IN_PARENT);

        //TextView 宽高
        LayoutParams tvParma = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParma.addRule(RelativeLayout.BELOW, R.id.emptyview_progress);
        tvParma.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvParma.setMargins(0, 20, 0, 0);

        progressBar = new ProgressBar(context, null);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.anim_loading));
        progressBar.setId(R.id.emptyview_progress);
        progressBar.setLayoutParams(imgParma);

        btnReload = new Button(context);
        btnReload.setId(R.id.emptyview_btn);
        btnReload.setText("刷新");

        tvTips = new TextView(context);
        tvTips.setId(R.id.emptyview_tv_tip);
        tvTips.setTextSize(18);

        imgStatus = new ImageView(context);
        imgStatus.setId(R.id.emptyview_img);
        imgStatus.setVisibility(GONE);

        // imgStatus and progressBar receive the same LayoutParams object, so both are centred in
        // the parent.
        addView(imgStatus, imgParma);
        addView(progressBar, imgParma);
        addView(tvTips, tvParma);
        addView(btnReload, btnParma);
    }

    @Override
    public void bind(View view) {
        bindView = view;
    }

    @Override
    public void unbind() {
        bindView = null;
    }


    /**
     * Runs even with no bound view: it hides this view (INVISIBLE, so it still takes space) and
     * shows the bound view if one is present.
     */
    public void loadSuccuss() {
        setVisibility(View.INVISIBLE);
        imgStatus.setVisibility(GONE);
        if (bindView != null) {
            bindView.setVisibility(View.VISIBLE);
        }
    }

    public void showEmpty() {
        if (bindView != null) {
            setVisibility(View.VISIBLE);
            bindView.setVisibility(View.INVISIBLE);
            imgStatus.setVisibility(GONE);
            progressBar.setVisibility(View.INVISIBLE);

            btnReload.setVisibility(View.VISIBLE);
            setMessage("当前没有相关记录");
        }
    }

    @Override
    public void showEmpty(String msg) {
        if (bindView != null) {
            setVisibility(View.VISIBLE);
            bindView.setVisibility(View.INVISIBLE);
            imgStatus.setVisibility(GONE);
            progressBar.setVisibility(View.INVISIBLE);

            btnReload.setVisibility(View.VISIBLE);
            setMessage(msg);
        }
    }


    /**
     * Same as showEmpty(String) but with the reload button hidden, for empty states that offer no
     * retry.
     */
    public void showEmptyNoBtn(String msg) {
        if (bindView != null) {
            setVisibility(View.VISIBLE);
            bindView.setVisibility(View.INVISIBLE);
            imgStatus.setVisibility(GONE);
            progressBar.setVisibility(View.INVISIBLE);

            btnReload.setVisibility(View.INVISIBLE);
            setMessage(msg);
        }
    }



    public void setBtnReloadText(String text) {
        btnReload.setText(text);
    }


    /**
     * Shows a fixed network-failure message with no reload button and no spinner.
     */
    public void showNetError() {
        if (bindView != null) {
            bindView.setVisibility(View.INVISIBLE);
            setVisibility(View.VISIBLE);
            imgStatus.setVisibility(GONE);
            btnReload.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            setMessage("加载失败，网络不给力");
        }
    }

    public void showLoading() {
        if (bindView != null) {
            setVisibility(View.VISIBLE);
            bindView.setVisibility(View.INVISIBLE);
            imgStatus.setVisibility(GONE);
            progressBar.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.INVISIBLE);
            setMessage("加载中...");
        }
    }

    public void showLoadFail(String msg) {
        if (bindView != null) {
            setVisibility(View.VISIBLE);
            bindView.setVisibility(View.INVISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(GONE);
            progressBar.setVisibility(View.INVISIBLE);
            setMessage(msg);
        }
    }

    /**
     * Unlike showLoadFail(String), this leaves the status image's visibility as it was.
     */
    public void showLoadFail() {
        if (bindView != null) {
            bindView.setVisibility(View.INVISIBLE);
            setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            btnReload.setVisibility(VISIBLE);
            setMessage("加载失败");
        }
    }

    /**
     * The listener is attached to the reload button only; RefreshListDelegateView uses it to
     * trigger refreshWithLoading.
     */
    public void setOnReloadListener(OnClickListener clickListener) {
        btnReload.setOnClickListener(clickListener);
    }


    public void setMessage(int stringId) {
        setMessage(getResources().getString(stringId));
    }

    public void setMessage(String message) {
        tvTips.setText(message);
    }

    /**
     * The loadingMsg argument is not used; the text is always the fixed message from
     * showLoading().
     */
    @Override
    public void showLoading(String loadingMsg) {
        showLoading();
    }

    /**
     * Forwards to showLoadFail(String), so failures reported through the interface show the reload
     * button with the given message.
     */
    @Override
    public void shoLoadFail(String erroMsg) {
        showLoadFail(erroMsg);
    }

    /**
     * Forwarded to loadSuccuss, which hides this view and reveals the bound view.
     */
    @Override
    public void loadFinish() {
        loadSuccuss();
    }


    public Button getBtnReload() {
        return btnReload;
    }

    /**
     * Shows only the img_error image with an empty message; the spinner and reload button are
     * hidden.
     */
    public void showError() {
        if (bindView != null) {
            bindView.setVisibility(View.INVISIBLE);
            setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            btnReload.setVisibility(View.INVISIBLE);
            imgStatus.setVisibility(VISIBLE);
            imgStatus.setImageResource(R.drawable.img_error);
            setMessage("");
        }
    }
}
