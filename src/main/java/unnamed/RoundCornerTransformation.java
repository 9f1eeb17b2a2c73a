package unnamed;

/** RoundedCornersTransformation under the name GIFImageView uses. */
public class RoundCornerTransformation extends RoundedCornersTransformation {

    public RoundCornerTransformation(int radius) {
        super(radius);
    }
}
