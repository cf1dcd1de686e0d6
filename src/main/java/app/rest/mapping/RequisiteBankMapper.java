/*
 * One-way mapping that builds a RequisiteBankEntity from seven BankCorrespondent getters. The
 * reverse direction throws IllegalStateException, not UnsupportedOperationException.
 */
package app.rest.mapping;

import app.util.Converter;

import java.util.List;

import ua.renlalix.cb.core.entity.RequisiteBankEntity;
import ua.renlalix.cb.utils.rest.models.BankCorrespondent;

public class RequisiteBankMapper extends Converter<BankCorrespondent, RequisiteBankEntity> {
    @Override
    public RequisiteBankEntity map(BankCorrespondent farBank) {
        // The arguments are positional, so their order here decides which constructor parameter
        // receives each getter's value.
        return new RequisiteBankEntity(farBank.getAcc(), farBank.getSwift(), farBank.getAddress(),
                farBank.getBankInBank(), farBank.getIntermidBank(), farBank.getCoupleOfShit(), farBank.getIntermedBankAccNum());
    }

    @Override
    public BankCorrespondent reverseMap(RequisiteBankEntity targetObject) {
        throw new IllegalStateException("unsupported map direction");
    }

    /**
     * Only delegates to the Converter implementation. SwiftRequisitesMapper uses it to map each
     * currency's list.
     */
    @Override
    public List<RequisiteBankEntity> mapList(List<BankCorrespondent> bankCorrespondentList) throws Exception {
        return super.mapList(bankCorrespondentList);
    }
}
