/*
 * Retrofit converter factory that turns any enum used as a string-converted parameter, such as a
 * query or path value, into the text EnumLabels.label returns for it.
 */
package app.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.util.EnumLabels;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class EnumConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        if (type instanceof Class<?>) {
            final Class<?> cls = (Class<?>) type;
            if (cls.isEnum()) {
                return EnumConverterFactory::serializeEnum;
            }
        }
        // Returning null lets Retrofit try the next factory, so non-enum and parameterized types
        // keep their default conversion.
        return null;
    }

    private static String serializeEnum(final Object o) throws IOException {
        return EnumLabels.label((Enum) o);
    }
}
