/*
 * Read-only description of an actual payer for display: name, bank name, account, INN and passport
 * fields, any of which may be null, plus two flags that choose between passport and ID-passport
 * data. EMPTY is a shared instance that callers can use where no payer exists instead of passing
 * null.
 */
package ua.renlalix.cb.ui.core.models;

import androidx.annotation.Nullable;

public interface ActualPayerViewModel {
    /**
     * Stateless, so this single instance can be shared by every caller.
     */
    ActualPayerViewModel EMPTY = new EmptyActualPayerViewModel();

    @Nullable
    String getName();

    @Nullable
    String getBankName();

    @Nullable
    String getAccount();

    @Nullable
    String getINN();

    @Nullable
    String getPassport();

    @Nullable
    String getPassportSerial();

    @Nullable
    String getPassportNumber();

    @Nullable
    String getIdPassport();

    boolean isUsePassport();

    boolean isUseIdPassport();

    /**
     * Every String getter returns null and both flags return false, so code that reads it sees no
     * payer data and neither passport form selected.
     */
    class EmptyActualPayerViewModel implements ActualPayerViewModel {

        @Nullable
        @Override
        public String getName() {
            return null;
        }

        @Nullable
        @Override
        public String getBankName() {
            return null;
        }

        @Nullable
        @Override
        public String getAccount() {
            return null;
        }

        @Nullable
        @Override
        public String getINN() {
            return null;
        }

        @Nullable
        @Override
        public String getPassport() {
            return null;
        }

        @Nullable
        @Override
        public String getPassportSerial() {
            return null;
        }

        @Nullable
        @Override
        public String getPassportNumber() {
            return null;
        }

        @Nullable
        @Override
        public String getIdPassport() {
            return null;
        }

        @Override
        public boolean isUsePassport() {
            return false;
        }

        @Override
        public boolean isUseIdPassport() {
            return false;
        }
    }
}
