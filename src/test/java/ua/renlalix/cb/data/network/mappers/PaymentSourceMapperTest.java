/*
 * Checks that PaymentSourceMapper keeps a known system source together with its creation method,
 * and turns an unknown source into "v3" with creation method 0. For example, ("tpm", 9) is kept as
 * is, while ("xyz", 7) becomes ("v3", 0).
 */
package ua.renlalix.cb.data.network.mappers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.data.network.response.PaymentSourceResponse;

public class PaymentSourceMapperTest {

    @Test
    public void keepsKnownSourcesAndCreationMethodsOnly() {
        PaymentSourceMapper mapper = new PaymentSourceMapper();
        PaymentSourceEntity known = mapper.map(new PaymentSourceResponse("tpm", 9));
        assertEquals("tpm", known.getSystemSource());
        assertEquals(9, known.howCreate());
        PaymentSourceEntity unknown = mapper.map(new PaymentSourceResponse("xyz", 7));
        assertEquals("v3", unknown.getSystemSource());
        assertEquals(0, unknown.howCreate());
    }
}
