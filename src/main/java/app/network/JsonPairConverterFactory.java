/*
 * Matches only parameterized Pair types whose second argument is exactly JsonObject.class. The
 * body is read once into a JSON tree, and both members of the pair come from that tree.
 */
package app.network;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a body declared as Pair of a model and JsonObject: the first is the body parsed as the
 * model, the second the body's JSON object itself, for the fields the model does not keep.
 */
public class JsonPairConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Pair.class
                && ((ParameterizedType) type).getActualTypeArguments()[1] == JsonObject.class) {
            Type model = ((ParameterizedType) type).getActualTypeArguments()[0];
            return body -> {
                try {
                    // The stream can be read only once, so it is parsed into a tree and the model
                    // is built from the tree; an empty body yields a pair of nulls.
                    JsonObject json = gson.fromJson(body.charStream(), JsonObject.class);
                    return Pair.create(gson.fromJson(json, model), json);
                } finally {
                    // Closing in finally frees the body even when parsing throws.
                    body.close();
                }
            };
        }
        // Any other type goes on to the next factory.
        return null;
    }
}
