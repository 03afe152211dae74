package wire;

import java.io.InputStream;

/**
 * Receives the messages of a stream, and the work to run on the application thread.
 */
public interface StreamListener extends transport.ThreadRunner {
    void messageRead(InputStream message);
}
