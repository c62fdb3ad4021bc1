package pl.ixranix.common.base;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;
import com.google.common.primitives.ImmutableIntArray;
import com.google.common.primitives.Ints;
import com.google.errorprone.annotations.Immutable;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;
import java.util.stream.Stream;

import org.checkerframework.checker.index.qual.NonNegative;

import pl.ixranix.common.primitives.ExtraInts;

/**
 * Separator pozwalający separować sekwencje znaków o zadanych długościach.
 *
 */
@Immutable
public final class Separator {

    /**
     * start and end are precomputed offsets, so get() needs no summing.
     */
    private final ImmutableIntArray lengths;
    private final ImmutableIntArray start;
    private final ImmutableIntArray end;
    private final int sumOfLengths;

    /**
     * Tworzy nowy separator dla zadanych długości fragmentów.
     * <p>
     * Podana tablica długości fragmentów zostaje skopiowana, stąd na bieżąco można jej używać nie martwiąc się, że ulegnie zmianie.
     *
     * @param lengths długości fragmentów.
     * @return nowy separator dla zadanych długości fragmentów.
     * @see #separate(CharSequence)
     */
    public static Separator fixedLengths(int... lengths) {
        Preconditions.checkNotNull(lengths);
        // An empty array is rejected, and so is every non-positive length. Every segment is
        // therefore non-empty, and the start offsets strictly increase.
        Preconditions.checkArgument(lengths.length > 0, "Nie zadano długości segmentów");
        Preconditions.checkArgument(Ints.min(lengths) > 0, "Wszystkie długości muszą być dodatnie");

        return new Separator(lengths);
    }

    /**
     * Dzieli zadaną sekwencję na fragmenty o skonfigurowanych długościach.
     * <p>
     * Zwrócona w ten sposób lista fragmentów pozwala na dostęp losowy.
     *
     * @param sequence sekwencja znaków do separacji.
     * @return listę fragmentów do której można uzyskać dostęp losowy.
     * @see #fixedLengths(int...)
     * @see #separateToStream(CharSequence)
     */
    public Iterable<String> separate(CharSequence sequence) {
        return separateToList(sequence);
    }

    /**
     * Dzieli zadaną sekwencję na fragmenty o skonfigurowanych długościach.
     * <p>
     * Zwrócona w ten sposób lista fragmentów pozwala na dostęp losowy.
     *
     * @param sequence sekwencja znaków do separacji.
     * @return listę fragmentów do której można uzyskać dostęp losowy.
     * @see #separateToStream(CharSequence)
     */
    public List<String> separateToList(CharSequence sequence) {
        Preconditions.checkNotNull(sequence);
        checkLength(sequence);

        return new SeparatingList(sequence);
    }

    /**
     * Dzieli zadaną sekwencję na fragmenty o skonfigurowanych długościach i zwraca je w postaci strumienia.
     *
     * @param sequence sekwencja znaków do separacji.
     * @return strumień oddzielanych fragmentów.
     * @see #fixedLengths(int...)
     * @see #separate(CharSequence)
     */
    @Beta
    public Stream<String> separateToStream(CharSequence sequence) {
        return separateToList(sequence).stream();
    }

    /**
     * For example, lengths {2, 3, 4} give start {0, 2, 5}, end {2, 5, 9} and a sum of 9.
     */
    private Separator(int... lengths) {
        int[] start = new int[lengths.length];
        int[] end = new int[lengths.length];
        // start[0] stays 0, and each later start is the previous start plus the previous length.
        for (int i = 1; i < lengths.length; i++) {
            start[i] = start[i - 1] + lengths[i - 1];
        }
        for (int i = 0; i < lengths.length; i++) {
            end[i] = start[i] + lengths[i];
        }

        this.start = ImmutableIntArray.copyOf(start);
        this.end = ImmutableIntArray.copyOf(end);

        this.lengths = ImmutableIntArray.copyOf(lengths);
        this.sumOfLengths = ExtraInts.sum(lengths);
    }

    private void checkLength(CharSequence sequence) {
        // Only an exact match is accepted. Since the last end equals sumOfLengths, every offset
        // then lies inside the sequence.
        Preconditions.checkArgument(sequence.length() == sumOfLengths, "Długość sekwencji (%s) nie jest równa sumie długości segmentów (%s)", sequence.length(), sumOfLengths);
    }

    /**
     * This list is a view that holds the sequence by reference and creates a new substring on
     * every get. The length is checked only when the list is created.
     */
    private final class SeparatingList extends AbstractList<String> implements RandomAccess {

        private final CharSequence sequence;

        private SeparatingList(CharSequence sequence) {
            this.sequence = sequence;
        }

        @Override
        public String get(int index) {
            Preconditions.checkElementIndex(index, size());
            int _start = Separator.this.start.get(index);
            int _end = Separator.this.end.get(index);
            // These assertions are for the index checker. They hold because the sequence length
            // equals the last end offset.
            assert _start >= 0 : "@AssumeAssertion(index): Zagwarantowane w konstruktorze";
            assert _start <= sequence.length() : "@AssumeAssertion(index): Zagwarantowane w konstruktorze";
            assert _end >= 0 : "@AssumeAssertion(index): Zagwarantowane w konstruktorze";
            assert _end <= sequence.length() : "@AssumeAssertion(index): Zagwarantowane w konstruktorze";
            return sequence.subSequence(_start, _end).toString();
        }

        @Override
        public @NonNegative int size() {
            return Separator.this.lengths.length();
        }

    }

}
