/*
 * Implements SmartIdHelper for QR handling and key naming. extractQrJson cuts the JSON object out
 * of raw QR text, and parseQrData hands the text to the injected converter. buildKeyAlias builds a
 * dot-separated key alias from the key type, a user identifier, a company identifier and the
 * company id. The user and company identifiers are the INN or EDRPOU, or a passport string built
 * by formatPassport, with formatPassportParts as a fallback. When a passport is required but
 * cannot be built, the method throws SmartIdRuntimeException with a localized message taken from
 * the context.
 */
package app.smartid;

import errors.SmartIdRuntimeException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.context.AppContextProvider;

import app.util2.StringUtils;

import smartid.SmartIdQrConverter;

import smartid.SmartIdHelper;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.DocumentInfoEntity;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;
import ua.renlalix.cb.core.entity.UserEntity;

public class SmartIdQrProcessor implements SmartIdHelper {
  private final SmartIdQrConverter qrMapper;
  private final AppContextProvider context;

  public SmartIdQrProcessor(AppContextProvider context, SmartIdQrConverter mapper) {
    this.context = context;
    this.qrMapper = mapper;
  }

  @Override
  public String extractQrJson(String raw) {
    // The pattern is greedy and "." does not cross line breaks. It spans from the first "{" to the
    // last "}" on a line, so "x{"a":1}y{"b":2}" yields "{"a":1}y{"b":2}".
    Pattern pattern = Pattern.compile("\\{.*\\}");
    Matcher matcher = pattern.matcher(raw);
    if(matcher.find()){
      return matcher.group(0);
    }
    // Text with no "{...}" span yields null rather than an empty string.
    return null;
  }

  @Override
  public SmartIdQrDataEntity parseQrData(String raw) {
    return qrMapper.map(raw);
  }

  @Override
  public String buildKeyAlias(CompanyEntity company, UserEntity user, KeyType keyType) {
    StringBuilder alias = new StringBuilder();
    alias.append("1").append('.');

    if(keyType == KeyType.SMART_ID){
      alias.append("0");
    }
    else{
      alias.append("1");
    }

    alias.append('.');
    String inn = user.getInn();

    // Ukrainian (or unknown country) believers are identified by passport instead of INN
    if((user.getCountry() == null || "ua".equalsIgnoreCase(user.getCountry())) && user.isBeliever()) {
      String passport = formatPassport(user.getDocumentInfo());

      if(passport == null) {
        passport = formatPassportParts(user.getIdPassport(), user.getPassportSerial(), user.getPassportNumber());
      }

      if(passport == null) {
        throw new SmartIdRuntimeException(context.getContext().getString(ResourceIds.no_passport_error_message));
      }
      alias.append(passport);
    }
    else if(!"ua".equalsIgnoreCase(user.getCountry()) && (inn == null || inn.isEmpty() || inn.equalsIgnoreCase("null"))) {
      String passport = formatPassport(user.getDocumentInfo());

      if(passport == null) {
        throw new SmartIdRuntimeException(context.getContext().getString(ResourceIds.no_passport_error_message));
      }
      alias.append(passport);
    }
    else {
      alias.append(user.getInn());
    }
    alias.append('.');

    // Only a religious FOP company is identified by passport, using the same two-step lookup as
    // for users; every other company uses its EDRPOU.
    if (company.getType() == CompanyEntity.Type.FOP) {
      if(company.isReligious()){
        String passport = formatPassport(company.getDocumentInfo());
        
        if(passport == null) {
          passport = formatPassportParts(company.getIdPassport(), company.getPassportSerial(), company.getPassportNumber());
        }

        if(passport == null) {
          throw new SmartIdRuntimeException(context.getContext().getString(ResourceIds.no_passport_error_message));
        }
        alias.append(passport);
      }
      else {
        alias.append(company.getEdrpou());
      }
    } else {
      alias.append(company.getEdrpou());
    }
    alias.append('.').append(company.getId());
    return alias.toString();
  }

  /**
   * A series or number that is null, empty or the text "null" counts as missing. A number alone is
   * returned as is. A series with a number is joined as series then number, with the series
   * transliterated only if it contains Cyrillic. A series alone, no number or no document gives
   * null.
   */
  private String formatPassport(DocumentInfoEntity passport){
    StringBuilder value = new StringBuilder();
    if (passport != null) {
      boolean isPassport = false;
      boolean isId = false;
      String series = passport.getSeries();
      String passportNumber = passport.getNumber();

      if (series != null && !series.isEmpty() && !series.equalsIgnoreCase("null")) {
        isPassport = true;
      }
      if (passportNumber != null && !passportNumber.isEmpty() && !passportNumber.equalsIgnoreCase("null")) {
        isId = true;
      }
      if (!isPassport && isId) {
        value.append(passportNumber);
      }
      else if (isPassport && isId) {
        if (StringUtils.containsCyrillic(series)) {
          value.append(StringUtils.transliterateUkrainian(series));
        } else {
          value.append(series);
        }
        value.append(passportNumber);
      }
      else{
        return null;
      }
    }
    else{
      return null;
    }

    return value.toString();
  }

  /**
   * A non-empty id wins outright. Otherwise both serial and number must be present, and the serial
   * is always transliterated, with no Cyrillic check as in formatPassport. If neither case holds,
   * the result is null.
   */
  private String formatPassportParts(String id, String serial, String number){
    StringBuilder value = new StringBuilder();

    if (!StringUtils.isNullOrEmpty(id)) {
      value.append(id);
    }
    else{
      if (!StringUtils.isNullOrEmpty(serial) && !StringUtils.isNullOrEmpty(number)) {
        value.append(StringUtils.transliterateUkrainian(serial)).append(number);
      }
      else{
        return null;
      }
    }

    return value.toString();
  }

}
