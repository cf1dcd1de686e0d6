/*
 * Turns a list of requisite entities into one shareable plain-text message of "label : value"
 * lines. The public buildText walks the list in order and picks a per-type formatter for inner,
 * company-account and bank entities. It adds section headers and dividers between entries. All
 * labels come from the ResourceProvider, so the output follows the current string resources.
 * Entries of any other RequisiteEntity type add nothing.
 */
package ua.renlalix.cb.ui.requisites;

import app.core.IbanFormatter;

import app.config.SessionData;

import java.util.List;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.RequisiteAccountEntity;
import ua.renlalix.cb.core.entity.RequisiteBankEntity;
import ua.renlalix.cb.core.entity.RequisiteEntity;
import ua.renlalix.cb.core.entity.RequisiteInnerEntity;

public class RequisitesTextBuilder {

    /**
     * Source of every label string placed in the message.
     */
    private final ResourceProvider resources;
    private final SessionData sessionData;

    public RequisitesTextBuilder(ResourceProvider resources, SessionData sessionData) {
        this.resources = resources;
        this.sessionData = sessionData;
    }

    /**
     * Builds five lines in a fixed order: company name, IBAN code, bank name, bank code and
     * company address. It puts no newline after the last line, so the caller decides what follows.
     */
    private String buildCompanyText(RequisiteAccountEntity accountEntity) {
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getString(R.string.requisite_company_name_title))
                .append(" : ")
                .append(accountEntity.getCompanyName())
                .append("\n")
                .append(resources.getString(R.string.requisite_iban_code_title))
                .append(" : ")
                .append(accountEntity.getAccountNubmer())
                .append("\n")
                .append(resources.getString(R.string.requisite_bank_name_title))
                .append(" : ")
                .append(accountEntity.getBankName())
                .append("\n")
                .append(resources.getString(R.string.requisite_bank_code_title))
                .append(" : ")
                .append(accountEntity.getBankSwiftCode())
                .append("\n")
                .append(resources.getString(R.string.requisite_company_address_title))
                .append(" : ")
                .append(accountEntity.getCompannyAddress());
        return sb.toString();
    }

    /**
     * Always writes the account number, SWIFT code and correspondent-bank lines, then appends
     * optional blocks according to the two flags on the entity.
     */
    private String buildBankText(RequisiteBankEntity bankEntity) {
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getString(R.string.requisite_account_number_title))
                .append(" : ")
                .append(bankEntity.getAccountNumber())
                .append("\n")
                .append(resources.getString(R.string.requisite_bank_swift_code_title))
                .append(" : ")
                .append(bankEntity.getSwiftAccountNumber())
                .append("\n")
                .append(resources.getString(R.string.requisite_correspondent_bank))
                .append(" : ")
                .append(bankEntity.getAddress());
        // The view model sets this flag when the currency is RUR or CZK, and here it adds three
        // intermediate-bank lines.
        if (bankEntity.isImmediateBankInfoNeedShow()) {
            sb.append("\n")
                    .append(resources.getString(R.string.requisite_bank_account_number_title))
                    .append(" : ")
                    .append(bankEntity.getAccountNumberInIntermediateBank())
                    .append("\n")
                    .append(resources.getString(R.string.requisite_bank_correspondent_account_number_title))
                    .append(" : ")
                    .append(bankEntity.getIntermediateBank())
                    .append("\n")
                    .append(resources.getString(R.string.requisite_intermediate_bank_swift_title))
                    .append(" : ")
                    .append(bankEntity.getSwiftAccountNumberInIntermediateBank());
        }
        // The view model sets this flag only for RUR, so a RUR entity gets both optional blocks
        // and a CZK entity gets only the first.
        if (bankEntity.isImmediateBankAccountNeedShow()) {
            sb.append("\n")
                    .append(resources.getString(R.string.requisite_intermediate_bank_account_title))
                    .append(" : ")
                    .append(bankEntity.getIntermediateBankAccountNumber());
        }
        return sb.toString();
    }

    /**
     * Uses ": " as its separator, unlike the " : " of the company and bank formatters.
     */
    private String buildInnerText(RequisiteInnerEntity requisite) {
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getString(R.string.requisites_name))
                .append(": ")
                .append(requisite.getName())
                .append("\n")
                .append(resources.getString(R.string.requisites_code))
                .append(": ")
                .append(requisite.getCode());
        // The same account number is printed in both branches, and only its label changes: the
        // IBAN label if IbanFormatter accepts it, and the plain account label otherwise.
        if (IbanFormatter.isValidIban(requisite.getAccountNumber())) {
            sb.append("\n")
                    .append(resources.getString(R.string.requisites_iban))
                    .append(": ")
                    .append(requisite.getAccountNumber());
        } else {
            sb.append("\n")
                    .append(resources.getString(R.string.requisites_account))
                    .append(": ")
                    .append(requisite.getAccountNumber());
        }
        sb.append("\n")
                .append(resources.getString(R.string.requisites_bank_name))
                .append(": ")
                .append(requisite.getBankName());
        return sb.toString();
    }

    /**
     * Output for [account, bankA, bankB] is the company header, a blank line, the company text,
     * then "\n\n" plus the banks header and bankA, then "\n\n" plus the divider and bankB. Inner
     * entries are appended with no separator before or after them.
     */
    public String buildText(List<RequisiteEntity> requisiteEntities) {
        StringBuilder messageBuilder = new StringBuilder();

        for (int i = 0; i < requisiteEntities.size(); i++) {
            RequisiteEntity requisiteEntity = requisiteEntities.get(i);

            if (requisiteEntity instanceof RequisiteInnerEntity) {
                RequisiteInnerEntity requisite = (RequisiteInnerEntity) requisiteEntity;
                messageBuilder.append(buildInnerText(requisite));
            } else if (requisiteEntity instanceof RequisiteAccountEntity) {
                RequisiteAccountEntity accountEntity = (RequisiteAccountEntity) requisiteEntity;
                messageBuilder.append(resources.getString(R.string.requisite_company_header))
                        .append("\n\n")
                        .append(buildCompanyText(accountEntity));
            } else if (requisiteEntity instanceof RequisiteBankEntity) {
                RequisiteBankEntity bankEntity = (RequisiteBankEntity) requisiteEntity;
                // Reads the previous element, so a bank entity is expected to have at least one
                // entry before it. The view model's list puts the account entity first. A bank
                // following another bank gets the divider, and the first bank in a run gets the
                // banks header.
                if (requisiteEntities.get(i - 1) instanceof RequisiteBankEntity) {
                    messageBuilder.append("\n\n")
                            .append(resources.getString(R.string.requisite_bank_divider_text))
                            .append("\n\n");
                } else {
                    messageBuilder.append("\n\n")
                            .append(resources.getString(R.string.requisite_banks_header))
                            .append("\n\n");
                }
                messageBuilder.append(buildBankText(bankEntity));
            }
        }

        return messageBuilder.toString();
    }
}
