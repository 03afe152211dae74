package camera;

import me.dm7.barcodescanner.core.BarcodeScannerView;

/**
 * Thread that opens the camera for a scanner view.
 */
public final class CameraThread {
    public final BarcodeScannerView view;

    public CameraThread(BarcodeScannerView view) {
        this.view = view;
    }
}
