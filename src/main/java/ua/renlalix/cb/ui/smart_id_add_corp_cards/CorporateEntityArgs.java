/*
 * Reads the CorporateEntity stored under CorporateEntity.TAG in a sign dialog's arguments, and
 * yields null when that key is absent.
 */
package ua.renlalix.cb.ui.smart_id_add_corp_cards;

import app.sign.SignDocumentDialog;

import ua.renlalix.cb.core.entity.CorporateEntity;

public class CorporateEntityArgs {

    CorporateEntity readCorporateEntity(SignDocumentDialog fragment) {
        return (CorporateEntity) fragment.requireArguments().getSerializable(CorporateEntity.TAG);
    }

}
