/*
 * Draws the 27 LETTERS evenly down the view's height. While the view is pressed or dragged, it
 * turns the touch height into a letter and scrolls the attached ListView to that section. The
 * list's adapter, or the one a HeaderViewListAdapter wraps, must be a SectionIndexer whose
 * sections are a String array of these letters.
 */
package com.mimedex.rylibrary.view.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 字母索引条: 按下或滑过字母时, 列表跳到该字母的分组 (列表的 adapter 需实现 SectionIndexer, getSections 为 String[])
 */
public class EaseSidebar extends View {
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public EaseSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets a row of height h with its baseline three quarters down the row: a
        // height of 540 gives h 20 and a first baseline at 15.
        float h = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * (i + 1) - h / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Example: y 270 of 540 gives 13.5, cut to 13, which is N. Dragging above or below the
            // view gives indexes out of range, hence the clamp.
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            selectLetter(LETTERS[Math.max(0, Math.min(index, LETTERS.length - 1))]);
            setBackgroundColor(0x22000000);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
        // Claiming every event keeps MOVE events coming after DOWN.
        return true;
    }

    /**
     * 跳到 letter 的分组; 没有该分组时不动
     */
    public void selectLetter(String letter) {
        if (listView == null) return;
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter)
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        if (!(adapter instanceof SectionIndexer)) return;
        SectionIndexer indexer = (SectionIndexer) adapter;
        String[] sections = (String[]) indexer.getSections();
        for (int i = 0; i < sections.length; i++) {
            if (letter.equals(sections[i])) {
                // The indexer's positions count only the wrapped adapter's rows, so the header
                // count is added.
                listView.setSelection(indexer.getPositionForSection(i) + listView.getHeaderViewsCount());
                return;
            }
        }
    }
}
