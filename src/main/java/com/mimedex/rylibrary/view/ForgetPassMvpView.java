/*
 * View callback for a password-reset flow, reporting success with a message string.
 */
package com.mimedex.rylibrary.view;

public interface ForgetPassMvpView extends TipCommonMvpView {

    void Success(String message);

}
