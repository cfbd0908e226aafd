// Stands in for SwipeRefreshLayout's refresh listener, which it extends.
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
