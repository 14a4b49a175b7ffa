package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomness.RandomProvider;

public final class RandomSupplier extends RandomProvider {

  @Override
  public final Random createRandom() {
    // This instance belongs to the calling thread and should be used only on that thread.
    ThreadLocalRandom current = ThreadLocalRandom.current();
    return current;
  }
}
