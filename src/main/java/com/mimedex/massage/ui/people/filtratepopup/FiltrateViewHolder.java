/*
 * Binds the filter panel's three label groups and its reset and OK buttons, fills the groups, and
 * turns button clicks into callbacks. Sex and age labels come from DbHelper parent-code lists and
 * type labels from CacheHelper's type list; each group is filled only while it has no children. OK
 * calls setOk on every group, reads each group's selection string and passes age, type and sex to
 * the callback. Reset calls clear on the groups before calling back. The owning popup calls reset
 * instead when it is closed by a tap on its content view.
 */
package com.mimedex.massage.ui.people.filtratepopup;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.ParentCodeInfo;
import com.mimedex.rylibrary.model.TypeInfo;
import com.mimedex.rylibrary.util.CacheHelper;
import com.mimedex.rylibrary.util.DbHelper;
import com.mimedex.rylibrary.view.widget.flowlayout.FlowLayout;
import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class FiltrateViewHolder {
    @BindView(R.id.flowLayoutType)
    FlowLayout flowLayoutType;
    @BindView(R.id.flowLayoutSex)
    FlowLayout flowLayoutSex;
    @BindView(R.id.flowLayoutAge)
    FlowLayout flowLayoutAge;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.root)
    AutoLinearLayout root;

    FiltrateViewHolderCallBack mCallBack;
    private List<ParentCodeInfo> mAgeCodeList;
    private List<ParentCodeInfo> mSexCodeList;
    private List<TypeInfo> mTypeCodeList;

    public void setCallBack(FiltrateViewHolderCallBack callBack) {
        mCallBack = callBack;
    }

    public FiltrateViewHolder(View view) {
        // Binding runs first because initHolder reads the bound FlowLayout fields.
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        initHolder();
    }

    /**
     * Fills the groups still empty: on a first run the dictionary may arrive after the holder
     * is built, so the popup calls this again each time it opens.
     */
    void initHolder() {
        List<LabelItem> labelSex = new ArrayList<>();
        // A group is looked up again on each call until it has children.
        if (flowLayoutSex.getChildCount() == 0) {
            mSexCodeList = DbHelper.getInstance().getParentCodeList("USERSEX");
            labelSex.addAll(mSexCodeList);
            flowLayoutSex.createFiltrateLabel(labelSex, 1);
        }

        List<LabelItem> labelAge = new ArrayList<>();
        if (flowLayoutAge.getChildCount() == 0) {
            mAgeCodeList = DbHelper.getInstance().getParentCodeList("AGE_RANGE");
            labelAge.addAll(mAgeCodeList);
            flowLayoutAge.createFiltrateLabel(labelAge, 1);
        }

        List<LabelItem> labelType = new ArrayList<>();
        if (flowLayoutType.getChildCount() == 0) {
            mTypeCodeList = CacheHelper.getInstance().getTypeInfos();
            labelType.addAll(mTypeCodeList);
            // The type group passes its label count as the second argument, where sex and age pass
            // 1; with five types it passes 5.
            flowLayoutType.createFiltrateLabel(labelType, labelType.size());
        }
    }

    @OnClick({R.id.tv_reset, R.id.tv_ok, R.id.root})
    public void onclick(View view){
        switch (view.getId()) {
            case R.id.tv_reset:
                clear();
                if (mCallBack != null) {
                    mCallBack.resetCallback();
                }
                break;
            case R.id.tv_ok:
                // setOk is applied to all three groups before any of their selection strings is
                // read.
                setOk();
                String age = flowLayoutAge.getSelectListString();
                String typeNum = flowLayoutType.getSelectListString();
                String sex = flowLayoutSex.getSelectListString();
                if (mCallBack != null) {
                    mCallBack.setOkCallback(age, typeNum, sex);
                }
                break;
            // Clicks on root are taken here and do nothing.
            case R.id.root:
                break;
        }
    }

    private void setOk() {
        flowLayoutType.setOk();
        flowLayoutAge.setOk();
        flowLayoutSex.setOk();
    }

    public void reset() {
        flowLayoutType.reset();
        flowLayoutAge.reset();
        flowLayoutSex.reset();
    }

    public void clear() {
        flowLayoutType.clear();
        flowLayoutAge.clear();
        flowLayoutSex.clear();
    }

    public interface FiltrateViewHolderCallBack {

        void resetCallback();

        void setOkCallback(String age, String typeNum, String sex);
    }

}
