/*
 * Read-only contract for the lower part of a document's details: counterparty name, account, bank
 * name and MFO, EDROPU, a budget flag with struct code, type and category, comments, and passport
 * data. hasComments gives a boolean test without fetching the list.
 */
package ua.renlalix.cb.ui.core.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ua.renlalix.cb.domain.models.Comment;

public interface DetailsBottomViewModel {
    @Nullable
    String getHeader();

    @Nullable
    String getName();

    @Nullable
    String getAccountNumber();

    @Nullable
    String getBankName();

    @Nullable
    String getBankMFO();

    @Nullable
    String getEDROPU();

    boolean isBudget();

    @Nullable
    String getStructCode();

    @Nullable
    String getStructType();

    @Nullable
    String getStructCategory();

    @Nullable
    @NonNull
    List<Comment> getComments();

    boolean hasComments();

    @Nullable
    String getPassport();

    boolean isUsePassport();

    boolean isUseIdPassport();
}
