/*
 * Only abstract getters with no defaults: each operation type code and each status has its own
 * method, and error texts are looked up by the given code, so an implementation must supply every
 * text.
 */
package app.labels;

/**
 * Texts of card operations: type names, statuses, comments and error messages.
 */
public interface CardOperationMessageSource {

    String cardOperationTypeGn();

    String cardOperationError(String errorCode);

    String inProcessingStatus();

    String typeLc();

    String typeAc();

    String statusError();

    String typeOc();

    String typeAb();

    String statusCompleted();

    String statusNew();

    String typeOs();

    String statusRejected();

    String typeAr();

    String typeUc();

    String typeRc();

    String typeBc();

    String typeLi();

    String typeUa();

    String commentForStatusCompleted();

    String typeCn();

    String typeCc();

    String typeUp();
}
