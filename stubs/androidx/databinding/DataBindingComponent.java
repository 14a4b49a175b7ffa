// Stand-in for the AndroidX data-binding DataBindingComponent: the app declares no binding adapters,
// so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
