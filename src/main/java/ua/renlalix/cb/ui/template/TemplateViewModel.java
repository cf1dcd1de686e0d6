/*
 * Backs the template details screen. It exposes the fields of one Template through the details top
 * and bottom interfaces. It forwards the archive, sign, edit and other actions to DetailsActions
 * with itself as the argument. It acts as the single-item source for a TemplatesActionViewModel.
 * Receiver details come from a PaymentReceiverViewModel built over the same template. Favorite
 * changes update the button first, then call TemplateManager, then commit or roll back on the
 * reply. For local templates, any upload error stored offline is published to getUploadError.
 */
package ua.renlalix.cb.ui.template;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.AmountFormatter;
import app.core.IbanFormatter;

import app.dialog.StringOptionalCallback;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import app.util.Maybe;

import data.repository.OfflineStorage;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import payments.TemplateManager;

import theme.ThemeManager;

import ua.renlalix.cb.domain.models.Comment;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.core.models.ActualPayerViewModel;
import ua.renlalix.cb.ui.core.models.DetailsActions;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;
import ua.renlalix.cb.ui.payment.PaymentReceiverViewModel;
import ua.renlalix.cb.ui.templates.TemplatesActionViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Template;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TemplateViewModel extends AppViewModel implements DetailsTopViewModel, DetailsBottomViewModel, TemplatesActionViewModel.TemplatesSource {
  /**
   * Starts at SUCCESS so an observer sees an idle state before any favorite request. Each request
   * moves it to RUNNING and then to SUCCESS or failed.
   */
  private final MutableLiveData<ViewState> favoriteNetworkState = new MutableLiveData<>(ViewState.SUCCESS);
  /**
   * Stays empty unless the template is local and offline storage holds an error for it.
   */
  private final MutableLiveData<String> uploadErrorLiveData = new MutableLiveData<>();
  private final ThemeManager themeManager;
  private final TemplatesActionViewModel actionVM;
  private final TemplateManager templatesStorage;
  private final ProfileAccountRouter rootRouter;
  private final StringOptionalCallback templateUpdateEventPipelines;
  private final PaymentReceiverViewModel receiverViewModel;
  private final Company company;
  private final Template template;

  public TemplateViewModel(
      ThemeManager themeManager,
      ResourceProvider resourceProvider,
      TemplateViewModelData templateViewModelData,
      Template template,
      TemplatesActionViewModel templatesActionViewModel,
      TemplateManager templatesStorage,
      ProfileAccountRouter rootRouter,
      StringOptionalCallback templateUpdateEventPipelines,
      OfflineStorage offlineStorage
  ) {
    this.themeManager = themeManager;
    this.actionVM = templatesActionViewModel;
    this.templatesStorage = templatesStorage;
    this.rootRouter = rootRouter;
    this.templateUpdateEventPipelines = templateUpdateEventPipelines;
    // The action view model gets this object as its source and refreshes before company and
    // template are assigned. Anything refresh reads back through this object therefore sees those
    // fields still null.
    actionVM.setSource(this);
    actionVM.refresh();
    this.company = templateViewModelData.getCompany();
    actionVM.setCompany(company);
    this.template = template;
    receiverViewModel = new PaymentReceiverViewModel(resourceProvider, template);
    // Only local templates query offline storage, by template ID, on the io scheduler. Results
    // arrive on the main thread.
    if (template.isLocal()) {
      // Local templates may carry an upload error from offline storage; errors of the lookup itself are ignored
      untilCleared(offlineStorage.getLastUploadError(template.getTemplateID())
          .filter(Maybe::isPresent)
          .map(Maybe::get)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(uploadErrorLiveData::postValue, e -> {}));
    }
  }

  @Override public String getStructCode() {
    return template.getStructCode();
  }

  @Override public String getStructCategory() {
    return template.getStructCategory();
  }

  @Override public String getStructType() {
    return template.getStructType();
  }

  public LiveData<ViewState> getFavoriteNetworkState() {
    return favoriteNetworkState;
  }

  public void addToFavorite() {
    // The button is hidden and RUNNING is posted before the request starts. This stops a second
    // tap, and both failure branches below put the button back.
    favoriteNetworkState.postValue(ViewState.RUNNING);
    actionVM.setAddToFavoriteVisible(false);
    untilCleared(templatesStorage.addTemplatesToFavorites(Collections.singletonList(template))
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          if (result.isSuccess()) {
            // The template is marked favorite only once the server reports success. The callback
            // then gets the template name, or an empty Maybe if the name is null.
            template.setFavoriteTemplate(true);
            templateUpdateEventPipelines.invoke(Maybe.ofNullable(template.getName()));
            favoriteNetworkState.postValue(ViewState.SUCCESS);
          } else {
            // A reported failure and a thrown error are handled the same way: the flag is reset,
            // the button returns, the message is shown and the state becomes failed.
            template.setFavoriteTemplate(false);
            actionVM.setAddToFavoriteVisible(true);
            rootRouter.showMessage(result.getError().getMessage());
            favoriteNetworkState.postValue(ViewState.failed(result.getError()));
          }
        }, e -> {
          template.setFavoriteTemplate(false);
          actionVM.setAddToFavoriteVisible(true);
          rootRouter.showMessage(e.getMessage());
          favoriteNetworkState.postValue(ViewState.failed(e));
        }));
  }

  public void removeFromFavorite() {
    // Mirrors addToFavorite with the values swapped: the add button is shown up front, and on
    // failure it is hidden again and the template is re-marked as favorite.
    favoriteNetworkState.postValue(ViewState.RUNNING);
    actionVM.setAddToFavoriteVisible(true);
    untilCleared(templatesStorage.removeTemplatesFromFavorites(Collections.singletonList(template))
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          if (result.isSuccess()) {
            template.setFavoriteTemplate(false);
            // Fires the same update callback as adding, so listeners learn that this template
            // changed, not which way.
            templateUpdateEventPipelines.invoke(Maybe.ofNullable(template.getName()));
            favoriteNetworkState.postValue(ViewState.SUCCESS);
          } else {
            template.setFavoriteTemplate(true);
            actionVM.setAddToFavoriteVisible(false);
            rootRouter.showMessage(result.getError().getMessage());
            favoriteNetworkState.postValue(ViewState.failed(result.getError()));
          }
        }, e -> {
          template.setFavoriteTemplate(true);
          actionVM.setAddToFavoriteVisible(false);
          rootRouter.showMessage(e.getMessage());
          favoriteNetworkState.postValue(ViewState.failed(e));
        }));
  }

  public TemplatesActionViewModel getActionVM() {
    return actionVM;
  }

  /**
   * Templates have no comment thread, so the list is always empty.
   */
  @Override public boolean hasComments() {
    return false;
  }

  @Override public List<Comment> getComments() {
    return Collections.emptyList();
  }

  /**
   * This action and the ones that follow are all decided by DetailsActions, which gets this view
   * model and so sees the template through the interfaces above.
   */
  @Override public ObservableBoolean isCanArchive() {
    return DetailsActions.isCanArchive(this);
  }

  @Override public void onClickArchive() {
    DetailsActions.onClickArchive(this);
  }

  @Override public ObservableBoolean isCanSign() {
    return DetailsActions.isCanSign(this);
  }

  @Override public void onClickSign() {
    DetailsActions.onClickSign(this);
  }

  @Override public ObservableBoolean isCanEdit() {
    return DetailsActions.isCanEdit(this);
  }

  @Override public void onClickEdit() {
    DetailsActions.onClickEdit(this);
  }

  @Override public ObservableBoolean isCanCopy() {
    return DetailsActions.isCanCopy(this);
  }

  @Override public void onClickCopy() {
    DetailsActions.onClickCopy(this);
  }

  @Override public ObservableBoolean isCanRetry() {
    return DetailsActions.isCanRetry(this);
  }

  @Override public void onClickRetry() {
    DetailsActions.onClickRetry(this);
  }

  @Override public ObservableBoolean isCanSendToSign() {
    return DetailsActions.isCanSendToSign(this);
  }

  @Override public void onClickSendToSign() {
    DetailsActions.onClickSendToSign(this);
  }

  @Override public ObservableBoolean isCanSend() {
    return DetailsActions.isCanSend(this);
  }

  @Override public void onClickSend() {
    DetailsActions.onClickSend(this);
  }

  @Override public ObservableBoolean isCanCancel() {
    return DetailsActions.isCanCancel(this);
  }

  @Override public void onClickCancel() {
    DetailsActions.onClickCancel(this);
  }

  @Override public ObservableBoolean isCanRemove() {
    return DetailsActions.isCanRemove(this);
  }

  @Override public void onClickRemove() {
    DetailsActions.onClickRemove(this);
  }

  @Override public void onClickInvoice() {
    DetailsActions.onClickInvoice(this);
  }

  /**
   * Invoices are never offered for a template; onClickInvoice still forwards if called.
   */
  @Override public boolean isAllowInvoice() {
    return false;
  }

  /**
   * Formats the payer account only when it passes the IBAN check; any other value is returned as
   * stored.
   */
  @Override public String getAccountTopNumber() {
    String accountNumber = template.getPayer_account();
    return IbanFormatter.isValidIban(accountNumber) ? IbanFormatter.formatIban(accountNumber) : accountNumber;
  }

  @Override public String getDestination() {
    return template.getPayment_destination();
  }

  @Override public String getDocumentNumber() {
    return template.getName();
  }

  @Override
  public ActualPayerViewModel getActualPayerViewModel() {
    return ActualPayerViewModel.EMPTY;
  }

  @Override public String getName() {
    return template.getPayment_naming();
  }

  /**
   * A null or empty recipient account falls back to the card number, which may itself be null. A
   * non-empty account that fails the IBAN check is returned unchanged.
   */
  @Override public String getAccountNumber() {
    String iban = template.getRecipient_account();
    String card = template.getRecipient_card();
    if (TextUtils.isEmpty(iban)) {
      return card;
    }
    return IbanFormatter.isValidIban(iban) ? IbanFormatter.formatIban(iban) : iban;
  }

  /**
   * A fixed label and a fixed green color, whatever the template's state.
   */
  @Override public String getSenderStatus() {
    return "status";
  }

  @Override public int getSenderStatusColor() {
    return Color.GREEN;
  }

  /**
   * These receiver fields come from the PaymentReceiverViewModel built in the constructor from
   * this template.
   */
  @Override public boolean isUsePassport() {
    return receiverViewModel.isUsePassport();
  }

  @Override public boolean isUseIdPassport() {
    return receiverViewModel.isUseIdPassport();
  }

  @Override public String getPassport() {
    return receiverViewModel.getPassport();
  }

  @Override public String getEDROPU() {
    return receiverViewModel.getEDROPU();
  }

  @Override public String getBankName() {
    return receiverViewModel.getBankName();
  }

  @Override public String getBankMFO() {
    // For a valid IBAN recipient the bank code is hidden by returning null. Other accounts get the
    // value from the receiver view model.
    if (IbanFormatter.isValidIban(template.getRecipient_account())) return null;
    return receiverViewModel.getBankMFO();
  }

  @Override public String getHeader() {
    return receiverViewModel.getHeader();
  }

  @Override public String getCompanyName() {
    // Returns an empty string instead of null when the bundle carried no company.
    return company != null ? company.getName() : "";
  }

  @Override public Company getCompany() {
    return company;
  }

  @Override public boolean isBudget() {
    return false;
  }

  @Override public String getDate() {
    return template.getUpdateDate();
  }

  /**
   * With update date d and template name 15, the result is "d №15". Either value, if null, appears
   * as the text null.
   */
  @Override public String getDateAndNumber() {
    return String.format("%s №%s", getDate(), getDocumentNumber());
  }

  @Override public String getSum() {
    // The amount string is parsed directly, so a null amount throws NullPointerException and
    // non-numeric text throws NumberFormatException.
    BigDecimal sum = new BigDecimal(template.getPayment_amount());
    // The %1s and %2s widths only pad short values. A one-character currency X prints as " X",
    // giving two spaces after the amount.
    return String.format("%1s %2s", AmountFormatter.format(sum), template.getPayment_ccy());
  }

  @Override public int getSumColor() {
    // Read from the current theme on each call, so a theme change shows up the next time the view
    // asks.
    return themeManager.getCurrentTheme().getAmountColor();
  }

  /**
   * Gives the action view model exactly this one template as its list.
   */
  @Override public List<Template> getItems() {
    return Collections.singletonList(template);
  }

  public LiveData<String> getUploadError() {
    return uploadErrorLiveData;
  }
}
