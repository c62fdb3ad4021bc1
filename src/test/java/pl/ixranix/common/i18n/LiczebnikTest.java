/*
 * Checks the Polish number words from Liczebnik: glowny for cardinal forms, porzadkowy for ordinal
 * forms and zbiorowy for collective forms, plus the money amounts from Kwota. Each method takes
 * the number and, through overloads, any of the selectors Rodzaj, Przypadek, Osobowosc, Zywotnosc
 * and Liczba from pl.ixranix.common.grammar. Negative numbers are rejected by glowny, porzadkowy
 * and Kwota.slownie.
 */
package pl.ixranix.common.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import pl.ixranix.common.grammar.Liczba;
import pl.ixranix.common.grammar.Osobowosc;
import pl.ixranix.common.grammar.Przypadek;
import pl.ixranix.common.grammar.Rodzaj;
import pl.ixranix.common.grammar.Zywotnosc;

class LiczebnikTest {

    @Test
    void cardinal() {
        // Zero keeps the same word whatever selector is given.
        assertEquals("zero", Liczebnik.glowny(0));
        assertEquals("zero", Liczebnik.glowny(0, Rodzaj.ŻEŃSKI));
        assertEquals("jedna", Liczebnik.glowny(1, Rodzaj.ŻEŃSKI));
        assertEquals("jednego", Liczebnik.glowny(1, Zywotnosc.ŻYWOTNY, Przypadek.BIERNIK));
        assertEquals("jeden", Liczebnik.glowny(1, Przypadek.BIERNIK));
        // Selectors change only the words they affect: 1 varies with Rodzaj, Zywotnosc and
        // Przypadek, and 2 also varies with Osobowosc.
        assertEquals("dwaj", Liczebnik.glowny(2, Rodzaj.MĘSKI, Osobowosc.OSOBOWY));
        assertEquals("dwiema", Liczebnik.glowny(2, Rodzaj.ŻEŃSKI, Przypadek.NARZĘDNIK));
        assertEquals("pięciu", Liczebnik.glowny(5, Osobowosc.OSOBOWY));
        assertEquals("pięcioma", Liczebnik.glowny(5, Przypadek.NARZĘDNIK));
        // In compound numbers the selector reaches the final word, as with 22 ending in dwie. With
        // Osobowosc.OSOBOWY both words change, giving dwudziestu dwóch.
        assertEquals("dwadzieścia dwie", Liczebnik.glowny(22, Rodzaj.ŻEŃSKI));
        assertEquals("dwudziestu pięciu", Liczebnik.glowny(25, Rodzaj.MĘSKI, Osobowosc.OSOBOWY));
        assertEquals("dwudziestu dwóch", Liczebnik.glowny(22, Osobowosc.OSOBOWY));
        assertEquals("trzysta czterdzieści pięć", Liczebnik.glowny(345));
        // Thousands and millions take the form their count requires: 1001 uses bare tysiąc, 5012
        // uses tysięcy, and 1234567 uses bare milion and tysiące after cztery.
        assertEquals("tysiąc jeden", Liczebnik.glowny(1001));
        assertEquals("pięć tysięcy dwanaście", Liczebnik.glowny(5012));
        assertEquals("dwoma tysiącami", Liczebnik.glowny(2000, Przypadek.NARZĘDNIK));
        assertEquals("milion dwieście trzydzieści cztery tysiące pięćset sześćdziesiąt siedem", Liczebnik.glowny(1234567));
        // Long.MAX_VALUE, about 9.22 × 10^18, is still spelled out in full, starting from its
        // trylion group.
        assertTrue(Liczebnik.glowny(Long.MAX_VALUE).startsWith("dziewięć trylionów dwieście dwadzieścia trzy biliardy"));
        assertThrows(IllegalArgumentException.class, () -> Liczebnik.glowny(-1));
    }

