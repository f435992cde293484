package repository;

import kotlin.random.Random;

public final class LoadingResult<T> extends Resource<T> {
    /** Random value, so that two loading states are normally not equal. */
    public final float jitter;

    public LoadingResult(float jitter, int defaults) {
        super(null);
        // Bit 0 set: take a random value instead of the given one
        this.jitter = ((defaults & 1) != 0) ? Random.Default.nextFloat() : jitter;
    }

    public LoadingResult() {
        // Bit 0 is set, so the 0.0F passed here is ignored and a random jitter is used.
        this(0.0F, 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadingResult)) return false;
        // Float.compare and floatToIntBits agree on NaN and on 0.0 versus -0.0, keeping equals and
        // hashCode consistent.
        return Float.compare(jitter, ((LoadingResult) o).jitter) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(jitter);
    }

    @Override
    public String toString() {
        return "Loading(random=" + jitter + ")";
    }
}
