// Stand-in for VideoHandle's EpDraw (not served here): a picture file laid over the whole video at
// x,y, scaled to width x height (a size of 0 keeps the picture's own). isAnimation is kept only.
package VideoHandle;

public class EpDraw {
    public final String picPath;
    public final int x, y, width, height;
    public final boolean isAnimation;

    public EpDraw(String picPath, int x, int y, int width, int height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isAnimation = isAnimation;
    }
}
