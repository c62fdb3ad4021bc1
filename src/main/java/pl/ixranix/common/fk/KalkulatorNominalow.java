/*
 * Splits a non-negative amount into denominations greedily: at each step it takes the largest
 * still-available denomination not above the remainder, as many times as fit and as stock allows.
 * The set-based overloads feed the multiset version, giving every denomination Integer.MAX_VALUE
 * copies.
 */
package pl.ixranix.common.fk;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.SortedMultiset;
import com.google.common.collect.TreeMultiset;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.NavigableSet;

public final class KalkulatorNominalow {

  private KalkulatorNominalow() {
  }
  /**
   * Default denominations are kept sorted so floor lookups can find the nearest one.
   */
  public static final NavigableSet<BigDecimal> NOMINALY = ImmutableSortedSet.of(
      new BigDecimal("0.01"), new BigDecimal("0.02"), new BigDecimal("0.05"),
      new BigDecimal("0.10"), new BigDecimal("0.20"), new BigDecimal("0.50"),
      new BigDecimal("1.00"), new BigDecimal("2.00"), new BigDecimal("5.00"),
      new BigDecimal("10.00"), new BigDecimal("20.00"), new BigDecimal("50.00"),
      new BigDecimal("100.00"), new BigDecimal("200.00"), new BigDecimal("500.00"));

  public static SortedMultiset<BigDecimal> nominaly(BigDecimal kwota) {
    return nominaly(kwota, NOMINALY);
  }

  public static SortedMultiset<BigDecimal> nominaly(BigDecimal kwota, NavigableSet<BigDecimal> nominaly) {
    // Każdy nominał dostępny w praktycznie nieograniczonej liczbie
    return nominaly(kwota, nominaly.stream().collect(ImmutableSortedMultiset.toImmutableSortedMultiset(Comparator.naturalOrder(), e -> e, e -> Integer.MAX_VALUE)));
  }

  /**
   * Works on a copy of the stock, so the caller's multiset keeps its counts. An amount that cannot
   * be paid with what remains throws IllegalArgumentException.
   */
  public static SortedMultiset<BigDecimal> nominaly(BigDecimal kwota, SortedMultiset<BigDecimal> nominaly) {
    Preconditions.checkArgument(kwota.signum() >= 0, "Kwota musi być nieujemna, przekazano: %s", kwota);
    TreeMultiset<BigDecimal> pozostaleNominaly = TreeMultiset.create(nominaly);
    TreeMultiset<BigDecimal> wydane = TreeMultiset.create();
    while (kwota.signum() > 0) {
      // Exhausted denominations leave elementSet, so they are skipped. For example, a remainder of
      // 0.37 gives 0.20.
      BigDecimal nominal = pozostaleNominaly.elementSet().floor(kwota);
      Preconditions.checkArgument(nominal != null, "Nie można zachłannie wydać kwoty z użyciem zadanych nominałów: brak wystarczająco "
          + "małego nominału");
      Preconditions.checkArgument(nominal.signum() > 0, "Nie można zachłannie wydać kwoty z użyciem zadanych nominałów: jeden z "
          + "nominałów jest ujemny lub zerowy");
      // For example, 0.37 divided by 0.20 gives 1. The remainder 0.17 then takes 0.10, 0.05 and
      // 0.02.
      BigDecimal potrzebne = kwota.divideToIntegralValue(nominal);
      BigDecimal dostepne = BigDecimal.valueOf(pozostaleNominaly.count(nominal));
      BigDecimal uzyte = potrzebne.min(dostepne);
      // intValueExact cannot overflow, because the value never exceeds an int count.
      pozostaleNominaly.remove(nominal, uzyte.intValueExact());
      wydane.add(nominal, uzyte.intValueExact());
      kwota = kwota.subtract(uzyte.multiply(nominal));
    }
    return wydane;
  }
}
