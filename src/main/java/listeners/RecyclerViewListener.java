/*
 * On every scroll step, this checks each attached child of the list. It pauses the player of every
 * page that reaches past the list's top or bottom edge, so a page that is only partly visible is
 * paused as well.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.preview.adapters.PlayerViewHolder;

/**
 * Pauses the player of every video page that is being scrolled out of the list.
 */
public final class RecyclerViewListener extends RecyclerView.OnScrollListener {
    public final Activity activity;
    public final int type;

    public RecyclerViewListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View page = recyclerView.getChildAt(i);
            // Example: in a list 1000 high, a page with top -20, or with bottom 1010, counts as
            // leaving. A page spanning 0 to 1000 keeps playing.
            if (page.getTop() < 0 || page.getBottom() > recyclerView.getHeight()) {
                PlayerViewHolder holder = (PlayerViewHolder) recyclerView.getChildViewHolder(page);
                Player player = ((PlayerView) holder.binding.secondView).getPlayer();
                // A page may have no player set yet, so a null player is skipped.
                if (player != null) {
                    player.pause();
                }
            }
        }
    }
}
