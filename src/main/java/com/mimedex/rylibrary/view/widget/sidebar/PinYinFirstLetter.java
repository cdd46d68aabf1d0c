/*
 * getFirstLetter maps a name's first character to an upper-case letter. ASCII letters map
 * directly, other characters go through their GB2312 code looked up in the POSITIONS ranges, and
 * anything else gives "#". sortCityList sorts the given list in place by that letter and returns a
 * new list with a header row before each letter's cities.
 */
package com.mimedex.rylibrary.view.widget.sidebar;

import com.mimedex.rylibrary.model.CityInfo;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 汉字拼音首字母 (GB2312 一级汉字按拼音排列, 由区位码查首字母), 及城市列表按首字母分组排序
 */
public class PinYinFirstLetter {
    /** 各字母在 GB2312 中的起始区位码, 与 LETTERS 一一对应, 最后一个为一级汉字的结束 */
    private static final int[] POSITIONS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * 首字的拼音首字母 (大写); 英文字母原样大写; 其他为 "#"
     */
    public static String getFirstLetter(String text) {
        if (text == null || text.length() == 0) return "#";
        char c = text.charAt(0);
        if (c < 128) return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) return "#";
        // Bytes 0xB0 0xA1 give (176 - 160) * 100 + (161 - 160) = 1601, the first POSITIONS value,
        // so the letter is A.
        int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
        for (int i = 0; i < LETTERS.length(); i++) {
            // Range i runs from POSITIONS[i] up to, but not including, POSITIONS[i + 1]; codes
            // outside every range fall through to "#".
            if (code >= POSITIONS[i] && code < POSITIONS[i + 1]) return String.valueOf(LETTERS.charAt(i));
        }
        return "#";
    }

    /**
     * 城市按首字母排序, 每个字母前插入一行字母标题 (itemType 1), 城市行 itemType 为 2
     */
    public static List<CityInfo> sortCityList(List<CityInfo> list) {
        List<CityInfo> cities = new ArrayList<>();
        if (list == null) return cities;
        Collections.sort(list, new Comparator<CityInfo>() {
            @Override
            public int compare(CityInfo a, CityInfo b) {
                String la = getFirstLetter(a.getName()), lb = getFirstLetter(b.getName());
                // Equal letters compare as 0, and Collections.sort is stable, so cities keep their
                // incoming order within a letter; "#" sorts after all letters.
                return la.equals(lb) ? 0 : "#".equals(la) ? 1 : "#".equals(lb) ? -1 : la.compareTo(lb);
            }
        });
        String last = null;
        for (CityInfo city : list) {
            String letter = getFirstLetter(city.getName());
            if (!letter.equals(last)) cities.add(new CityInfo(last = letter, 1));
            city.itemType = 2;
            cities.add(city);
        }
        return cities;
    }
}
