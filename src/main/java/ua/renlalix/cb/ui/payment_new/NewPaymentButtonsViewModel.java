/*
 * Decides which main action the payment form's left button performs, supplies that button's label
 * and icon, and reports every button click as an Action on one stream. invalidateLeftAction posts
 * the chosen action into leftAction, and two MediatorLiveData sources map each posted action to
 * text and a drawable. Clicks push actions into a PublishSubject that observers read through
 * getActionObservable; the left button forwards whatever leftAction holds at that moment.
 */
package ua.renlalix.cb.ui.payment_new;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources.ResourceProvider;

import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.R;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;

public class NewPaymentButtonsViewModel extends AppViewModel {
    private final ResourceProvider resProvider;
    private final MutableLiveData<Action> leftAction = new MutableLiveData<>();
    private final PaymentFormState newPaymentData;
    private final Company company;
    /**
     * A hot stream: clicks made while nothing is subscribed are lost.
     */
    private final PublishSubject<Action> actionPublishSubject = PublishSubject.create();
    private final MediatorLiveData<String> leftActionText = new MediatorLiveData<>();
    private final MediatorLiveData<Drawable> leftActionIcon = new MediatorLiveData<>();


    public NewPaymentButtonsViewModel(ResourceProvider resProvider, PaymentFormState newPaymentData) {
        this.resProvider = resProvider;
        this.company = newPaymentData.getCompany();
        this.newPaymentData = newPaymentData;
        // Posts an initial action; postValue delivers it later on the main thread, so the
        // mediators added below still receive it once they are observed.
        invalidateLeftAction(false);

        // SAVE, and the template actions that have no case, leave the text as it was.
        leftActionText.addSource(leftAction, action -> {
            switch (action) {
                case SAVE:
                    break;
                case SIGN:
                    leftActionText.postValue(resProvider.getString(R.string.btn_sing_text));
                    break;
                case SEND_TO_SIGN:
                    leftActionText.postValue(resProvider.getString(R.string.send_for_sign));
                    break;
                case SEND:
                    leftActionText.postValue(resProvider.getString(R.string.send));
            }
        });
        leftActionIcon.addSource(leftAction, action -> {
            switch (action) {
                case SAVE:
                    break;
                case SIGN:
                    leftActionIcon.postValue(resProvider.getDrawable(R.drawable.ic_payments_on_sign));
                    break;
                case SEND_TO_SIGN:
                    leftActionIcon.postValue(resProvider.getDrawable(R.drawable.ic_send));
                    break;
                case SEND:
                    leftActionIcon.postValue(resProvider.getDrawable(R.drawable.ic_send));
            }
        });

    }

    public Observable<Action> getActionObservable() {
        // hide() stops callers from casting the stream back to the subject and emitting their own
        // actions.
        return actionPublishSubject.hide();
    }

    public MediatorLiveData<Drawable> getLeftActionIcon() {
        return leftActionIcon;
    }

    public LiveData<String> getLeftActionText() {
        return leftActionText;
    }

    /**
     * isEDS true always gives SEND. Otherwise the left action is SEND_TO_SIGN for the
     * trusted-not-notarized role with payment-viewing access, and SIGN in every other case.
     */
    public void invalidateLeftAction(boolean isEDS) {
        if (isEDS) {
            leftAction.postValue(Action.SEND);
        } else {
            if ((company.getSignScheme().getRole() == Role.TRUSTED_NOT_NOTARIZED) && company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT)) {
                leftAction.postValue(Action.SEND_TO_SIGN);
            } else {
                leftAction.postValue(Action.SIGN);
            }
        }
    }

    public boolean isCanSendToSign(){
        //role trusted hide
        return (company.getSignScheme().getRole() == Role.TRUSTED_NOT_NOTARIZED) && company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT);
    }

    public boolean isCanSign(){
        return true;
    }

    public boolean isTemplate() {
        // True only in template mode with a template marked for create or for edit.
        return newPaymentData.isTemplateMode() && (newPaymentData.getTemplate().isForCreate() || newPaymentData.getTemplate().isForEdit());
    }

    public boolean isEditTemplate() {
        return newPaymentData.isTemplateMode() && (newPaymentData.getTemplate().isForEdit());
    }

    public void onClickSave() {
        actionPublishSubject.onNext(Action.SAVE);
    }

    public void onClickEditTemplate() {
        actionPublishSubject.onNext(Action.EDIT_TEMPLATE);
    }

    public void onClickCreateTemplate() {
        actionPublishSubject.onNext(Action.CREATE_TEMPLATE);
    }

    public void onLeftAction() {
        // Null until the first posted action reaches the main thread, so a click before then emits
        // nothing.
        Action action = leftAction.getValue();
        if (action != null) {
            actionPublishSubject.onNext(action);
        }
    }

    public enum Action {
        SIGN,
        SAVE,
        EDIT_TEMPLATE,
        CREATE_TEMPLATE,
        SEND_TO_SIGN,
        SEND
    }
}
