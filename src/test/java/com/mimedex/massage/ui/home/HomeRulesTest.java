/*
 * Robolectric checks of two widgets, run without starting any screen. PinYinFirstLetter sorts
 * cities into letter groups, and EaseSidebar jumps a ClientCityAdapter list to the row of a
 * letter. FlowLayout handles filter labels, which have a selection limit and a confirmed state,
 * and show labels.
 */
package com.mimedex.massage.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.mimedex.massage.AppTestBase;
import com.mimedex.massage.ui.home.adapter.ClientCityAdapter;
import com.mimedex.rylibrary.model.CityInfo;
import com.mimedex.rylibrary.model.ParentCodeInfo;
import com.mimedex.rylibrary.view.widget.flowlayout.FlowLayout;
import com.mimedex.rylibrary.view.widget.flowlayout.LabelItem;
import com.mimedex.rylibrary.view.widget.sidebar.EaseSidebar;
import com.mimedex.rylibrary.view.widget.sidebar.PinYinFirstLetter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the city picker and the technician filter rest on.
 */
public class HomeRulesTest extends AppTestBase {
    /**
     * A bare application context is enough, because every widget here is built by hand.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void citiesGroupUnderPinyinLettersAndTheSidebarJumpsPastTheHeader() {
        List<CityInfo> cities = new ArrayList<>();
        // Every city is created with itemType 0. The sort assigns the row types.
        for (String name : new String[]{"上海", "北京", "杭州", "南京", "深圳", "Macau"}) cities.add(new CityInfo(name, 0));
        List<CityInfo> sorted = PinYinFirstLetter.sortCityList(cities);
        StringBuilder rows = new StringBuilder();
        for (CityInfo city : sorted) rows.append(city.getName()).append(city.itemType).append(' ');
        // Each group starts with a letter row of itemType 1, followed by its cities with itemType
        // 2. Letters come in alphabetical order, "Macau" is filed under its own first letter M,
        // and the two S cities share one letter row.
        assertEquals("B1 北京2 H1 杭州2 M1 Macau2 N1 南京2 S1 上海2 深圳2 ", rows.toString());

        final int[] selected = {-1};
        // The ListView subclass records the position passed to setSelection, so the test can check
        // where the sidebar jumps without any layout.
        ListView list = new ListView(context) {
            @Override
            public void setSelection(int position) {
                selected[0] = position;
            }
        };
        // The header view shifts every adapter position by one in the ListView.
        list.addHeaderView(new View(context));
        list.setAdapter(new ClientCityAdapter(context, sorted));
        EaseSidebar sidebar = new EaseSidebar(context, null);
        sidebar.setListView(list);
        sidebar.selectLetter("N");
        // N's letter row is at index 6 of the sorted list (B, 北京, H, 杭州, M, Macau come before it).
        // The header adds 1, which gives 7.
        assertEquals(6 + 1, selected[0]);
        sidebar.selectLetter("A"); // no city under A: the list stays
        // No city starts with A, so no setSelection call is made and the recorded 7 stays.
        assertEquals(7, selected[0]);
    }

    @Test
    public void filterLabelsKeepTheirMaximumAndRevertToTheLastConfirmedChoice() {
        List<LabelItem> sexes = Arrays.<LabelItem>asList(new ParentCodeInfo(1, "USERSEX", "", "1", "男"),
                new ParentCodeInfo(2, "USERSEX", "", "2", "女"));
        FlowLayout single = new FlowLayout(context);
        // With a limit of 1, the second click moves the selection from the first label to the
        // second.
        single.createFiltrateLabel(sexes, 1);
        single.getChildAt(0).performClick();
        single.getChildAt(1).performClick();
        // getSelectListString returns the fourth constructor argument of the selected item, here
        // "2".
        assertEquals("2", single.getSelectListString());
        // setOk records the current choice as confirmed.
        single.setOk();
        single.getChildAt(0).performClick();
        // reset throws away the unconfirmed click on the first label and goes back to the
        // confirmed "2".
        single.reset();
        assertEquals("2", single.getSelectListString());
        // clear empties the selection.
        single.clear();
        assertEquals("", single.getSelectListString());

        List<LabelItem> types = new ArrayList<>(sexes);
        types.add(new ParentCodeInfo(3, "X", "", "3", "三"));
        FlowLayout several = new FlowLayout(context);
        // With a limit of 2, the third click is refused, and the codes come back comma-joined in
        // label order.
        several.createFiltrateLabel(types, 2);
        for (int i = 0; i < 3; i++) several.getChildAt(i).performClick();
        assertEquals("1,2", several.getSelectListString());
        assertFalse(several.getChildAt(2).isSelected());

        FlowLayout shown = new FlowLayout(context);
        // Show labels are for display: a click selects nothing, and all three labels are present.
        shown.createShowLabel(types);
        shown.getChildAt(0).performClick();
        assertTrue(!shown.getChildAt(0).isSelected() && shown.getChildCount() == 3);
    }
}
