/*
 * Builds the ordered list of action buttons for the payment form from the form's mode, the
 * company's permissions and the session. getActions branches first on whether the form edits a
 * template, then on the caller's send permission and the company's sign role, and reads every
 * label from the resource provider. The first button added is always PRIMARY and any later one
 * SECONDARY. A template form therefore yields one or two buttons, and a payment form always yields
 * exactly two.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import app.config.SessionData;

import java.util.ArrayList;
import java.util.List;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.utils.rest.models.Company;

public class PaymentActionsProvider {

    private final ResourceProvider resourceProvider;
    private final PaymentFormState formState;
    private final Company company;
    private final SessionData sessionData;

    public PaymentActionsProvider(ResourceProvider resourceProvider,
                                  PaymentFormState formState,
                                  SessionData sessionData) {
        this.resourceProvider = resourceProvider;
        // The company is taken from the form state once, at construction, and every permission
        // check below reads it.
        this.company = formState.getCompany();
        this.formState = formState;
        this.sessionData = sessionData;
    }

    /**
     * isSendAllowed is decided by the caller; it only matters outside template mode, where it
     * chooses SEND over the sign actions.
     */
    public List<ActionButton> getActions(boolean isSendAllowed) {
        List<ActionButton> actions = new ArrayList<>();

        if (formState.isTemplate()) {
            if (formState.getTemplate().isForEdit()) {
                actions.add(new ActionButton(
                                ActionButton.ActionType.EDIT_TEMPLATE,
                                ActionButton.ButtonStyle.PRIMARY,
                                resourceProvider.getString(R.string.edit_template)
                            )
                );

                // The combined action that also creates a payment needs the payment creation
                // permission and an unrestricted session; otherwise the edit button stands alone.
                if (company.isAccessAllow_179(AccessAttr.CREATION_PAYMENT) && !sessionData.isRestrictedMode()) {
                    actions.add(new ActionButton(
                                    ActionButton.ActionType.EDIT_TEMPLATE_AND_CREATE_PAYMENT,
                                    ActionButton.ButtonStyle.SECONDARY,
                                    resourceProvider.getString(R.string.edit_template_and_create_payment)
                                )
                    );
                }
            } else {
                actions.add(new ActionButton(
                                ActionButton.ActionType.CREATE_TEMPLATE,
                                ActionButton.ButtonStyle.PRIMARY,
                                resourceProvider.getString(R.string.create_template)
                            )
                );

                // Same gate as in the edit branch: creation permission plus an unrestricted
                // session, or the create button stands alone.
                if (company.isAccessAllow_179(AccessAttr.CREATION_PAYMENT) && !sessionData.isRestrictedMode()) {
                    actions.add(new ActionButton(
                                    ActionButton.ActionType.CREATE_TEMPLATE_AND_PAYMENT,
                                    ActionButton.ButtonStyle.SECONDARY,
                                    resourceProvider.getString(R.string.create_template_and_payment)
                                )
                    );
                }
            }
        } else {
            if (isSendAllowed) {
                actions.add(new ActionButton(
                                ActionButton.ActionType.SEND,
                                ActionButton.ButtonStyle.PRIMARY,
                                resourceProvider.getString(R.string.send)
                            )
                );
            } else {
                // Without send rights, a company whose sign scheme role is TRUSTED_NOT_NOTARIZED
                // and that may view payments gets SEND_FOR_SIGN; any other role, or a missing view
                // right, falls through to SIGN.
                if (company.getSignScheme().getRole() == Role.TRUSTED_NOT_NOTARIZED &&
                        company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT)) {
                    actions.add(new ActionButton(
                                    ActionButton.ActionType.SEND_FOR_SIGN,
                                    ActionButton.ButtonStyle.PRIMARY,
                                    resourceProvider.getString(R.string.send_for_sign)
                                )
                    );
                } else {
                    actions.add(new ActionButton(
                                    ActionButton.ActionType.SIGN,
                                    ActionButton.ButtonStyle.PRIMARY,
                                    resourceProvider.getString(R.string.btn_sing_text)
                                )
                    );
                }
            }

            // SAVE is added after whichever primary action was chosen, so in a payment form it is
            // always the second and last button.
            actions.add(new ActionButton(
                            ActionButton.ActionType.SAVE,
                            ActionButton.ButtonStyle.SECONDARY,
                            resourceProvider.getString(R.string.save)
                        )
            );
        }

        return actions;
    }
}
