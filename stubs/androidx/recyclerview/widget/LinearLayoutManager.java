// Stand-in for AndroidX LinearLayoutManager: tells a RecyclerView to stack its rows top to bottom.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
