/*
 * Builds every header string for the card payment screen once, in the constructor, and keeps them
 * in a TopViewModel alongside the entity. The status label and colour go through mappers, the
 * colour in two steps: statusColorMapper maps the entity's status colour, and
 * resourceProvider.getColor turns that into the stored colour value. The creation date is
 * formatted as dd.MM.yyyy HH:mm in the device's default locale.
 */
package ua.renlalix.cb.ui.corp_cards.card_payment;

import app.color.StatusColorMapper;

import java.text.SimpleDateFormat;
import java.util.Locale;

import logging.Logger;

import app.resources.ResourceProvider;

import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.data.network.mappers.CardPaymentOperationMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentStateLabelMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentWriteOffNameMapper;
import ua.renlalix.cb.presentation.core.AppViewModel;

class CardPaymentViewModel extends AppViewModel {

    private final TopViewModel topViewModel;
    private final CardPaymentOperationEntity entity;

    public CardPaymentViewModel(CardPaymentOperationEntity entity,
                                ResourceProvider resourceProvider,
                                CardPaymentStateLabelMapper cardPaymentStatusNameMapper,
                                StatusColorMapper statusColorMapper,
                                CardPaymentOperationMapper cardPaymentAmountMapper,
                                CardPaymentWriteOffNameMapper cardPaymentWriteOffNameMapper) {
        this.entity = entity;

        String senderStatus = cardPaymentStatusNameMapper.map(entity.getState());
        int senderStatusColor = resourceProvider.getColor(statusColorMapper.map(entity.getStatusColor()));

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
        String date;
        // Any exception while formatting is logged and the date is shown as "-", so the view model
        // is still created.
        try {
            date = dateFormat.format(entity.getCreateDate());
        } catch (Exception e) {
            date = "-";
            Logger.logError(e);
        }

        String sum = cardPaymentAmountMapper.map(entity);
        String writeOffName = cardPaymentWriteOffNameMapper.map(entity);
        String destination = entity.getDetails();
        // The fourth argument, the write-off number, is passed as null, so getAccountTopNumber
        // returns null; the fragment shows the number from the entity itself.
        topViewModel = new TopViewModel(writeOffName, senderStatus, senderStatusColor, null, sum, destination, date);

    }

    public CardPaymentOperationEntity getEntity() {
        return entity;
    }

    public TopViewModel getTopViewModel() {
        return topViewModel;
    }
}
