/*
 * Supplies an Rx transformer that runs the source on the io scheduler and delivers its items on
 * the Android main thread.
 */
package com.mimedex.rylibrary.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtil {
    /** Work on the io pool, results on the main thread. */
    public static <T> Observable.Transformer<T, T> normalSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn picks where the source runs, and observeOn picks where subscribers
                // receive items.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
