/*
 * Shows the bank names that DbHelper returns for parent code "BANK_NAME" as a single-choice list
 * and hands the choice back to BankCardAddActivity. A tapped row becomes the only selected entry
 * and is stored as currentBank. The save text in the top bar posts it on EventBus as
 * "event_bank_selected" and closes the screen, or shows a toast when nothing has been chosen. The
 * back button closes without posting.
 */
package com.mimedex.massage.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseActivity;
import com.mimedex.rylibrary.base.Event;
import com.mimedex.rylibrary.model.uimodel.BankInfoUiModel;
import com.mimedex.rylibrary.util.DbHelper;
import com.mimedex.rylibrary.view.widget.Topbar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BankInfoListActivity extends BaseActivity implements Topbar.onTopbarClickListener{
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.lv_bank_info)
    ListView lvBankInfo;
    /**
     * The adapter and this activity share bankList; selection lives in each model's selected flag,
     * not in the ListView.
     */
    BankInfoListAdapter<BankInfoUiModel> bankInfoListAdapter;
    List<BankInfoUiModel> bankList = new ArrayList<>();
    BankInfoUiModel currentBank = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info_list);
        ButterKnife.bind(this);
        initView();
        initData();
        refreshList();
    }

    private void initView() {
        topbar.setTttleText(R.string.title_select_bank)
                .setBackBtnEnable(true)
                .setBackBtnClick()
                .setTopbarClickListener(this)
                .enableRightText()
                .setRightTextColor(R.color.theme_default)
                .setRightText(R.string.btn_save)
                .onRightTextClick();
        // The adapter is built over bankList before initData fills it; refreshList then passes the
        // list again and triggers a redraw.
        bankInfoListAdapter= new BankInfoListAdapter<>(mContext, R.layout.item_list_bank_info, bankList);
        lvBankInfo.setAdapter(bankInfoListAdapter);
    }

    private void initData() {
        // Rows are loaded once per onCreate and appended to the shared list.
        bankList.addAll(DbHelper.getInstance().getParentCodeList("BANK_NAME"));
    }

    private void refreshList() {
        bankInfoListAdapter.setData(bankList);
    }

    @Override
    public void onTopbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_left:
                finish();
                break;
            // The right-hand save text posts the chosen bank; without a choice it only shows the
            // bank-choice toast.
            case R.id.tv_title_right:
                if(currentBank != null){
                    EventBus.getDefault().post(new Event<>("event_bank_selected", currentBank));
                    finish();
                }else{
                    showToast(R.string.toast_bank_choose);
                }

                break;
        }
    }

    /**
     * Tapping the row that is already selected does nothing. Otherwise all flags are cleared, the
     * tapped row is marked, and it becomes currentBank. For example, tapping row 2 while row 0 is
     * chosen clears row 0, marks row 2 and redraws.
     */
    @OnItemClick(R.id.lv_bank_info)
    public void onItemClick(int position) {
        if (!bankList.get(position).isSelected()) {
            for (BankInfoUiModel bankInfoUiModel : bankList) {
                bankInfoUiModel.setSelected(false);
            }
            bankList.get(position).setSelected(true);
            currentBank = bankList.get(position);
            refreshList();
        }
    }
}
