/*
 * Supplies fixed Polish word forms for day, month and year, and for weekday and month names, in
 * each grammatical case, and writes a date in words. Every row is indexed by Przypadek.ordinal(),
 * so each row lists its seven forms in that enum's declared order. The weekday and month tables
 * are also indexed by the java.time ordinal, which starts at Monday and January.
 */
package pl.ixranix.common.i18n;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;

import org.checkerframework.checker.nullness.qual.NonNull;
import org.jspecify.annotations.NullMarked;

import pl.ixranix.common.grammar.Przypadek;

@NullMarked
public final class Data {

    private Data() {
    }

    /**
     * Seven forms, one per case ordinal; dzien(Przypadek) reads this row directly.
     */
    private static final String[] DZIEN = {"dzień", "dnia", "dniowi", "dzień", "dniem", "dniu", "dniu"};

    /**
     * Rows follow DayOfWeek order with MONDAY at 0, and columns follow Przypadek order; for
     * example, dzien(WEDNESDAY, BIERNIK) reads row 2, column 3.
     */
    private static final String[][] DNI = {
        {"poniedziałek", "poniedziałku", "poniedziałkowi", "poniedziałek", "poniedziałkiem", "poniedziałku", "poniedziałku"},
        {"wtorek", "wtorku", "wtorkowi", "wtorek", "wtorkiem", "wtorku", "wtorku"},
        {"środa", "środy", "środzie", "środę", "środą", "środzie", "środo"},
        {"czwartek", "czwartku", "czwartkowi", "czwartek", "czwartkiem", "czwartku", "czwartku"},
        {"piątek", "piątku", "piątkowi", "piątek", "piątkiem", "piątku", "piątku"},
        {"sobota", "soboty", "sobocie", "sobotę", "sobotą", "sobocie", "soboto"},
        {"niedziela", "niedzieli", "niedzieli", "niedzielę", "niedzielą", "niedzieli", "niedzielo"}
    };

    private static final String[] MIESIAC = {"miesiąc", "miesiąca", "miesiącowi", "miesiąc", "miesiącem", "miesiącu", "miesiącu"};

    /**
     * Rows follow Month order with JANUARY at 0; for example, miesiac(MARCH, DOPEŁNIACZ) reads row
     * 2, column 1.
     */
    private static final String[][] MIESIACE = {
        {"styczeń", "stycznia", "styczniowi", "styczeń", "styczniem", "styczniu", "styczniu"},
        {"luty", "lutego", "lutemu", "luty", "lutym", "lutym", "luty"},
        {"marzec", "marca", "marcowi", "marzec", "marcem", "marcu", "marcu"},
        {"kwiecień", "kwietnia", "kwietniowi", "kwiecień", "kwietniem", "kwietniu", "kwietniu"},
        {"maj", "maja", "majowi", "maj", "majem", "maju", "maju"},
        {"czerwiec", "czerwca", "czerwcowi", "czerwiec", "czerwcem", "czerwcu", "czerwcu"},
        {"lipiec", "lipca", "lipcowi", "lipiec", "lipcem", "lipcu", "lipcu"},
        {"sierpień", "sierpnia", "sierpniowi", "sierpień", "sierpniem", "sierpniu", "sierpniu"},
        {"wrzesień", "września", "wrześniowi", "wrzesień", "wrześniem", "wrześniu", "wrześniu"},
        {"październik", "października", "październikowi", "październik", "październikiem", "październiku", "październiku"},
        {"listopad", "listopada", "listopadowi", "listopad", "listopadem", "listopadzie", "listopadzie"},
        {"grudzień", "grudnia", "grudniowi", "grudzień", "grudniem", "grudniu", "grudniu"}
    };

    private static final String[] ROK = {"rok", "roku", "rokowi", "rok", "rokiem", "roku", "roku"};

    public static String dzien(@NonNull Przypadek p) {
        return DZIEN[p.ordinal()];
    }

    public static String dzien(@NonNull DayOfWeek d, @NonNull Przypadek p) {
        // Every row must keep all seven forms, or later case ordinals throw
        // ArrayIndexOutOfBoundsException.
        return DNI[d.ordinal()][p.ordinal()];
    }

    public static String miesiac(@NonNull Przypadek p) {
        return MIESIAC[p.ordinal()];
    }

    public static String miesiac(@NonNull Month m, @NonNull Przypadek p) {
        return MIESIACE[m.ordinal()][p.ordinal()];
    }

    public static String rok(@NonNull Przypadek p) {
        return ROK[p.ordinal()];
    }

    /**
     * Writes the day and year as numbers with the month name in the genitive between them and "r."
     * at the end; for example, day 5 of March begins "5 marca".
     */
    public static String slownie(@NonNull LocalDate d) {
        int rok = d.getYear();
        Month miesiac = d.getMonth();
        int dzien = d.getDayOfMonth();
        return String.format("%d %s %d r.", dzien, miesiac(miesiac, Przypadek.DOPEŁNIACZ), rok);
    }
}
