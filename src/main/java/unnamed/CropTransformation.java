package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide's centre crop under the name GIFImageView uses. */
public class CropTransformation extends CenterCrop {
}
