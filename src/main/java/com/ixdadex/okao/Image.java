package com.ixdadex.okao;

/**
 * The Class Image.
 */
public final class Image {

	/**
	 * These codes are the only depth values createImageData accepts.
	 */
	public static final int IMAGE_GRAY = 1;
	public static final int IMAGE_YUV422 = 2;
	public static final int IMAGE_BGR = 3;
	public static final int IMAGE_ABGR = 4;
	public static final int IMAGE_YUV420SP = 5;


	private long  imageHandle;
	private int   nWidth;
	private int   nHeight;
	private int   nDepth;
	
    /**
     * Instantiates a new image.
     */
    private Image ()
    {
    }

    /**
     * Gets the image handle.
     *
     * @return the image handle
     */
    public long getImageHandle() {return imageHandle;}
    
	/**
	 * Gets the width.
	 *
	 * @return the width
	 */
	public int getWidth() {return nWidth;}

	/**
	 * Gets the height.
	 *
	 * @return the height
	 */
	public int getHeight() {return nHeight;}

	/**
	 * Gets the depth.
	 *
	 * @return the depth
	 */
	public int getDepth() {return nDepth;}

	/**
	 * Creates the image data.
	 *
	 * @param image the image
	 * @param width the width
	 * @param height the height
	 * @param depth the depth
	 * @return the image
	 */
	public static Image createImageData(byte[] image, int width, int height, int depth) {

		Image imgHandle = null;
		// Only the five IMAGE_ depth codes 1 to 5 are accepted. Any other value returns null
		// before any native call is made.
		if ((depth != IMAGE_GRAY)&&(depth != IMAGE_YUV422)&&(depth != IMAGE_BGR)&&(depth != IMAGE_ABGR)&&(depth != IMAGE_YUV420SP))
		{
			return null;
		}
		else{
			imgHandle = new Image ();
			imgHandle.imageHandle = imgHandle.createImage(
					image,
					width,
					height,
					depth);
			// A 0 handle means the native create failed, and null is returned. Width, height and
			// depth are recorded only on success.
			if (imgHandle.imageHandle == 0)
			{
				imgHandle = null;
			}
			else
			{
				imgHandle.nWidth = width;
				imgHandle.nHeight = height;
				imgHandle.nDepth = depth;
			}
		}
		return imgHandle;
	}

	/**
	 * Delete image data.
	 *
	 * @return the int
	 */
	public int deleteImageData()
	{
		// The sizes are cleared before the native delete, so the getters read 0 afterwards even if
		// the delete reports an error.
		nWidth	= 0;
		nHeight	= 0;
		nDepth	= 0;
		return deleteImageData(imageHandle);
	}

	/**
	 * Gets the image data.
	 *
	 * @param image the returned image data
	 * @return the int
	 */
	public int getImageData(byte[] image) {

		return getImageData(imageHandle ,image );
	}
	
	/**
	 * define native.
	 *
	 * @param image the image
	 * @param width the width
	 * @param height the height
	 * @param depth the depth
	 * @return the long
	 */
	private native long createImage( byte[] image, int width, int height, int depth);
	
	/**
	 * Delete image data.
	 *
	 * @param imageHandle the image handle
	 * @return the int
	 */
	private native int deleteImageData( long imageHandle);
	
	/**
	 * Gets the image data.
	 *
	 * @param okaoHandle the okao handle
	 * @param image the image
	 * @return the int
	 */
	private native int getImageData(long okaoHandle, byte[] image);
}
