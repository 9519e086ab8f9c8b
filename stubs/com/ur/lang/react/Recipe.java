// Stand-in for the host program that loads this module; see the README.
package com.ur.lang.react;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the host program: a stream of models, over an RxJava Observable.
 */
public class Recipe<T> {

    private final Observable<T> observable;

    public Recipe(Observable<T> observable) {
        this.observable = observable;
    }

    public void subscribe(Consumer<T> consumer) {
        observable.subscribe(consumer::accept);
    }

    /**
     * Delivers the models on the Swing event thread.
     */
    public Recipe<T> executeOnUIThread() {
        return new Recipe<>(observable.observeOn(Schedulers.from(SwingUtilities::invokeLater)));
    }

    public Recipe<T> distinctUntilChanged() {
        return new Recipe<>(observable.distinctUntilChanged());
    }
}
