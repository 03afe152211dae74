package com.google.protobuf;

import java.io.IOException;

/**
 * Writes the fields of one message type through a field writer.
 */
public interface i2_2 {
    void writeTo(t1 message, Object writer) throws IOException;
}
