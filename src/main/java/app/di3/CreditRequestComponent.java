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
 * Label and resource providers for credit request screens, reached through getters whose names
 * differ from their types.
 */
public interface CreditRequestComponent {

  CreditLimitStrings getCreditRequestClients();

  ConfigLabels getCreditRequestOffers();

  ProfileLabels getCreditRequestStatus();

  DepositLabels getCreditRequestBranches();

  FuelLabels getCreditRequestAgents();

  RateLabels getCreditRequestContacts();

  CreditDetailsLabels getCreditRequestApprovals();

  /**
   * This is the only getter here whose name matches its return type.
   */
  CreditRequestsResources getCreditRequestsResources();

  CreditOrderLabels getCreditRequestFees();

  StringMapper getCreditRequestSteps();

  CardOperationMessageSource getCreditRequestNotes();

  StringMapper2 getCreditRequestHistory();

  ServerMessageSource getCreditRequestRates();

  SmartIdResources getCreditRequestReports();

  TextLabels getCreditRequestSchedule();

  StringTransform getCreditRequestLimits();

  LabelProvider getCreditRequestForms();

  ButtonHandler getCreditRequestTerms();

  AmountLabels getCreditRequestDocs();

  StringResolver getCreditRequestScoring();
}
