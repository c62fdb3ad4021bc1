package pl.ixranix.common.validation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValidationTest {

    @Test
    void ibanAndNrb() {
        assertTrue(IBAN.isValid("PL61109010140000071219812874"));
        assertTrue(IBAN.isValid("DE89370400440532013000"));
        assertTrue(IBAN.isValid("GB29NWBK60161331926819"));
        assertTrue(IBAN.isValid("NO9386011117947"));
        assertFalse(IBAN.isValid("PL61109010140000071219812875"));
        assertFalse(IBAN.isValid("pl61109010140000071219812874"));
        assertFalse(IBAN.isValid("PL61 1090 1014 0000 0712 1981 2874"));
        assertFalse(IBAN.isValid("DE8937040044053201300"));
        assertFalse(IBAN.isValid("XX89370400440532013000"));
        assertTrue(NRB.isValid("61109010140000071219812874"));
        assertFalse(NRB.isValid("61109010140000071219812875"));
        assertFalse(NRB.isValid("PL61109010140000071219812874"));
    }
}
