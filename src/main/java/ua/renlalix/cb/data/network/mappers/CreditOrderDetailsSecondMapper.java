/*
 * Turns a named detail response into an entity holding the name as a Maybe and a list of answer
 * strings, each passed through the StringSubstitutor template. setTemplate must be called before
 * map, and the template stays set for later calls.
 */
package ua.renlalix.cb.data.network.mappers;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderDetailsSecondEntity;
import ua.renlalix.cb.data.network.response.CreditOrderDetailsSecondResponse;

import org.apache.commons.text.StringSubstitutor;
import app.util.Converter;
import app.util.Maybe;

public class CreditOrderDetailsSecondMapper
  extends Converter<CreditOrderDetailsSecondResponse, CreditOrderDetailsSecondEntity> {
  private StringSubstitutor template;

  @Override public CreditOrderDetailsSecondEntity map(CreditOrderDetailsSecondResponse value) {
    if (template == null) {
      throw new IllegalStateException("please call first setTemplate(StringSubstitutor template)");
    }
    final List<String> answers = new ArrayList<>();
    final JsonElement root = value.getValue();
    // An array yields one answer per element, a primitive yields one answer, and any other JSON
    // shape yields an empty list; elements are read with getAsString, so each must be a primitive.
    if (root.isJsonArray()) {
      for (JsonElement answer : root.getAsJsonArray()) {
        answers.add(template.replace(answer.getAsString()));
      }
    } else if (root.isJsonPrimitive()) {
      answers.add(template.replace(root.getAsString()));
    }
    return new CreditOrderDetailsSecondEntity(Maybe.ofNullable(value.getName()), answers);
  }

  @Override public CreditOrderDetailsSecondResponse reverseMap(CreditOrderDetailsSecondEntity o) {
    throw new UnsupportedOperationException("reverseMap unsupported");
  }

  public void setTemplate(StringSubstitutor template3) {
    this.template = template3;
  }
}
