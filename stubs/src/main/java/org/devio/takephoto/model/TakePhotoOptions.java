// Stands in for TakePhoto 4.1 (org.devio.takephoto.model.TakePhotoOptions), not served. The
// stand-in always uses the system picker, so no option is read.
package org.devio.takephoto.model;

public class TakePhotoOptions {

    /**
     * Unlike the library's builder, which has setWithOwnGallery and setCorrectImage, this one sets
     * nothing.
     */
    public static class Builder {
        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
