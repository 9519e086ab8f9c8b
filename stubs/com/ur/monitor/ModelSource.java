// Stand-in for the host program that loads this module; see the README.
package com.ur.monitor;

import com.ur.lang.react.Recipe;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import javax.inject.Provider;

/**
 * Stand-in for the host program: streams models to every recipe it provides. A new subscriber
 * first receives the latest model.
 */
public abstract class ModelSource<T extends StreamedModel> implements Provider<Recipe<T>> {

    protected final Broadcaster<T> broadcaster = new Broadcaster<>();

    @Override
    public Recipe<T> get() {
        return new Recipe<>(broadcaster.subject);
    }

    public static final class Broadcaster<T> {
        private final Subject<T> subject = BehaviorSubject.<T>create().toSerialized();

        public void next(T model) {
            subject.onNext(model);
        }
    }
}
