// Stand-in for the ads SDK's FullScreenContentCallback (under the name the files use): E shown,
// u dismissed, A failed to show; all do nothing by default.
package androidx.activity.result;

public abstract class c_2 {
    public void E() {
    }

    public void u() {
    }

    public void A(s4.a_2 error) {
    }
}
