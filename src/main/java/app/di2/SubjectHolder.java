/*
 * Relays pushed integers to current subscribers; hide() keeps observers from pushing into the
 * subject themselves.
 */
package app.di2;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SubjectHolder {

    private PublishSubject<Integer> subject = PublishSubject.create();

    public Observable<Integer> observe() {
        return subject.hide();
    }

    public void push(int data) {
        subject.onNext(data);
    }

}
