/*
 * Reads the optional document and document type from the create fragment's arguments. An absent
 * key and a null value both become an empty Maybe.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import android.os.Bundle;

import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;

import app.util.Maybe;

public class ValviVelCreateModule {

  Maybe<ValviVelDocumentEntity> provideDocumentEntity(ValviVelCreateFragment fragment) {
    // requireArguments throws IllegalStateException when the fragment has no bundle; newInstance
    // always sets one.
    Bundle bundle = fragment.requireArguments();
    return bundle.containsKey(ValviVelCreateFragment.KEY_DOCUMENT)
        ? Maybe.ofNullable((ValviVelDocumentEntity) bundle.getSerializable(ValviVelCreateFragment.KEY_DOCUMENT))
        : Maybe.empty();
  }

  Maybe<ValviVelDocumentTypeEntity> provideDocumentTypeEntity(ValviVelCreateFragment fragment) {
    Bundle bundle = fragment.requireArguments();
    return bundle.containsKey(ValviVelCreateFragment.KEY_DOCUMENT_TYPE)
        ? Maybe.ofNullable((ValviVelDocumentTypeEntity) bundle.getSerializable(ValviVelCreateFragment.KEY_DOCUMENT_TYPE))
        : Maybe.empty();
  }
}
