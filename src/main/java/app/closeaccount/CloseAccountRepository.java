/*
 * Sends a document request for a company and turns the reply into a success flag. signDocument
 * builds the send Single first and hands it to AmmAuth.authorize. It then maps the response status
 * to a Boolean and applies the converter's error transformer to the whole chain.
 */
package app.closeaccount;

import app.auth.AmmAuth;
import rest.errors.NetworkErrorConverter;
import ua.renlalix.cb.data.network.request.SendCloseAccountDocRequest;
import ua.renlalix.cb.data.network.response.ElectronicDocumentOperationResponse;
import io.reactivex.Single;
import clients.CloseAccountClient;

public class CloseAccountRepository implements CloseAccountClient {

  private final AmmAuth client;

  private final CloseAccountApi api;

  private final NetworkErrorConverter scheduler;

  /**
   * True only when the status equals "success" ignoring case, so "SUCCESS" gives true and a null
   * status gives false.
   */
  private Boolean isSuccess(final ElectronicDocumentOperationResponse response) {
    return "success".equalsIgnoreCase(response.getStatus());
  }

  public CloseAccountRepository(
    final AmmAuth client,
    final CloseAccountApi api,
    final NetworkErrorConverter scheduler
  ) {
    this.client = client;
    this.api = api;
    this.scheduler = scheduler;
  }

  @Override
  public Single<Boolean> signDocument(long cloudId, String company, String type) {
    return client.authorize(
        api.sendCloseAccountFile(
            company, new SendCloseAccountDocRequest(cloudId, type)
        )
      )
      .map(this::isSuccess)
      .compose(scheduler.defaultErrorTransformer());
  }

}
