/*
 * Checks that EnumConverterFactory turns enum constants used as query values into their
 * SerializedName labels. For a non-enum type such as String it returns null, which lets Retrofit
 * fall through to its next converter.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.annotation.Annotation;

import org.junit.Test;

import com.google.gson.annotations.SerializedName;
import retrofit2.Converter;

public class EnumConverterFactoryTest {

    enum Period {
        @SerializedName("last_month") LAST_MONTH,
        /**
         * WEEK has a body, so it is an anonymous subclass of Period. Its label must still be found
         * even though its runtime class is not Period itself.
         */
        @SerializedName("week") WEEK { }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void enumQueryValuesUseTheirLabels() throws Exception {
        EnumConverterFactory factory = new EnumConverterFactory();
        Converter<Object, String> converter = (Converter<Object, String>) factory.stringConverter(Period.class, new Annotation[0], null);
        assertEquals("last_month", converter.convert(Period.LAST_MONTH));
        assertEquals("week", converter.convert(Period.WEEK));
        assertNull(factory.stringConverter(String.class, new Annotation[0], null));
    }
}
