/*
 * Tests the identifier validators with matching valid and invalid inputs, most of which differ
 * only in their last digit.
 */
package pl.ixranix.common.validation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValidationTest {

    @Test
    void ibanAndNrb() {
        // The valid cases cover several countries with different lengths.
        assertTrue(IBAN.isValid("PL61109010140000071219812874"));
        assertTrue(IBAN.isValid("DE89370400440532013000"));
        assertTrue(IBAN.isValid("GB29NWBK60161331926819"));
        assertTrue(IBAN.isValid("NO9386011117947"));
        // A changed final digit fails the checksum.
        assertFalse(IBAN.isValid("PL61109010140000071219812875"));
        // Lowercase country letters and embedded spaces are rejected, so input must be compact
        // uppercase.
        assertFalse(IBAN.isValid("pl61109010140000071219812874"));
        assertFalse(IBAN.isValid("PL61 1090 1014 0000 0712 1981 2874"));
        // One digit short of the 22 characters used for DE, and an unlisted country code, both
        // fail.
        assertFalse(IBAN.isValid("DE8937040044053201300"));
        assertFalse(IBAN.isValid("XX89370400440532013000"));
        // These are the same digits as the PL IBAN above without the country prefix; adding the
        // prefix makes NRB reject it.
        assertTrue(NRB.isValid("61109010140000071219812874"));
        assertFalse(NRB.isValid("61109010140000071219812875"));
        assertFalse(NRB.isValid("PL61109010140000071219812874"));
    }

    @Test
    void checkDigits() {
        assertTrue(NIP.isValid("5260250274"));
        assertFalse(NIP.isValid("5260250275"));
        // Separators are not stripped, so the hyphenated form fails.
        assertFalse(NIP.isValid("1234567890"));
        assertFalse(NIP.isValid("526-025-02-74"));
        assertTrue(PESEL.isValid("44051401359"));
        assertFalse(PESEL.isValid("44051401358"));
        // Ten digits is too short for PESEL.
        assertFalse(PESEL.isValid("4405140135"));
        // REGON accepts 9 or 14 digits and checks the last digit in each form; 10 digits is
        // rejected.
        assertTrue(REGON.isValid("123456785"));
        assertFalse(REGON.isValid("123456784"));
        assertTrue(REGON.isValid("230000000"));
        assertFalse(REGON.isValid("230000001"));
        assertTrue(REGON.isValid("12345678512347"));
        assertFalse(REGON.isValid("12345678512348"));
        assertFalse(REGON.isValid("1234567851"));
    }

    @Test
    void patterns() {
        // KESO needs 12 digits and checks more than the length: some 12-digit strings are still
        // rejected.
        assertTrue(KESO.isValid("000000000000"));
        assertTrue(KESO.isValid("100200000000"));
        assertTrue(KESO.isValid("200201000000"));
        assertTrue(KESO.isValid("300201001001"));
        assertFalse(KESO.isValid("100000000000"));
        assertFalse(KESO.isValid("300201000001"));
        assertFalse(KESO.isValid("10020000000"));
        // NTS accepts 2, 8 and 11 digits, but not 7 digits or the prefix 6.
        assertTrue(NTS.isValid("11"));
        assertTrue(NTS.isValid("40123456"));
        assertTrue(NTS.isValid("51234567890"));
        assertFalse(NTS.isValid("4012345"));
        assertFalse(NTS.isValid("61"));
        // PNA is five bare digits with no hyphen.
        assertTrue(PNA.isValid("00950"));
        assertFalse(PNA.isValid("00-950"));
        // TERYT accepts 2, 7 and 19 digits but not 3.
        assertTrue(TERYT.isValid("14"));
        assertTrue(TERYT.isValid("1465011"));
        assertTrue(TERYT.isValid("1465011000000000000"));
        assertFalse(TERYT.isValid("146"));
    }
}
