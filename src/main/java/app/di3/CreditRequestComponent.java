/*
 * Declares twenty getters for label, string and resource providers, each returning its own type.
 * There are no other members, and AppComponent inherits all of them.
 */
package app.di3;

import app.labels.AmountLabels;
import app.labels.ButtonHandler;
import app.labels.ConfigLabels;
import app.labels.CreditDetailsLabels;
import app.labels.CreditLimitStrings;
import app.labels.CardOperationMessageSource;
import app.labels.CreditOrderLabels;
import app.labels.ServerMessageSource;
import app.labels.LabelProvider;
import app.labels.DepositLabels;
import app.labels.FuelLabels;
import app.labels.ProfileLabels;
import app.labels.RateLabels;
import app.labels.SmartIdResources;
import app.labels.StringMapper;
import app.labels.StringMapper2;
import app.labels.StringResolver;
import app.labels.StringTransform;
import app.labels.TextLabels;
import ua.renlalix.cb.core.resources.CreditRequestsResources;

/**
 * Label and resource providers for credit request screens.
 */
public interface CreditRequestComponent {

  CreditLimitStrings getCreditLimitStrings();

  ConfigLabels getConfigLabels();

  ProfileLabels getProfileLabels();

  DepositLabels getDepositLabels();

  FuelLabels getFuelLabels();

  RateLabels getRateLabels();

  CreditDetailsLabels getCreditDetailsLabels();

  /**
   * CreditRequestsResources is the only getter typed from the core resources package; all the
   * others come from app.labels.
   */
  CreditRequestsResources getCreditRequestsResources();

  CreditOrderLabels getCreditOrderLabels();

  /**
   * StringMapper and StringMapper2 are distinct types, so each needs its own binding and callers
   * must ask for the exact one.
   */
  StringMapper getStringMapper();

  CardOperationMessageSource getCardOperationMessageSource();

  StringMapper2 getStringMapper2();

  ServerMessageSource getServerMessageSource();

  SmartIdResources getSmartIdResources();

  TextLabels getTextLabels();

  StringTransform getStringTransform();

  LabelProvider getLabelProvider();

  ButtonHandler getButtonHandler();

  AmountLabels getAmountLabels();

  StringResolver getStringResolver();
}
