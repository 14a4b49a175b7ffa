/*
 * Backs Kotlin's platform Random with the calling thread's ThreadLocalRandom, fetched afresh on
 * every getImpl call.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class RandomSupplier extends AbstractPlatformRandom {

  @Override
  public final Random getImpl() {
    return ThreadLocalRandom.current();
  }
}
