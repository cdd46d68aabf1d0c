/*
 * Certification flag for merchants and people, expressed with the COLLA_YES and COLLA_NO
 * constants.
 */
package com.mimedex.rylibrary.model.uimodel;

public interface Icollaboration {
    int COLLA_YES = 1;//已认证
    int COLLA_NO = 2;//未认证

    int isColla();
}
