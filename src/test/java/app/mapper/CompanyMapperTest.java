/*
 * Plain JUnit tests of CompanyMapper built with real sign-level and role mappers. They turn a
 * Gson-parsed server Company into a CompanyEntity and back. The tests fix how the type, religious
 * flag, scheme level and role, passports and DocInfo are mapped, what unknown or missing values
 * fall back to, and which server field names and values reverseMap writes back.
 */
package app.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyMapperTest {

    /**
     * Real collaborators rather than mocks, so the role and sign-level mappings are tested through
     * the same objects the app uses. SignLevelMapper and RoleMapper are passed both inside
     * SignLevelRoleMapper and directly.
     */
    private final CompanyMapper mapper = new CompanyMapper(
            new SignLevelRoleMapper(new SignLevelMapper(), new RoleMapper()), new SignLevelMapper(), new RoleMapper());

    private static Company company(String json) {
        return new Gson().fromJson(json, Company.class);
    }

    @Test
    public void mapsServerCompanyToEntity() {
        // Of the two civil_passport entries, only the first supplies the serial and number. The
        // value "struct" maps to STRUCT, "Y" to religious, and level 2_sign_level to SECOND.
        CompanyEntity entity = mapper.map(company("{\"id\":\"1\",\"Type\":\"struct\",\"religious\":\"Y\","
                + "\"scheme\":{\"level\":\"2_sign_level\",\"role\":\"0200300\"},"
                + "\"civil_passport\":[{\"serial_n\":\"AB\",\"serial_t\":\"123456\"},{\"serial_n\":\"CD\",\"serial_t\":\"1\"}],"
                + "\"civilpasspordigital\":[{\"serial_t\":\"000111222\"}],"
                + "\"DocInfo\":{\"Ser\":\"AB\",\"Num\":\"123456\",\"Type\":\"p\"}}"));
        assertEquals(CompanyEntity.Type.STRUCT, entity.getType());
        assertTrue(entity.isReligious());
        assertEquals(CompanyEntity.Role.ACCOUNTANT, entity.getRole());
        assertEquals(CompanyEntity.SignLevel.SECOND, entity.getSignScheme().getSignLevel());
        assertEquals("AB", entity.getPassportSerial());
        assertEquals("123456", entity.getPassportNumber());
        assertEquals("000111222", entity.getIdPassport());
        assertEquals("AB", entity.getDocumentInfo().getSeries());
        assertEquals("123456", entity.getDocumentInfo().getNumber());
    }

    @Test
    public void unknownOrMissingValuesFallBack() {
        // "FOP" is not recognised as a type and maps to null, while typeToValue(null) gives
        // lower-case "fop". An empty scheme falls back to DIRECTOR and NONE, a missing religious
        // field to false, and a missing DocInfo to null.
        CompanyEntity entity = mapper.map(company("{\"Type\":\"FOP\",\"scheme\":{}}"));
        assertNull(entity.getType());
        assertFalse(entity.isReligious());
        assertEquals(CompanyEntity.Role.DIRECTOR, entity.getRole());
        assertEquals(CompanyEntity.SignLevel.NONE, entity.getSignScheme().getSignLevel());
        assertNull(entity.getPassportNumber());
        assertNull(entity.getDocumentInfo());
        assertEquals("fop", mapper.typeToValue(null));
    }

    @Test
    public void reverseMapRestoresTheServerFields() {
        // Round trip: the religious field, absent from the input, comes back as "n", and DocInfo
        // is written with keys in the order Num, Ser, Type. The contains checks depend on that
        // order.
        Company back = mapper.reverseMap(mapper.map(company("{\"id\":\"1\",\"Type\":\"company\",\"scheme\":"
                + "{\"level\":\"1_sign_level\",\"role\":\"1100100\"},\"DocInfo\":{\"Ser\":\"AB\",\"Num\":\"12\",\"Type\":\"p\"}}")));
        String json = new Gson().toJson(back);
        assertTrue(json, json.contains("\"Type\":\"company\""));
        assertTrue(json, json.contains("\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}"));
        assertTrue(json, json.contains("\"religious\":\"n\""));
        assertTrue(json, json.contains("\"DocInfo\":{\"Num\":\"12\",\"Ser\":\"AB\",\"Type\":\"p\"}"));
    }
}
