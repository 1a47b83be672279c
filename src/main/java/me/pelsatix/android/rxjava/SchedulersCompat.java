/*
 * Gives RxJava chains one reusable threading step, applied with Observable.compose.
 */
package me.pelsatix.android.rxjava;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SchedulersCompat {

    private SchedulersCompat() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        // Each call builds a new transformer that holds no state, so one can be made per chain for
        // any element type T.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
