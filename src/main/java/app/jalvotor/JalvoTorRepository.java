/*
 * Serves company menu actions and review settings from the marketplace API as RxJava Singles. Each
 * method builds its JalvoTorApi request, passes it with the company id to session.switchSession,
 * maps the reply, then applies scheduler.errorTransformer with true for the menu calls and false
 * for the rating calls. Replies become entities through the injected mappers, while writes report
 * only whether the HTTP status was successful.
 */
package app.jalvotor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rest.errors.SessionErrorHandler;

import retrofit2.Response;

import ua.renlalix.cb.core.entity.CompanyActionEntity;
import ua.renlalix.cb.core.entity.ReviewEntity;
import ua.renlalix.cb.data.network.mappers.CompanyActionMapper;
import ua.renlalix.cb.data.network.mappers.ReviewMapper;
import ua.renlalix.cb.data.network.mappers.ReviewTypeMapper;
import ua.renlalix.cb.data.network.response.JalvoTorResponse;

import io.reactivex.Single;

import app.auth.MarketplaceAuthTask;

import domain.CompanyActionsDataSource;

public class JalvoTorRepository implements CompanyActionsDataSource {

  private final MarketplaceAuthTask session;
  private final JalvoTorApi api;
  private final SessionErrorHandler scheduler;
  private final CompanyActionMapper actionMapper;
  private final ReviewMapper reviewMapper;
  private final ReviewTypeMapper ratingTypeMapper;

  public JalvoTorRepository(MarketplaceAuthTask session, JalvoTorApi api, SessionErrorHandler scheduler,
                                  CompanyActionMapper actionMapper, ReviewMapper reviewMapper, ReviewTypeMapper ratingTypeMapper) {
    this.session = session;
    this.api = api;
    this.scheduler = scheduler;
    this.actionMapper = actionMapper;
    this.reviewMapper = reviewMapper;
    this.ratingTypeMapper = ratingTypeMapper;
  }

  @Override
  public Single<List<CompanyActionEntity>> getActions(String companyId) {
    return session.switchSession(api.getMenu(), companyId)
      .map(this::mapActions)
      .compose(scheduler.errorTransformer(true));
  }

  @Override
  public Single<Boolean> setActions(String companyId, List<CompanyActionEntity> actions) {
    // Entities are reverse-mapped into wire actions and wrapped in a fresh JalvoTorResponse, which
    // becomes the POST body.
    List<JalvoTorResponse.Action> mappedActions = actionMapper.reverseMapList(actions);

    JalvoTorResponse response = new JalvoTorResponse();
    response.setActions(mappedActions);
    return session.switchSession(api.setMenu(response), companyId)
      .map(JalvoTorRepository::mapMenuResult)
      .compose(scheduler.errorTransformer(true));
  }

  @Override
  public Single<ReviewEntity> getReview(String bussinesId) {
    return session.switchSession(api.getRating(), bussinesId)
      .map(reviewMapper::map)
      .compose(scheduler.errorTransformer(false));
  }

  @Override
  public Single<Boolean> addReview(String bussnesId, ReviewEntity rating) {
    // The body is a plain map with two keys: enabled, taken from the entity, and rating, holding
    // the type reverse-mapped to its wire string.
    String ratingType = ratingTypeMapper.reverseMap(rating.getType());

    Map<String, Object> map = new HashMap<>();
    map.put("enabled", rating.isEnabled());
    map.put("rating", ratingType);

    return session.switchSession(api.addRating(map), bussnesId)
      .map(JalvoTorRepository::mapRatingResult)
      .compose(scheduler.errorTransformer(false));
  }

  /**
   * A null action list becomes an empty list; otherwise the mapped list is sorted ascending by
   * getOrder, so orders 3, 1, 2 come out as 1, 2, 3, and equal orders keep the mapper's order
   * because Collections.sort is stable.
   */
  private List<CompanyActionEntity> mapActions(JalvoTorResponse response) throws Exception {

    if (response.getActions() != null) {
      List<CompanyActionEntity> mapped = actionMapper.mapList(response.getActions());

      Collections.sort(mapped, (o1, o2) ->
        Integer.compare(o1.getOrder(), o2.getOrder()));

      return mapped;
    }

    return new ArrayList<CompanyActionEntity>();
  }

  /**
   * A response counts as success only when its HTTP status is successful; the body is ignored.
   */
  private static Boolean mapMenuResult(Response response) throws Exception {
    return response.isSuccessful();
  }

  /**
   * Same rule as mapMenuResult, kept separate for the rating write.
   */
  private static Boolean mapRatingResult(Response response) throws Exception {
    return response.isSuccessful();
  }
}
