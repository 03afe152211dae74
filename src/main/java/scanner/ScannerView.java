package scanner;

import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * A scanner's camera preview and the handler its next result goes to.
 */
public final class ScannerView {
    public ZXingScannerView.ResultHandler resultHandler;
    public CameraPreview cameraPreview;
}
