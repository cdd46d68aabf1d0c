package com.mimedex.rylibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommonUtil {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** A short toast; nothing for an empty message. */
    public static void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(appContext, resId);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A distance in metres as text: "850m" below a kilometre, else "1.2km". */
    public static String formatDistance(double metres) {
        return metres < 1000 ? String.format(Locale.CHINA, "%dm", Math.round(metres))
                : String.format(Locale.CHINA, "%.1fkm", metres / 1000);
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Shows the first view and hides the second. */
    public static void showAndHideViews(View show, View hide) {
        show.setVisibility(View.VISIBLE);
        hide.setVisibility(View.GONE);
    }

    /**
     * One label per service type in typeNum (type codes separated by commas), named from the type
     * list; codes of no known type are left out.
     */
    public static List<LabelItem> getLabelItems(String typeNum, final int textColor, final int background) {
        List<LabelItem> labels = new ArrayList<>();
        if (TextUtils.isEmpty(typeNum)) return labels;
        for (final String code : typeNum.split(",")) {
            final String name = CacheHelper.getInstance().getTypeName(code.trim());
            if (TextUtils.isEmpty(name)) continue;
            labels.add(new LabelItem() {
                @Override
                public String displayLabelName() {
                    return name;
                }

                @Override
                public int getLabelTextColor() {
                    return textColor;
                }

                @Override
                public int getLabelBackgroundResource() {
                    return background;
                }

                @Override
                public String useString() {
                    return code.trim();
                }
            });
        }
        return labels;
    }

    /** The banner in "MZ" style: the neighbouring pages peek in at both sides of the current one. */
    public static void setBannerMZmod(ViewGroup banner) {
        banner.setClipChildren(false);
        int side = dp2px(banner.getContext(), 30);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                ViewPager pager = (ViewPager) banner.getChildAt(i);
                pager.setClipToPadding(false);
                pager.setPadding(side, 0, side, 0);
                pager.setPageMargin(dp2px(banner.getContext(), 10));
            }
        }
    }
}
