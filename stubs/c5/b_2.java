// Stand-in for the ads SDK's InterstitialAdLoadCallback: B(ad) on a load, z(error) on a failure.
package c5;

public abstract class b_2 {
    public abstract void B(Object ad);

    public abstract void z(s4.k_2 error);
}
