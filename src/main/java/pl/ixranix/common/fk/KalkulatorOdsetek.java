package pl.ixranix.common.fk;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

import pl.ixranix.common.collect.ExtraDiscreteDomains;

public final class KalkulatorOdsetek {

  public static final int DOMYSLNA_SKALA = 2;
  public static final RoundingMode DOMYSLNY_TRYB = RoundingMode.HALF_UP;

  private final RoundingMode tryb;
  private final int skala;

  public KalkulatorOdsetek() {
    this.skala = DOMYSLNA_SKALA;
    this.tryb = DOMYSLNY_TRYB;
  }

  public KalkulatorOdsetek(int skala) {
    this.skala = skala;
    this.tryb = DOMYSLNY_TRYB;
  }

  public KalkulatorOdsetek(RoundingMode tryb) {
    this.skala = DOMYSLNA_SKALA;
    this.tryb = tryb;
  }

  public KalkulatorOdsetek(int skala, RoundingMode tryb) {
    this.skala = skala;
    this.tryb = tryb;
  }

  /**
   * Wylicza sumę odsetek dla danej kwoty, w danym okresie i dla zmiennych stawek.
   *
   * @param kwota  kwota, od której wyliczane są odsetki
   * @param stawki mapa stawek dla przedziałów czasowych; klucz stanowi przedział, a wartość stawkę;
   * @param okres  przedział czasowy, w którym wyliczane są odsetki
   * @return sumę odsetek
   */
  public BigDecimal odsetki(BigDecimal kwota, RangeMap<LocalDate, BigDecimal> stawki, Range<LocalDate> okres) {
    // Each rate entry is clipped to okres, and days with no rate add nothing. Each subperiod is
    // rounded on its own before summing, so the total can differ from rounding once.
    return stawki
        .subRangeMap(okres)
        .asMapOfRanges()
        .entrySet().stream()
        .map(wpis -> {
          BigDecimal stawka = wpis.getValue();
          Range<LocalDate> podokres = wpis.getKey();
          long dni = dni(podokres);
          return odsetki(kwota, stawka, dni);
        })
        .reduce(zero(), BigDecimal::add);
  }

  /**
   * Example: 1000 at 10 over 365 days gives 1000*10*365/36500 = 100.00 at scale 2.
   */
  public BigDecimal odsetki(BigDecimal kwota, BigDecimal stawka, long dni) {
    // stawka roczna w procentach, rok liczony jako 365 dni
    return kwota
        .multiply(stawka)
        .multiply(BigDecimal.valueOf(dni))
        .divide(BigDecimal.valueOf(36500), skala, tryb);
  }

  private long dni(Range<LocalDate> okres) {
    // Counts the dates the range holds, so the endpoint bounds matter: closed 1–10 January gives
    // 10, closed-open gives 9.
    return ContiguousSet.create(okres, ExtraDiscreteDomains.localDates()).size();
  }

  private BigDecimal zero() {
    // Keeps the scale when no rate overlaps okres, so the result is 0.00 rather than 0.
    return BigDecimal.ZERO.setScale(skala);
  }
}
