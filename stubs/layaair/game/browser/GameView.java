package layaair.game.browser;

import android.content.Context;
import android.view.View;

/** Stand-in for the LayaAir engine's game view (not served): a plain dark green placeholder. */
public class GameView extends View {
    public GameView(Context context) {
        super(context);
        setBackgroundColor(0xFF1B5E20);
    }
}
