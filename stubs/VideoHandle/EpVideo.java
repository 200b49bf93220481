// Stand-in for VideoHandle's EpVideo (not served here): a source video with an ffmpeg -vf filter
// expression and pictures to draw over it, for EpEditor.exec and EpEditor.merge.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    public final String path;
    String filter = "";
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    /** Adds an ffmpeg video filter expression, e.g. "vignette=PI/4"; several are chained. */
    public EpVideo addFilter(String filter) {
        if (filter != null && !filter.isEmpty()) this.filter = this.filter.isEmpty() ? filter : this.filter + "," + filter;
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
