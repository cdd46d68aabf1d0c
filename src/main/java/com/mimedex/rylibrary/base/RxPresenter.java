/*
 * Base presenter that links a view to its network requests. attachView stores the view and builds
 * a do-nothing proxy of the view's MvpView interfaces. addSubscrebe collects subscriptions, and
 * detachView clears the view and unsubscribes all of them. Subclasses reach the view through
 * checkNone, which switches to the proxy once the view is detached.
 */
package com.mimedex.rylibrary.base;

import com.mimedex.rylibrary.api.ApiService;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view between attachView and detachView, and the requests started meanwhile; detachView
 * cancels them.
 */
public class RxPresenter<T extends MvpView> implements Presenter<T> {
    protected ApiService apiService;
    private T mView;
    private T mNoneView;
    /**
     * Once unsubscribed, a CompositeSubscription immediately unsubscribes anything added to it
     * later, so attachView replaces it.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public RxPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    protected void addSubscrebe(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(T view) {
        mView = view;
        // Built on each attach from the current view's class, and kept after detach for checkNone
        // to use.
        mNoneView = (T) noneView(view);
        if (mCompositeSubscription.isUnsubscribed()) mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        mView = null;
        mCompositeSubscription.unsubscribe();
    }

    /**
     * The attached view. Once detached (a screen that closed while a request ran), a view of the
     * same interfaces that ignores every call, so late results go nowhere.
     */
    protected T checkNone() {
        if (mView != null) return mView;
        // Reached only when attachView has never been called.
        if (mNoneView == null) throw new IllegalStateException(getClass().getSimpleName() + ": no view attached");
        return mNoneView;
    }

    private static Object noneView(Object view) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            // Walks up the class chain and keeps each directly implemented interface that extends
            // MvpView; the set drops duplicates and keeps their order.
            for (Class<?> i : c.getInterfaces()) if (MvpView.class.isAssignableFrom(i)) interfaces.add(i);
        }
        return Proxy.newProxyInstance(view.getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                Class<?> type = method.getReturnType();
                // A primitive return gets its zero value (false for boolean, 0 for int), read from
                // a new one-element array; void and object returns get null.
                return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
            }
        });
    }
}
