/*
 * Turns a document filter choice into its lowercase string code, such as INCOMING to "inbox"; the
 * reverse direction is not supported.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.ElectronicDocumentsFilterEntity;

import app.util.Converter;

public class ElectronicDocumentsFilterMapper
  extends Converter<ElectronicDocumentsFilterEntity, String> {
  @Override public String map(ElectronicDocumentsFilterEntity electronicDocumentsFilterEntity) {
    // A null filter is rejected here, since switching on it would throw NullPointerException.
    if (electronicDocumentsFilterEntity == null) {
      throw new IllegalArgumentException("value must be not null");
    }

    switch (electronicDocumentsFilterEntity) {
      case IN_WORK:
        return "in-process";

      case INCOMING:
        return "inbox";

      case OUTGOING:
        return "outbox";

      case ALL:
        return "all";

      case TO_PAY:
        return "to-pay";

      // Any constant not listed above is rejected with its name in the message.
      default:
        throw new IllegalArgumentException(
          "unknown pass for filter" + electronicDocumentsFilterEntity.name());
    }
  }

  @Override
  public ElectronicDocumentsFilterEntity reverseMap(String electronicDocumentsFilterEntity) {
    throw new UnsupportedOperationException("reverseMap unsupported");
  }
}
