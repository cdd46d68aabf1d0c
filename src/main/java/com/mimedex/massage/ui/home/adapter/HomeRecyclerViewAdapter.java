/*
 * Renders a home screen as a vertical list of sections, where each row is a map whose key chooses
 * one of four delegates: a three-column icon grid, a two-column combo grid, and linear lists of
 * people and merchants. Each delegate binds its row by filling a nested RecyclerView from the
 * map's list. On a holder's first bind it creates the nested layout manager, spacing decoration,
 * adapter and click listener; on later binds it only swaps the data and refreshes. Taps on nested
 * items and on the section "more" areas go to one HomeItemClick listener, set through
 * setHomeItemClick.
 */
package com.mimedex.massage.ui.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.model.MealInfo;
import com.mimedex.rylibrary.model.MerchantInfo;
import com.mimedex.rylibrary.model.TypeInfo;
import com.mimedex.rylibrary.model.uimodel.ICombo;
import com.mimedex.rylibrary.model.uimodel.IIcon;
import com.mimedex.rylibrary.model.uimodel.IMerchant;
import com.mimedex.rylibrary.model.uimodel.IPeople;
import com.mimedex.rylibrary.util.CommonUtil;
import com.mimedex.rylibrary.util.LogX;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Map;

public class HomeRecyclerViewAdapter extends MultiItemTypeAdapter<Map<String, List<?>>> {
    private static final String TAG = "HomeRecyclerViewAdapter";
    /**
     * Section keys: a row map is tagged by one of these keys, and the value under that key is the
     * list the section shows.
     */
    public static final String sCombo = "combo";
    public static final String sPeople = "people";
    public static final String sMerchant = "merchant";
    public static final String sIcon = "icon";
    public static final String sBanner = "banner";

    public HomeRecyclerViewAdapter(Context context, List<Map<String, List<?>>> datas) {
        super(context, datas);

        // A row is drawn by the delegate whose key its map contains, so each row map is expected
        // to carry one section key that has a delegate here.
        addItemViewDelegate(new ItemIcon());
        addItemViewDelegate(new ItemCombo());
        addItemViewDelegate(new ItemPeople());
        addItemViewDelegate(new ItemMerchant());

    }

