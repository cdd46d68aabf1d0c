/*
 * Sort option that gives a display name and its code.
 */
package com.mimedex.rylibrary.model.uimodel;

public interface SortItem {
    String displayName();

    String displayCode();
}
