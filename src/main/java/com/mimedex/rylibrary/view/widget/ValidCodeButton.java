package com.mimedex.rylibrary.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.mimedex.rylibrary.R;

/**
 * 获取验证码倒计时按钮
 */

public class ValidCodeButton extends AppCompatButton{

    /**
     * 60000 ms total with 1000 ms steps, so the text counts down about once per second for one
     * minute.
     */
    ValidCodeCountDownTimer timer=new ValidCodeCountDownTimer(60000,1000);
    public ValidCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Description: 初始化数据
     */
    public void init(){
        setText(getResources().getString(R.string.btn_valid_code_hint));
        // Cancelling first stops a pending tick or finish from overwriting the hint text set just
        // above.
        timer.cancel();
        setClickable(true);
        setSelected(false);
    }

    /**
     * Description: 停止倒计时
     */
    public void stop(){
        timer.cancel();
    }

    /**
     * Description: 开始倒计时
     */
    public void start(){
        timer.start();
    }


    class ValidCodeCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public ValidCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            setText(getContext().getString(R.string.btn_get_code_again,""));
            setClickable(true);
            setSelected(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so 59500 ms shows as "(59)".
            setText(getContext().getString(R.string.btn_get_code_again,"("+(millisUntilFinished/1000)+")"));
            // The button stays unclickable while counting, so repeated taps cannot restart the
            // timer until onFinish re-enables it.
            setClickable(false);
            setSelected(true);
        }
    }



}
