/*
 * Checks two base-class rules: ComApp.exitApp finishes only activities that are still alive, and
 * RxPresenter ties its subscriptions and view to attachView and detachView.
 */
package com.mimedex.rylibrary.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mimedex.massage.AppTestBase;
import com.mimedex.rylibrary.ComApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.Subscription;
import rx.subjects.PublishSubject;

public class BaseRulesTest extends AppTestBase {

    @Test
    public void exitAppFinishesTheOpenScreensOnly() {
        ComBaseActivity open = Robolectric.buildActivity(ComBaseActivity.class).create().get();
        ActivityController<ComBaseActivity> closed = Robolectric.buildActivity(ComBaseActivity.class).create();
        // A loading dialog is left showing on the live screen when exitApp runs.
        open.showLoadingView("loading");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Destroying one activity first lets the check below tell that exitApp skips it.
        closed.destroy();
        ComApp.getInstance().exitApp();
        assertTrue(open.isFinishing());
        assertFalse(closed.get().isFinishing());
    }

    @Test
    public void detachedPresenterDropsLateResults() {
        final Context context = Robolectric.buildActivity(ComBaseActivity.class).create().get();
        // The MvpView is a lambda returning the context, so getContext on the presenter's view
        // shows whether a view is attached.
        RxPresenter<MvpView> presenter = new RxPresenter<>(null);
        presenter.attachView(() -> context);
        // A PublishSubject never completes on its own, so this subscription stays open until the
        // presenter ends it.
        Subscription request = PublishSubject.create().subscribe();
        presenter.addSubscrebe(request);
        assertSame(context, presenter.checkNone().getContext());
        // Detaching must unsubscribe every added request and leave a view whose context is null,
        // so late results find no screen.
        presenter.detachView();
        assertTrue(request.isUnsubscribed());
        assertNull(presenter.checkNone().getContext());
    }
}