    @Test
    void ordinal() {
        // Only some words become ordinal: in 345 the hundreds word stays trzysta, while the tens
        // and units take ordinal form.
        assertEquals("zerowy", Liczebnik.porzadkowy(0));
        assertEquals("pierwszej", Liczebnik.porzadkowy(1, Rodzaj.ŻEŃSKI, Przypadek.MIEJSCOWNIK));
        assertEquals("drugiego", Liczebnik.porzadkowy(2, Zywotnosc.ŻYWOTNY, Przypadek.BIERNIK));
        assertEquals("drudzy", Liczebnik.porzadkowy(2, Rodzaj.MĘSKI, Osobowosc.OSOBOWY, Liczba.MNOGA));
        assertEquals("trzecie", Liczebnik.porzadkowy(3, Liczba.MNOGA));
        assertEquals("dwudziesty pierwszy", Liczebnik.porzadkowy(21));
        assertEquals("setnego", Liczebnik.porzadkowy(100, Przypadek.DOPEŁNIACZ));
        // Round multiples fuse into one word: 300 gives trzechsetny, 2000 dwutysięczny, 11000
        // jedenastotysięczny and 5000000 pięciomilionowy, while 1000 needs no prefix.
        assertEquals("trzechsetny", Liczebnik.porzadkowy(300));
        assertEquals("trzysta czterdziesta piąta", Liczebnik.porzadkowy(345, Rodzaj.ŻEŃSKI));
        assertEquals("tysięczny", Liczebnik.porzadkowy(1000));
        // The multiplier is not always fused: 101000 keeps sto jeden as separate words, while
        // 21000 joins its multiplier into dwudziestojeden.
        assertEquals("sto jeden tysięczny", Liczebnik.porzadkowy(101000));
        assertEquals("jedenastotysięczny", Liczebnik.porzadkowy(11000));
        assertEquals("dwutysięczny", Liczebnik.porzadkowy(2000));
        assertEquals("dwudziestojeden tysięcznym", Liczebnik.porzadkowy(21000, Przypadek.NARZĘDNIK));
        // 2024 keeps the thousands part cardinal and makes only the last two words ordinal.
        assertEquals("dwa tysiące dwudziesty czwarty", Liczebnik.porzadkowy(2024));
        assertEquals("pięciomilionowy", Liczebnik.porzadkowy(5000000));
        assertThrows(IllegalArgumentException.class, () -> Liczebnik.porzadkowy(-1));
    }

    @Test
    void collective() {
        // Collective forms start at 2, so 1 is rejected. In larger numbers only some words change:
        // 1000 stays tysiąc, and 1002 in DOPEŁNIACZ gives tysiąca dwojga.
        assertEquals("dwoje", Liczebnik.zbiorowy(2));
        assertEquals("pięciorgiem", Liczebnik.zbiorowy(5, Przypadek.NARZĘDNIK));
        assertEquals("dwadzieścioro jeden", Liczebnik.zbiorowy(21));
        assertEquals("sto troje", Liczebnik.zbiorowy(103));
        assertEquals("tysiąc", Liczebnik.zbiorowy(1000));
        assertEquals("tysiąca dwojga", Liczebnik.zbiorowy(1002, Przypadek.DOPEŁNIACZ));
        assertThrows(IllegalArgumentException.class, () -> Liczebnik.zbiorowy(1));
    }

    @Test
    void amountInWords() {
        // The int overload counts grosze: 12345 splits into 123 złote and 45 groszy, which is
        // value / 100 and value % 100.
        assertEquals("sto dwadzieścia trzy złote i czterdzieści pięć groszy", Kwota.slownie(12345));
        assertEquals("jeden złoty i jeden grosz", Kwota.slownie(new BigDecimal("1.01")));
        // Here 100000 grosze gives jeden tysiąc with an explicit jeden, unlike
        // Liczebnik.glowny(1001). A zero groszy part is still written out.
        assertEquals("jeden tysiąc złotych i zero groszy", Kwota.slownie(100000));
        assertEquals("sto dwanaście złotych i dwadzieścia dwa grosze", Kwota.slownie(11222));
        // A BigDecimal with one decimal place, 1.5, is rejected, as is a negative amount.
        assertThrows(IllegalArgumentException.class, () -> Kwota.slownie(new BigDecimal("1.5")));
        assertThrows(IllegalArgumentException.class, () -> Kwota.slownie(-1));
    }
}
