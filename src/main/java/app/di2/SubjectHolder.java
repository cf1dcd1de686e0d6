package app.di2;

import tc.b_2;
import ub.k_2;

/**
 * Holds a single integer subject. Callers observe it through the derived stream and feed it
 * through push.
 */
public class SubjectHolder {

    private b_2<Integer> subject = b_2.q1();

    /**
     * Hands out the derived stream rather than the subject itself.
     */
    public k_2<Integer> observe() {
        return subject.i0();
    }

    public void push(int data) {
        subject.n(data);
    }

}
