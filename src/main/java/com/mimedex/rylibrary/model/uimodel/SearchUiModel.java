/*
 * Search result item giving a name, photo, type and introduction text.
 */
package com.mimedex.rylibrary.model.uimodel;

public interface SearchUiModel {
    String getName();
    String getPhoto();
    String getType();
    String getIntroduce();
}
