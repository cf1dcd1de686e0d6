/*
 * Exposes four payment counts kept in a nested data object. That object is created together with
 * the counter, so until it is filled every getter returns 0.
 */
package ua.renlalix.cb.utils.rest.models;

public class PaymentsCounter {

    private Data data = new Data();

    public int getError() {
        return data.error;
    }

    public int getForSign() {
        return data.forYourSign;
    }

    public int getInWork() {
        return data.inWork;
    }

    public int getSaved() {
        return data.saved;
    }

    private class Data {
        private int error;
        private int forYourSign;
        private int inWork;
        private int saved;
    }
}