    /**
     * Runs once per created holder rather than on every bind, so AutoUtils scales the inflated
     * section layout only once.
     */
    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
        AutoUtils.auto(itemView);
    }

    /**
     * Callbacks for the home screen: the three "more" taps carry no data, while item taps pass the
     * model object at the tapped position of the nested list.
     */
    public interface HomeItemClick{
        void onPeopleMoreClick();
        void onComboMoreClick();
        void onMerchantMoreClick();

        void onTypeItemClick(TypeInfo typeInfo);
        void onPeopleItemClick(MerchantInfo merchantInfo);
        void onComboItemClick(MealInfo mealInfo);
        void onMerchantItemClick(MerchantInfo merchantInfo);
    }
    /**
     * Null until setHomeItemClick is called; every handler checks for null, so taps that come
     * before then are ignored.
     */
    public HomeItemClick mHomeItemClick;

    public void setHomeItemClick(HomeItemClick homeItemClick) {
        mHomeItemClick = homeItemClick;
    }

    /**
     * Binds the icon section into a three-column grid of IIcon items whose taps are reported as
     * TypeInfo.
     */
    public class ItemIcon implements ItemViewDelegate<Map<String, List<?>>> {
        /**
         * One delegate instance serves every icon row, so these fields hold the objects from the
         * most recent bind and each bind overwrites them.
         */
        private GridLayoutManager mLayout;
        private IconHomeAdapter mIconHomeAdapter;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_home_icon_view;
        }

        @Override
        public boolean isForViewType(Map<String, List<?>> item, int position) {
            return item.containsKey(sIcon);
        }

        @Override
        public void convert(ViewHolder holder, Map<String, List<?>> stringListMap, int position) {
            // A missing or empty list skips all nested setup, so the nested list keeps whatever
            // adapter and data an earlier bind gave this holder.
            if (stringListMap.get(sIcon) != null) {
                if (stringListMap.get(sIcon).size() > 0) {
                    RecyclerView rvIcon = holder.getView(R.id.rv_icon);
                    // Turning off nested scrolling lets the outer home list handle the scroll
                    // instead of the inner grid.
                    rvIcon.setNestedScrollingEnabled(false);
                    // One layout manager per nested list, created on its first bind and kept on
                    // later binds; a second holder of this type gets its own.
                    if (rvIcon.getLayoutManager() == null){
                        mLayout = new GridLayoutManager(mContext, 3);
                        rvIcon.setLayoutManager(mLayout);
                    }
                    // Unchecked cast: the map's value type is List<?>, so the element type is only
                    // assumed here, and a wrong element type only fails later when an item is
                    // used.
                    List<? extends IIcon>  iconList = (List<? extends IIcon>) stringListMap.get(sIcon);

                    // The first bind of each nested list builds its adapter, adds the decoration
                    // and sets the click listener. Later binds only swap the data and refresh it,
                    // so offsets are not added again on each bind.
                    if (rvIcon.getAdapter() == null) {
                        LogX.e(TAG, "mIconHomeAdapter = null");
                        rvIcon.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // Worked example: position 0 gets 10dp left, 20dp top and 5dp
                                // right; position 4 gets 5dp left, 2dp top and 5dp right. The
                                // bottom offset is always 0.
                                int position = parent.getChildAdapterPosition(view);
                                parent.getAdapter().getItemCount();
                                // wider outer margins for the first and last column, extra top space for the first row
                                outRect.set(CommonUtil.dp2px(mContext, (position == 0)|| (position == 3)?
                                                        10: 5),
                                                CommonUtil.dp2px(mContext, position < 3 ? 20 : 2),
                                                CommonUtil.dp2px(mContext, (position == 2 || position == 5) ? 10: 5),
                                            0);
                            }
                        });
                        mIconHomeAdapter = new IconHomeAdapter<>(mContext, R.layout.item_home_icon_view, iconList);
                        mIconHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // Reads the delegate field at tap time, which the most recent bind
                                // set, and casts the item to TypeInfo, so the list must hold
                                // TypeInfo objects.
                                TypeInfo typeInfo = (TypeInfo) mIconHomeAdapter.getDatas().get(position);
                                if (mHomeItemClick != null) mHomeItemClick.onTypeItemClick(typeInfo);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        mIconHomeAdapter.setDatas(iconList);

                        rvIcon.setAdapter(mIconHomeAdapter);
                    }else{
                        // setDatas only replaces the list reference, so notifyDataSetChanged is
                        // needed to redraw the grid with the new items.
                        mIconHomeAdapter = (IconHomeAdapter) rvIcon.getAdapter();
                        mIconHomeAdapter.setDatas(iconList);
                        mIconHomeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Binds the combo section: fixed header texts, a "more" tap, and a two-column grid of ICombo
     * items whose taps are reported as MealInfo.
     */
    public class ItemCombo implements ItemViewDelegate<Map<String, List<?>>> {
        private GridLayoutManager mLayout;
        private ComboHomeAdapter mComboHomeAdapter;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_home_combo_view;
        }

        @Override
        public boolean isForViewType(Map<String, List<?>> item, int position) {
            return item.containsKey(sCombo);
        }

        @Override
        public void convert(ViewHolder holder, Map<String, List<?>> stringListMap, int position) {
            // The header texts and the "more" listener are set on every bind because holders are
            // recycled; each new listener replaces the previous one.
            TextView groupName = holder.getView(R.id.group_name);
            TextView groupMore = holder.getView(R.id.group_more);
            groupName.setText("推荐套餐");
            groupMore.setText("更多套餐");
            holder.setOnClickListener(R.id.rl_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHomeItemClick != null) mHomeItemClick.onComboMoreClick();
                }
            });

            // A missing or empty combo list leaves the header bound but the nested grid unchanged
            // from any earlier bind.
            if (stringListMap.get(sCombo) != null) {
                if (stringListMap.get(sCombo).size() > 0) {
                    RecyclerView rvCombo = holder.getView(R.id.rv_combo);
                    rvCombo.setNestedScrollingEnabled(false);
                    if (rvCombo.getLayoutManager() == null){
                        // Two columns, so an even adapter position is the left column and an odd
                        // position is the right one.
                        mLayout = new GridLayoutManager(mContext, 2);
                        rvCombo.setLayoutManager(mLayout);
                    }

                    List<? extends ICombo>  comboList = (List<? extends ICombo>) stringListMap.get(sCombo);

                    if (rvCombo.getAdapter() == null) {
                        LogX.e(TAG, "mComboHomeAdapter = null");
                        rvCombo.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                int pos = parent.getChildAdapterPosition(view);
                                // Worked example: position 0 gets 10dp left and 5dp right, and
                                // position 1 gets 5dp left and 10dp right, which doubles the outer
                                // edges. Top and bottom are 5dp each.
                                outRect.set(CommonUtil.dp2px(mContext, pos % 2 == 0? 10 : 5),
                                           CommonUtil.dp2px(mContext, 5),
                                      CommonUtil.dp2px(mContext, (pos + 1) % 2 == 0? 10: 5),
                                            CommonUtil.dp2px(mContext, 5));
                            }
                        });
                        mComboHomeAdapter = new ComboHomeAdapter<>(mContext, R.layout.item_home_combo_view, comboList);
                        mComboHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // The item is cast to MealInfo, so the combo list must hold
                                // MealInfo objects for taps to work.
                                MealInfo mealInfo = (MealInfo) mComboHomeAdapter.getDatas().get(position);
                                if (mHomeItemClick != null) mHomeItemClick.onComboItemClick(mealInfo);

                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        mComboHomeAdapter.setDatas(comboList);

                        rvCombo.setAdapter(mComboHomeAdapter);
                    }else{
                        // Reuses the adapter already attached to this holder's grid and refreshes
                        // it, so the click listener and decoration are not set up again.
                        mComboHomeAdapter = (ComboHomeAdapter) rvCombo.getAdapter();
                        mComboHomeAdapter.setDatas(comboList);
                        mComboHomeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Binds the people section as a vertical list of IPeople items with no spacing decoration;
     * taps are reported as MerchantInfo.
     */
    public class ItemPeople implements ItemViewDelegate<Map<String, List<?>>> {
        private LinearLayoutManager layout;
        private PeopleHomeAdapter mPeopleHomeAdapter;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_home_people_view;
        }

        @Override
        public boolean isForViewType(Map<String, List<?>> item, int position) {
            return item.containsKey(sPeople);
        }

        @Override
        public void convert(ViewHolder holder, Map<String, List<?>> stringListMap, int position) {
            TextView groupName = holder.getView(R.id.group_name);
            TextView groupMore = holder.getView(R.id.group_more);
            groupName.setText("推荐技师");
            groupMore.setText("更多技师");
            holder.setOnClickListener(R.id.rl_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHomeItemClick != null) mHomeItemClick.onPeopleMoreClick();
                }
            });

            if (stringListMap.get(sPeople) != null) {
                if (stringListMap.get(sPeople).size() > 0) {
                    RecyclerView rvPeople = holder.getView(R.id.rv_people);
                    rvPeople.setNestedScrollingEnabled(false);
                    if (rvPeople.getLayoutManager() == null){
                        // The single-argument constructor gives a vertical list.
                        layout = new LinearLayoutManager(mContext);
                        rvPeople.setLayoutManager(layout);
                    }
                    List<? extends IPeople>  peopleList = (List<? extends IPeople>) stringListMap.get(sPeople);

                    if (rvPeople.getAdapter() == null) {
                        LogX.e(TAG, "mPeopleHomeAdapter = null");
                        mPeopleHomeAdapter = new PeopleHomeAdapter<>(mContext, R.layout.item_home_people_view, peopleList);
                        mPeopleHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // People items are cast to MerchantInfo, so the people list must
                                // hold MerchantInfo objects.
                                MerchantInfo  peopleInfo = (MerchantInfo)mPeopleHomeAdapter.getDatas().get(position);
                                if (mHomeItemClick != null) mHomeItemClick.onPeopleItemClick(peopleInfo);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        mPeopleHomeAdapter.setDatas(peopleList);

                        rvPeople.setAdapter(mPeopleHomeAdapter);
                    }else{
                        // Rebind path: swap in the new list and refresh without rebuilding the
                        // listener.
                        mPeopleHomeAdapter = (PeopleHomeAdapter) rvPeople.getAdapter();
                        mPeopleHomeAdapter.setDatas(peopleList);
                        mPeopleHomeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    /**
     * Binds the merchant section as a vertical list of IMerchant items, with taller spacing at
     * both ends; taps are reported as MerchantInfo.
     */
    public class ItemMerchant implements ItemViewDelegate<Map<String, List<?>>> {

        private LinearLayoutManager mLayout;
        private MerchantHomeAdapter mMerchantHomeAdapter;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_home_merchant_view;
        }

        @Override
        public boolean isForViewType(Map<String, List<?>> item, int position) {
            return item.containsKey(sMerchant);
        }

        @Override
        public void convert(ViewHolder holder, Map<String, List<?>> stringListMap, int position) {
            TextView groupName = holder.getView(R.id.group_name);
            TextView groupMore = holder.getView(R.id.group_more);
            groupName.setText("推荐商家");
            groupMore.setText("更多商家");
            holder.setOnClickListener(R.id.rl_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHomeItemClick != null) mHomeItemClick.onMerchantMoreClick();
                }
            });

            if (stringListMap.get(sMerchant) != null) {
                if (stringListMap.get(sMerchant).size() > 0) {
                    RecyclerView rvMerchant = holder.getView(R.id.rv_merchant);
                    rvMerchant.setNestedScrollingEnabled(false);
                    if (rvMerchant.getLayoutManager() == null){
                        // A vertical linear list, made only when this nested RecyclerView has no
                        // layout manager yet.
                        mLayout = new LinearLayoutManager(mContext);
                        rvMerchant.setLayoutManager(mLayout);
                    }

                    List<? extends IMerchant>  merchantList = (List<? extends IMerchant>) stringListMap.get(sMerchant);

                    if (rvMerchant.getAdapter() == null) {
                        LogX.e(TAG, "mMerchantHomeAdapter = null");
                        mMerchantHomeAdapter = new MerchantHomeAdapter<>(mContext, R.layout.item_home_merchant_view, merchantList);
                        // The decoration is added only with the nested list's adapter, so it is never
                        // stacked.
                        rvMerchant.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                int pos = parent.getChildAdapterPosition(view);
                                // Worked example with three items: position 0 gets 20dp top and
                                // 10dp bottom, position 1 gets 10dp on both, and position 2 gets
                                // 10dp top and 20dp bottom. Left and right are always 10dp. A
                                // single item gets 20dp on both.
                                outRect.set(CommonUtil.dp2px(mContext,10),
                                        CommonUtil.dp2px(mContext, pos ==0 ? 20 : 10),
                                        CommonUtil.dp2px(mContext, 10),
                                        CommonUtil.dp2px(mContext,pos == parent.getAdapter().getItemCount() - 1 ? 20 : 10));
                            }
                        });
                        mMerchantHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // The item is cast to MerchantInfo, so the merchant list must hold
                                // MerchantInfo objects.
                                MerchantInfo merchantInfo = (MerchantInfo)mMerchantHomeAdapter.getDatas().get(position);
                                if (mHomeItemClick != null) mHomeItemClick.onMerchantItemClick(merchantInfo);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        mMerchantHomeAdapter.setDatas(merchantList);

                        rvMerchant.setAdapter(mMerchantHomeAdapter);
                    }else{
                        // setDatas alone would not redraw, so notifyDataSetChanged follows it.
                        mMerchantHomeAdapter = (MerchantHomeAdapter) rvMerchant.getAdapter();
                        mMerchantHomeAdapter.setDatas(merchantList);
                        mMerchantHomeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
