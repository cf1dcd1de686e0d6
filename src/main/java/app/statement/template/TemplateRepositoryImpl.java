/*
 * Loads statement templates from a bundled JSON asset through a Gson instance with a custom
 * TemplateField deserializer. At construction, it derives a document number from the company. The
 * deserializer then records each field's starting value and overwrites CRF values with that
 * number. Loading runs on the IO scheduler, and any error becomes an empty list instead of an
 * error event.
 */
package app.statement.template;

import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import app.labels.RateLabels;

import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.DocInfo;
import ua.renlalix.cb.utils.rest.models.Passport;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TemplateRepositoryImpl implements TemplateRepository {

    private final RateLabels assetSource;
    private final Observable<List<Template>> templates;
    private final Gson gson;
    private final String documentNumber;

    public TemplateRepositoryImpl(RateLabels assetSource, Company company) {
        this.assetSource = assetSource;
        // Computed before the Gson setup because deserializeField copies this value into every CRF
        // field.
        documentNumber = buildDocumentNumber(company);
        // A second Gson without the custom adapter is used inside the deserializer, so parsing a
        // field there does not recurse back into deserializeField.
        final Gson plainGson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .disableHtmlEscaping()
                .create();
        gson = new GsonBuilder()
                .registerTypeAdapter(TemplateField.class, (JsonDeserializer<TemplateField>) (json, typeOfT, context) -> deserializeField(plainGson, json, typeOfT, context))
                .create();
        // Nothing is read until someone subscribes. share lets subscribers that are active at the
        // same time reuse one read. Because the source completes at once, a later subscriber
        // triggers a fresh read.
        templates = Observable.just("budget_templates.json")
                .map(f -> loadTemplates(f))
                .onErrorReturnItem(Collections.emptyList())
                .subscribeOn(Schedulers.io())
                .share();
    }

    /**
     * For religious companies, the order is: docInfo series and number, then the number alone,
     * then the first civil passport's serial and number, then the first digital passport's number.
     * For others, the CRF code is right-padded with zeros to 8 characters, so "12345" becomes
     * "12345000". Everything else gets "00000000".
     */
    private String buildDocumentNumber(Company company) {
        final String crf = company.getCrfOrZero();
        boolean religious = "y".equalsIgnoreCase(company.getReligious());
        if (religious) {
            DocInfo docInfo = company.getDocInfo();
            if (docInfo != null) {
                String ser = docInfo.getSer();
                String num = docInfo.getNum();
                // The literal text "null" counts as missing, the same as null or empty. If a
                // series exists but the number is missing, docInfo is skipped and the passports
                // are tried.
                boolean hasSer = ser != null && !ser.isEmpty() && !ser.equalsIgnoreCase("null");
                boolean hasNum = num != null && !num.isEmpty() && !num.equalsIgnoreCase("null");
                if (hasSer && hasNum) {
                    return ser + " " + num;
                } else if (!hasSer && hasNum) {
                    return num;
                }
            }
            final List<Passport> civilPassport = company.getCivilPassport();
            final List civilPassportDigital = company.getCivilPassportDigital();
            if (civilPassport != null && civilPassport.size() > 0) {
                Passport passport = civilPassport.get(0);
                return passport.getSerial() + " " + passport.getNumber();
            } else if (civilPassportDigital != null && civilPassportDigital.size() > 0) {
                return "" + ((Passport) civilPassportDigital.get(0)).getNumber();
            }
        } else if (crf != null && !TextUtils.isEmpty(crf)) {
            // Pad the code with zeros up to 8 characters
            StringBuilder sb = new StringBuilder(crf);
            while (sb.length() < 8) {
                sb.append("0");
                sb.trimToSize();
            }
            return sb.toString();
        }
        return "00000000";
    }

    private TemplateField deserializeField(Gson plainGson, JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Every field object must carry a value property, because its string is copied into
        // originalValue before parsing.
        JsonObject jsonObject = json.getAsJsonObject();
        // Remember the initial value so the field can be reset later
        jsonObject.addProperty("originalValue", jsonObject.get("value").getAsString());
        TemplateField field = (TemplateField) plainGson.fromJson(jsonObject, typeOfT);
        // Only the current value is replaced, so originalValue still holds the JSON text and
        // Template.resetValues skips CRF fields.
        if (field.getType() == FieldType.CRF) {
            field.setValue(documentNumber);
        }
        return field;
    }

    private List<Template> loadTemplates(String filePath) throws Exception {
        final Type type = new TemplateListTypeToken(this).getType();
        final String json = assetSource.loadText(filePath);
        return (List<Template>) gson.fromJson(json, type);
    }

    @Override
    public Observable<List<Template>> getTemplates() {
        return templates;
    }
}
