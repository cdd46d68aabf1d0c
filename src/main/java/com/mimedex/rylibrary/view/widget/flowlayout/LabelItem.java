package com.mimedex.rylibrary.view.widget.flowlayout;

/**
 * One label of a FlowLayout: the text shown, its colour and background resources, and the value
 * it stands for.
 */
public interface LabelItem {
    String displayLabelName();

    /** A colour resource id (a selector where the label can be selected). */
    int getLabelTextColor();

    /** A drawable resource id. */
    int getLabelBackgroundResource();

    /** The value sent to the server when the label is chosen. */
    String useString();
}
