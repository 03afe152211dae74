package preview;

/**
 * Opening of one camera; owner is the thread that opens it.
 */
public final class CameraOpenTask {
    public final Object owner;
    public final int cameraId;

    public CameraOpenTask(Object owner, int cameraId) {
        this.owner = owner;
        this.cameraId = cameraId;
    }
}
